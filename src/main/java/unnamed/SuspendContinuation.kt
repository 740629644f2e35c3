/*
 * Resumes a suspended PointerGestureHandler call. invokeSuspend stores the incoming result, flags
 * label, and re-enters block with a null first argument and this continuation, which carries label
 * and savedState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(c: PointerGestureHandler, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    val block: PointerGestureHandler = c

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var savedState: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes -2147483647.
        this.label = label or Integer.MIN_VALUE
        return block.invoke(null, this)
    }
}
