/*
 * Continuation object that holds a label, the resume result and a shared reference for a suspended
 * DelayHelper.delay call. It calls delay again when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * DelayHelper.delay 的续体类
 *     作用：保存协程的状态机信息，支持挂起和恢复
 */
class TimedContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    // 在状态机的不同状态间托管引用
    var ref: Ref.ObjectRef<Any?>? = null
    // 恢复时传入的结果
    var result: Any? = null
    // 状态机的标签
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 设置高位标记，表示从挂起点恢复
        // Passes 0L and null as arguments, so delay has to take its state from this continuation.
        return DelayHelper.delay(0L, null, this)
    }
}
