/*
 * Serializer for Kotlin bytes that writes and reads a single byte through the encoder and decoder,
 * described as the primitive kind BYTE.
 */
package unnamed;

public final class ByteSerializer implements Serializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed by byteValue, so 300 is written as 44.
        encoder.encodeByte(((Number) value).byteValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }
}
