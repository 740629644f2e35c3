// ContinuationImpl and Result.value are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of a call to flow.emit; on resumption it stores the outcome and calls
 * emit again with itself.
 */
class EmitContinuation2(
    val flow: CancelAndLaunchCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flowRef: CancelAndLaunchCollector? = null
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags this as a resumption, while the low bits still hold the state
        // number.
        this.label = this.label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
