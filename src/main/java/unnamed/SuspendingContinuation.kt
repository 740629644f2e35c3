/*
 * Holds one suspended call into owner.d. On resume it stores the result, sets label's top bit and
 * calls owner.d again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(
    val owner: qc,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var stateMachine: zk0? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return owner.d(null, this)
    }
}
