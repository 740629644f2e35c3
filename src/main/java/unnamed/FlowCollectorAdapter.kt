package unnamed

import kotlin.jvm.internal.Ref

class FlowCollectorAdapter<T>(val kind: Int, val callback: T) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 forwards into a channel; any other kind stores the value and aborts the flow.
        when (kind) {
            // A null value is sent as NullPlaceholder.VALUE.
            0 -> (callback as ChannelProducer<Any>).channel.send(value ?: NullPlaceholder.VALUE)
            else -> {
                (callback as Ref.ObjectRef<Any?>).element = value
                // The throw ends collection, so only the first value is stored.
                throw AbortEmitException(this)
            }
        }
    }
}
