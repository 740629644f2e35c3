/*
 * Scope helpers that reach the scope's job through the context key f50.a. Creation adds one when
 * it is absent. Cancellation requires one, and the activity check treats its absence as active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object hn {
    /** 创建协程域；上下文中没有 Job 时补上一个 */
    @JvmStatic
    fun a(context: CoroutineContext): wl =
        wl(if (context[f50.a] == null) context + i50(null) else context)

    /** 取消协程域中的 Job；没有 Job 时抛出异常 */
    @JvmStatic
    fun b(scope: gn, cause: CancellationException?) {
        // A scope without this element fails with IllegalStateException from error().
        scope.coroutineContext[f50.a].let { job ->
            if (job != null) job.cancel(cause)
            else error("Scope cannot be cancelled because it does not have a job: $scope")
        }
    }

    /** 在新的子协程域中执行 block */
    @JvmStatic
    suspend fun <R> c(block: suspend gn.() -> R): R =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutine = dp0(continuation, continuation.context)
            // The lambda's value is returned by suspendCoroutineUninterceptedOrReturn, so c either
            // returns a result directly or suspends.
            as0.d(coroutine, coroutine, block)
        }

    /** 没有 Job 的协程域视为活跃 */
    @JvmStatic
    fun d(scope: gn): Boolean = scope.coroutineContext[f50.a].let { it == null || it.isActive }
}
