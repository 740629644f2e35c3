/*
 * Serializes a CharArray one element at a time. On write, chars are sent by index up to the given
 * size. On read, an existing array is wrapped in a CharArrayBuilder by toBuilder, and readElement
 * appends each decoded char at the builder's length.
 */
package unnamed

object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(CharArrayDescriptors.serializer) {
    override fun readElement(decoder: ElementDecoder, index: Int, builder: CharArrayBuilder) {
        val value = decoder.decodeCharElement(descriptor, index)
        // make room for one more element before appending
        ArrayBuilders.ensureCapacity(builder)
        // Post-increment stores the char at the current length and then advances it, so decoded
        // order is kept.
        builder.chars[builder.length++] = value
    }

    override fun collectionSize(content: CharArray): Int = content.size

    override fun toBuilder(content: CharArray): CharArrayBuilder {
        val builder = CharArrayBuilder()
        // The builder takes the given array by reference rather than copying it, and length starts
        // after its last element.
        builder.chars = content
        builder.length = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): CharArray = CharArray(0)

    override fun writeContent(encoder: ElementEncoder, content: CharArray, size: Int) {
        // Only indices below size are encoded, so any spare builder capacity past size is never
        // written.
        for (i in 0 until size) {
            encoder.encodeCharElement(descriptor, i, content[i])
        }
    }

}
