package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow over an upstream [flow]. When no channel of its own is requested and the
 * interceptor stays the same, the upstream is collected in place without a channel.
 */
abstract class ChannelFlowCollector<T : Any>(
    @JvmField val flow: Flow<T>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // -3: no channel of its own was requested
        if (capacity == -3) {
            val collectContext = coroutineContext
            // If the fold over the flow's context yields false, plain addition merges the
            // contexts. Otherwise combineContexts does it.
            val newContext = if (!context.fold(false, ContextFold(10))) {
                collectContext + context
            } else {
                combineContexts(collectContext, context, false)
            }
            // With an unchanged context, the flow is collected directly in the caller's coroutine.
            if (newContext == collectContext) {
                return doCollect(collector)
            }
            // same interceptor: switch context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val currentContext = coroutineContext
                // Other collectors are wrapped in ContextBoundCollector with the caller's context.
                // SendingCollector and NoOpCollector are passed as they are.
                val target = if (collector !is SendingCollector && collector !is NoOpCollector) {
                    ContextBoundCollector(collector, currentContext)
                } else {
                    collector
                }
                callUndispatched(newContext, target, threadContextOf(newContext)) { doCollect(it) }
                return
            }
        }

        // Any other capacity, or a different interceptor, falls back to channel-based collection.
        super.collect(collector)
    }

    final override suspend fun collectTo(scope: ProducerScope<T>) =
        doCollect(SendingCollector(scope))

    abstract suspend fun doCollect(collector: FlowCollector<T>)

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
