package unnamed

import kotlin.jvm.internal.Ref

/**
 * Counts the emitted values in [counter]. While the incremented count stays below 1 the value
 * goes straight to [downstream]; otherwise it is handed to [FlowLimit.emitAtLimit] together
 * with the captured [value].
 */
class FirstEmitCollector(
    val counter: Ref.IntRef,
    val downstream: EmitCollector,
    val value: Any?,
) : EmitCollector {

    override suspend fun emit(value: Any?): Any? {
        val current = counter.element
        counter.element = current + 1
        // Values pass straight downstream only if the counter started below zero. From 0, the very
        // first emit already goes to emitAtLimit.
        if (counter.element < 1) {
            downstream.emit(value)
        } else {
            FlowLimit.emitAtLimit(downstream, value, this.value)
        }
        return Unit
    }
}
