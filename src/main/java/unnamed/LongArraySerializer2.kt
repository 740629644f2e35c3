/*
 * Serializes a LongArray one element at a time through the encoder. On decode, each long is
 * appended to a LongArrayBuilder after its capacity is checked.
 */
package unnamed

internal class LongArraySerializer2(serializer: KSerializer<Long>) :
    PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(serializer) {

    override fun writeElements(encoder: Encoder2, longs: LongArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeLongElement(descriptor, index, longs[index])
        }
    }

    override fun getSize(longs: LongArray): Int {
        return longs.size
    }

    override fun empty(): LongArray {
        return LongArray(0)
    }

    override fun readElement(decoder: Decoder2, index: Int, longArrayBuilder: LongArrayBuilder) {
        val value = decoder.decodeLongElement(descriptor, index)
        BuilderChecks.ensureCapacity(longArrayBuilder)
        // The store happens before the increment, so after each call position equals the number of
        // longs held.
        longArrayBuilder.data[longArrayBuilder.position++] = value
    }

    override fun toBuilder(longs: LongArray): LongArrayBuilder {
        val builder = LongArrayBuilder()
        // The builder starts from the given array with position at its end, so decoded elements
        // are added after the existing ones.
        builder.data = longs
        builder.position = longs.size
        builder.reserve(10)
        return builder
    }

    companion object {
        @JvmField
        val INSTANCE = LongArraySerializer2(LongSerializer.INSTANCE)
    }
}
