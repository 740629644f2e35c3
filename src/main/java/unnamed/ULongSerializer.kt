/*
 * Serializes ULong as an inline value over the Long serializer by reinterpreting its bits. ULong
 * values above Long.MAX_VALUE are written as negative longs, and toULong restores them on reading.
 */
package unnamed

object ULongSerializer : CollectionType<ULong> {

    override val descriptor: SerialDescriptor =
        InlineDescriptorFactory.createNamedSerializer(
            name = "kotlin.ULong",
            primitiveSerializer = LongSerializer.INSTANCE
        )

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}
