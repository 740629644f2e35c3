/*
 * Wraps an upstream flow with a transform, and kind chooses how collection proceeds: kind 0 routes
 * items through a GateCollector with its own flag, and any other value uses a SafeCollector whose
 * abort exception is caught here.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowChain(
    val upstream: Flow<*>,
    val transform: Function2<*, *, *>,
    val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // A new flag is made for each collect call, so every collection starts with it set
                // to false.
                val started = Ref.BooleanRef()
                val wrapper = GateCollector(started, collector, transform as SuspendPredicate<Any?>)
                (upstream as Flow<Any?>).collect(wrapper)
            }
            else -> {
                val abortToken = SafeCollector(transform, collector)
                // The identity check on owner lets aborts raised by any other collector, such as
                // an outer chain's, keep propagating.
                try {
                    (upstream as Flow<Any?>).collect(abortToken as FlowCollector<Any?>)
                } catch (thrown: AbortEmitException) {
                    // 只拦截自己 throw 的那个 token，其余继续抛
                    if (thrown.owner !== abortToken) throw thrown
                }
            }
        }
    }
}
