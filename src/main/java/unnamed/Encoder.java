/*
 * Declares the sink a serializer writes into. It has one method per primitive type, enums by index
 * within their descriptor, explicit null and not-null markers, nested values through a serializer,
 * and entry points that hand back a writer for structures, collections and inline values.
 */
package unnamed;

public interface Encoder {
    Encoder2 beginCollection(SerialDescriptor descriptor, int collectionSize);

    Encoder2 beginStructure(SerialDescriptor descriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(SerialDescriptor enumDescriptor, int index);

    void encodeFloat(float value);

    Encoder encodeInline(SerialDescriptor descriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNotNullMark();

    void encodeNull();

    void encodeSerializableValue(Serializer serializer, Object value);

    void encodeShort(short value);

    void encodeString(String value);

    AbstractHandler getSerializersModule();
}
