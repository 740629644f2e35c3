/*
 * Continuation object that holds the label, the resume result and an error slot for a suspended
 * upload call, and re-enters upload when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * [upload] 挂起函数的续体：保存状态机的标签、恢复结果以及一个 Throwable。
 */
class ThrowableContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var error: Throwable? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 设置高位标记，表示从挂起点恢复
        // Calls upload again with three null arguments and this object, and returns its result.
        return upload(null, null, null, this)
    }
}
