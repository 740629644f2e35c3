/*
 * Extension helpers that look up the CoroutineJob stored under CoroutineJob.Key in a
 * CoroutineContext and act on it: cancel it, cancel then join, read it or fail, throw if inactive,
 * report activity, or attach a completion node. A missing job is handled differently by each
 * context helper: cancelJob and ensureActive do nothing, isJobActive reports true, and job throws.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * 协程生命周期Job相关扩展函数。
 *
 * 这些函数用于管理协程的生命周期，包括：
 * - 取消协程Job
 * - 检查协程是否活动
 * - 获取当前协程的Job
 * - 确保协程处于活动状态
 * - 在协程完成时注册处理节点
 *
 */

/**
 * 取消指定上下文的协程Job。
 *
 * 从CoroutineContext中获取Job并调用其cancel方法，
 * 如果上下文中没有Job则不做任何操作。
 *
 */
public fun CoroutineContext.cancelJob(cause: CancellationException?) {
    get(CoroutineJob.Key)?.cancel(cause)
}

/**
 * 取消并加入协程Job。
 *
 * 首先取消协程Job，然后等待其完成。
 *
 */
public suspend fun CoroutineJob.cancelAndJoin() {
    // Passing null cancels without a specific cause.
    cancel(null)
    join()
}

/**
 * 获取当前协程的Job。
 *
 * 从CoroutineContext中获取Job。如果不存在，则抛出异常。
 *
 */
public val CoroutineContext.job: CoroutineJob
    get() = get(CoroutineJob.Key) ?: error(
        "Current context doesn't contain Job in it: $this"
    )

/**
 * 确保协程处于活动状态。
 *
 * 如果协程未活动，则抛出取消异常。
 *
 */
public fun CoroutineContext.ensureActive() {
    val job = get(CoroutineJob.Key)
    // A context with no job is treated as active, so this never throws there.
    if (job != null && !job.isActive()) {
        throw job.getCancellationException()
    }
}

/**
 * 在协程完成时调用给定节点。
 *
 * 为Job注册完成处理器，返回可用于解除注册的句柄。
 *
 */
public fun CoroutineJob.disposeOnCompletion(child: JobNode): Disposable? =
    if (this is ChildJob) {
        this.attachNode(true, child)
    } else {
        // Non-ChildJob jobs get the node wrapped in a NodeCompletionHandler, and the node's
        // isHandlerAttached() result becomes the first flag.
        registerCompletionHandler(child.isHandlerAttached(), true, NodeCompletionHandler(child))
    }

/**
 * 检查协程上下文的活动状态。
 *
 * 如果上下文中没有Job，返回true（默认活动）。
 * 用于协程取消状态的统一检查。
 *
 */
public val CoroutineContext.isJobActive: Boolean
    get() = get(CoroutineJob.Key)?.isActive() ?: true
