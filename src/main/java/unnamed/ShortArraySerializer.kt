/*
 * Serializes ShortArray values element by element; INSTANCE is built on
 * ShortValueSerializer.INSTANCE. Decoding appends each decoded short to a ShortArrayBuilder, and
 * encoding writes only the first size elements, each with its own index.
 */
package unnamed

class ShortArraySerializer(primitiveSerializer: ElementSerializer) :
    PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(primitiveSerializer) {

    companion object {
        @JvmField
        val INSTANCE = ShortArraySerializer(ShortValueSerializer.INSTANCE)
    }

    override fun collectionSize(content: ShortArray): Int {
        return content.size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder) {
        val value = decoder.decodeShortElement(descriptor, index)
        ArrayBuilderSupport.ensureCapacity(builder)
        // ensureCapacity runs before the write, and position then moves past the new value, so
        // position equals the count of stored shorts.
        builder.buffer[builder.position++] = value
    }

    override fun toBuilder(content: ShortArray): ShortArrayBuilder {
        val shortArrayBuilder = ShortArrayBuilder()
        // The builder starts over the given array with its position at the end, so decoding
        // appends after the existing elements.
        shortArrayBuilder.buffer = content
        shortArrayBuilder.position = content.size
        shortArrayBuilder.ensureCapacity(10)
        return shortArrayBuilder
    }

    override fun empty(): ShortArray {
        return ShortArray(0)
    }

    override fun writeContent(encoder: Encoder, content: ShortArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeShortElement(descriptor, index, content[index])
        }
    }
}
