/*
 * Serializer for single float values, shared through INSTANCE with one descriptor named
 * kotlin.Float of kind FLOAT.
 */
package unnamed;

public final class FloatSerializer implements Serializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKind.FLOAT);

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass forces a NullPointerException on a null decoder before decoding.
        decoder.getClass();
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with floatValue, so a Double may lose precision; a
        // non-Number throws ClassCastException.
        encoder.encodeFloat(((Number) obj).floatValue());
    }
}
