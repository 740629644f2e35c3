/*
 * A three-argument function reference to processResultSelectReceiveCatching on hb, shared through
 * INSTANCE. Invoking it ignores its second argument. When the third argument is the jb.l marker,
 * it is replaced by kf applied to the sender's k(). In either case the result is wrapped by mf.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessResultSelectFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    companion object {
        /**
         * Arity 3 matches Function3, and the signature string gives the JVM descriptor of the
         * referenced method.
         */
        @JvmField
        val INSTANCE = ProcessResultSelectFunction(
            3,
            hb::class.java,
            "processResultSelectReceiveCatching",
            "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0,
        )
    }

    override fun invoke(sender: Any?, unused: Any?, value: Any?): Any? {
        val channel = sender as hb<*>
        // a closed marker becomes a closed result carrying the close cause
        val closedToken =
            if (value === jb.l) kf(channel.k()) else value
        return mf(closedToken)
    }
}
