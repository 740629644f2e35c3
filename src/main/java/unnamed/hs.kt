/*
 * Fills in the element-level hooks of the base serializer for DoubleArray. The size is the array
 * length. Decoding appends each double at the builder's next position, and encoding writes the
 * first size elements in index order.
 */
package unnamed

/**
 * double 数组的序列化器。
 */
class hs(serializer: t50) : mk0(serializer) {

    override fun e(o: Any?): Int {
        val array = o as DoubleArray
        return array.size
    }

    override fun h(decoder: xk, index: Int, o: Any?) {
        val builder = o as gs
        val decodeDoubleElement = decoder.decodeDoubleElement(b, index)
        kk0.c(builder)
        // b is post-incremented, so elements land in decode order.
        builder.a[builder.b++] = decodeDoubleElement
    }

    override fun i(o: Any?): Any {
        val array = o as DoubleArray
        val builder = gs()
        builder.a = array
        builder.b = array.size
        builder.b(10)
        return builder
    }

    override fun l(): Any = DoubleArray(0)

    override fun m(encoder: yk, o: Any?, size: Int) {
        val array = o as DoubleArray
        for (index in 0 until size) {
            encoder.encodeDoubleElement(b, index, array[index])
        }
    }

    companion object {
        @JvmField
        val c = hs(`is`.a)
    }
}
