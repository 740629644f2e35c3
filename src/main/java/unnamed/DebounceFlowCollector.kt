/*
 * Upstream values reach this loop through a producer channel, and the loop keeps at most one
 * pending value in lastValue. A newer value replaces the pending one. A quiet spell emits the
 * pending value, and closing the channel flushes it and ends the loop. For example, a at 0 ms and
 * b at 50 ms, then nothing more, drop a and emit b at 150 ms.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

// Passes an upstream value on only after 100 ms without a newer one; null values travel as nullSymbol.
internal suspend fun CoroutineScope.collectDebounced(upstream: Flow<Any?>, downstream: FlowCollector<Any?>) {
    // The channel's element type is non-null, and a null from getOrNull means the channel has
    // closed, so real nulls must travel as nullSymbol and be turned back into null before each
    // emit.
    val values = produce<Any> {
        upstream.collect { value -> send(value ?: FlowFactory.nullSymbol) }
    }
    var lastValue: Any? = null
    // doneSymbol is set only once the channel has closed, so it is the loop's sole exit.
    while (lastValue !== FlowFactory.doneSymbol) {
        var timeoutMillis = 0L
        if (lastValue != null) {
            timeoutMillis = 100L
            require(timeoutMillis >= 0L) { "Debounce timeout should not be negative" }
            if (timeoutMillis == 0L) {
                downstream.emit(if (lastValue === FlowFactory.nullSymbol) null else lastValue)
                lastValue = null
            }
        }
        select<Unit> {
            if (lastValue != null) {
                // The timeout clause is registered only while a value is pending, so an idle loop
                // waits on the channel alone.
                onTimeout(timeoutMillis) {
                    downstream.emit(if (lastValue === FlowFactory.nullSymbol) null else lastValue)
                    lastValue = null
                }
            }
            values.onReceiveCatching { result ->
                result.exceptionOrNull()?.let { throw it }
                val received = result.getOrNull()
                // A null here means the upstream finished normally; the pending value is flushed
                // at once rather than waiting out its timeout.
                if (received == null && lastValue != null) {
                    downstream.emit(if (lastValue === FlowFactory.nullSymbol) null else lastValue)
                }
                lastValue = received ?: FlowFactory.doneSymbol
            }
        }
    }
}
