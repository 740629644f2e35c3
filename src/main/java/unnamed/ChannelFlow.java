/*
 * Base for flows whose collection runs through a channel fed by a producer coroutine. collect
 * opens a coroutine scope running ApiCallSuspendLambda2 with the collector and this flow.
 * produceImpl starts a ProducerCoroutine atomically in the combined scope context and drives it
 * with a DriverTaskCoroutine over a channel built from capacity and onBufferOverflow. Subclasses
 * supply collectTo and create. toString reports only settings that differ from the defaults.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class ChannelFlow
implements Flow {
    public final CoroutineContext context;
    /**
     * The value -3 is handled as the default: toString omits it, and produceImpl replaces it with
     * -2.
     */
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = CoroutineScopes.coroutineScope(new ApiCallSuspendLambda2(collector, this, null, 1), continuation);
        // Passes the suspension marker through so the caller suspends; any completed result is
        // reported as Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public abstract Object collectTo(ChannelProducer scope, Continuation continuation);

    public abstract ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    /**
     * Null adds nothing to toString; subclasses can override it to add their own entries.
     */
    public String additionalToStringProps() {
        return null;
    }

    public Flow upstream() {
        return null;
    }

    public AnimationValues produceImpl(CoroutineScope scope) {
        int capacity = this.capacity;
        // e.g. capacity -3 leads to createChannel(-2, 4, onBufferOverflow), while any other value
        // is passed through unchanged.
        if (capacity == -3) {
            capacity = -2;
        }

        CoroutineStart start = CoroutineStart.ATOMIC;
        DriverTaskCoroutine block = new DriverTaskCoroutine(this, null, 0);
        EventSender channel = FlowFactory.createChannel(capacity, 4, this.onBufferOverflow);
        // Merges the caller's scope context with this flow's own context for the producer.
        CoroutineContext newContext = CoroutineContextUtils.createCoroutineContext(scope, this.context);
        ProducerCoroutine coroutine = new ProducerCoroutine(newContext, channel);
        // ATOMIC start means the block is started even if the context is cancelled before it runs.
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    @Override
    public String toString() {
        // Entries are gathered in a fixed order: extra props, context, capacity, then overflow
        // policy.
        ArrayList list = new ArrayList<>(4);
        String props = this.additionalToStringProps();
        if (props != null) {
            list.add(props);
        }

        if (this.context != EmptyCoroutineContext.INSTANCE) {
            list.add("context=" + this.context);
        }

        if (this.capacity != -3) {
            list.add("capacity=" + this.capacity);
        }

        if (this.onBufferOverflow != BufferOverflow.SUSPEND) {
            list.add("onBufferOverflow=" + this.onBufferOverflow);
        }

        return StringBuilderUtils.finish(new StringBuilder(this.getClass().getSimpleName()).append('['),
                CollectionsKt.p(list, ", ", null, null, null, 62), ']');
    }
}
