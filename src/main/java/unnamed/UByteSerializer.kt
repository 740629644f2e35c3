/*
 * Serializes UByte as an inline value over a signed byte: serialize reinterprets the bits with
 * toByte, so 200u is written as -56, and deserialize turns it back with toUByte.
 */
package unnamed

internal object UByteSerializer : kotlinx.serialization.KSerializer<kotlin.UByte> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = AppHelper2.createNamedSerializer("kotlin.UByte", ByteSerializer)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): kotlin.UByte {
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: kotlin.UByte) {
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }
}
