/*
 * Serializes IntArray values: it writes the first `size` elements one by one and reads elements
 * into an `IntArrayBuilder` that grows in place.
 */
package unnamed

/**
 * The serializer for Int arrays.
 */
public object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(IntDescriptorHolder.descriptor) {
    override fun collectionSize(collection: IntArray): Int = collection.size

    override fun empty(): IntArray {
        return IntArray(0)
    }

    override fun toBuilder(collection: IntArray): IntArrayBuilder {
        // The builder wraps the given array itself with `position` at its end, so decoded elements
        // are appended after the existing ones; `ensureCapacity` is called with 10 before the
        // builder is returned.
        val buffer = IntArrayBuilder()
        buffer.buffer = collection
        buffer.position = collection.size
        buffer.ensureCapacity(2 * 5)
        return buffer
    }


    /**
     * Writes at `position` and then increments it, after `checkBuilder` has run on the builder.
     */
    override fun readElement(decoder: Decoder2, index: Int, builder: IntArrayBuilder) {
        val value = decoder.decodeIntElement(descriptor, index)
        BuilderChecks.checkBuilder(builder)
        builder.buffer[builder.position++] = value
    }

    override fun writeElements(
        encoder: Encoder2,
        content: IntArray,
        size: Int
    ) {
        // Only indices below `size` are written, so `size` can be smaller than `content.size`.
        for (i in 0..<size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }

}
