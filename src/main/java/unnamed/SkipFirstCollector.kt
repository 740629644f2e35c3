package unnamed

import kotlin.jvm.internal.Ref

/**
 * Drops values while [skipCounter] is below 1 and forwards every later value to [delegate].
 */
class SkipFirstCollector<T>(
    @JvmField val skipCounter: Ref.IntRef,
    @JvmField val delegate: FlowCollector<T>
) : FlowCollector<T> {
    /**
     * A counter that starts at 0 drops exactly one value and then stays at 1.
     */
    override suspend fun emit(value: T) {
        if (skipCounter.element < 1) {
            skipCounter.element++
        } else {
            delegate.emit(value)
        }
    }
}
