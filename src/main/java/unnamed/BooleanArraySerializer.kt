package unnamed

object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanBuffer>(BooleanElementSerializer) {

    override fun BooleanArray.getSize(): Int = size

    override fun BooleanArray.toBuilder(): BooleanBuffer {
        val builder = BooleanBuffer()
        builder.items = this
        // Length starts at the array's size, so decoded elements are appended after the existing
        // ones.
        builder.length = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun Decoder.readElement(builder: BooleanBuffer, index: Int) {
        val value = decodeBooleanElement(descriptor, index)
        // The buffer is grown before each write, because length may equal its capacity.
        builder.ensureCapacity(builder.length + 1)
        builder.items[builder.length++] = value
    }

    override fun CompositeEncoder.writeContent(content: BooleanArray, size: Int) {
        for (i in 0 until size) {
            encodeBooleanElement(descriptor, i, content[i])
        }
    }
}
