/*
 * Continuation object that keeps the resume result and state label for a suspended emit on owner,
 * and re-enters emit when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * FlowCollector2.emit 的续体类
 * 作用：保存协程的状态机信息，支持挂起和恢复
 */
class CollectContinuation(
    val owner: FlowCollector2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE  // 设置高位标记，表示从挂起点恢复
        // Re-enters owner.emit with a null value and this object as its continuation, and returns
        // whatever emit returns.
        return owner.emit(null, this)
    }
}
