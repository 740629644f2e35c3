/*
 * Adapts byte arrays to the primitive array serializer base. readElement appends each decoded byte
 * to the ByteBuilder that toBuilder returns, and writeContent emits bytes one indexed element at a
 * time.
 */
package unnamed

class ByteArraySerializer(elementSerializer: ElementSerializer) : PrimitiveArraySerializer(elementSerializer) {

    override fun collectionSize(obj: Any): Int {
        val bArr = obj as ByteArray
        return bArr.size
    }

    override fun toBuilder(obj: Any): Any {
        val bArr = obj as ByteArray
        val byteBuilder = ByteBuilder()
        byteBuilder.buffer = bArr
        val length = bArr.size
        // Position equals the array length, so later reads append after the existing bytes instead
        // of overwriting them.
        byteBuilder.position = length
        byteBuilder.ensureCapacity(10)
        return byteBuilder
    }

    override fun empty(): Any {
        return ByteArray(0)
    }

    override fun readElement(decoder2: Decoder2, i: Int, obj: Any) {
        val byteBuilder = obj as ByteBuilder
        val value = decoder2.decodeByteElement(descriptor, i)
        // Capacity is checked before each store; the post-increment then writes at the old
        // position, e.g. position 3 stores at index 3 and becomes 4.
        byteBuilder.ensureCapacity()
        byteBuilder.buffer[byteBuilder.position++] = value
    }

    override fun writeContent(encoder2: Encoder2, obj: Any, i: Int) {
        val bArr = obj as ByteArray
        // Only indices 0 until i are written, so i acts as the element count and i = 0 writes
        // nothing.
        for (i2 in 0 until i) {
            encoder2.encodeByteElement(descriptor, i2, bArr[i2])
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ByteArraySerializer = ByteArraySerializer(ByteSerializer)
    }
}
