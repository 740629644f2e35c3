// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that carries resume state for a suspend call on a `PointerGestureHandler`;
 * `completion` is handed to ContinuationImpl.
 */
class SuspendWrapper : ContinuationImpl {
    public constructor(
        argument: PointerGestureHandler,
        completion: Continuation<Any?>?) : super(completion) {
        this.argument = argument
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on `label` before re-entering, and `argument.invoke` receives null
        // plus this continuation so it can read `result` and `label`.
        this.label = this.label or Integer.MIN_VALUE
        return this.argument.invoke(null, this)
    }

    val argument: PointerGestureHandler
    var spilled: Any? = null
    var result: Any? = null
    var label: Int = 0

}
