/*
 * On resumption the continuation stores the incoming result, sets the label's sign bit, which the
 * Kotlin coroutine convention uses to mark a resumed call, and re-enters
 * SuspendUtil.runWithCallback with null arguments and itself; the file suppressions allow it to
 * extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * SuspendUtil.runWithCallback 的续体：保存挂起时的回调、结果与状态标签
 */
class SuspendCallContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var callback: (() -> Any?)? = null
    var result: Result<Any?> = Result.success(null)
    var label:Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        label = label or Int.MIN_VALUE

        return SuspendUtil.runWithCallback(null, null, this)
    }
}
