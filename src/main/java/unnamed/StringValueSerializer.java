/*
 * Serializer for plain Kotlin strings: deserialize reads one string from the decoder and serialize
 * writes one to the encoder. Both share one static descriptor named kotlin.String with kind
 * STRING.
 */
package unnamed;

public final class StringValueSerializer implements CollectionType {
    public static final StringValueSerializer instance = new StringValueSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        return decoder.decodeString();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        String str = (String) obj;
        // A null or non-String value fails before the encoder is touched, with
        // NullPointerException or ClassCastException.
        str.getClass();
        encoder.encodeString(str);
    }
}
