/*
 * Flow over a ReceiveChannel that either emits straight from the channel or hands the work to the
 * ChannelFlow base for buffering, depending on capacity. The two-argument constructor gives the
 * default capacity -3 with suspend-on-overflow, which collect and produceImpl treat as the direct
 * path. When consumeOnce is set, an atomic flag lets only the first collect or produceImpl go
 * ahead. Copies made by create or dropChannelOperators are new instances, so each starts with its
 * own flag at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ChannelConsumeFlow extends ChannelFlow {
    /**
     * getAndSet(this, 1) returns the previous value, so the first caller sees 0 and every later
     * caller sees 1.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelConsumeFlow.class, "consumed$volatile");
    public final ReceiveChannel channel;
    public final boolean consumeOnce;
    private volatile int consumed$volatile;

    @Override
    public final String additionalToStringProps() {
        return "channel=" + this.channel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // No buffer requested: emit straight from the channel
        if (this.capacity == -3) {
            boolean z = this.consumeOnce;
            // The flag is read only when consumeOnce is true, so a flow that does not consume the
            // channel can be collected any number of times.
            if (z && consumedUpdater.getAndSet(this, 1) != 0) {
                CoroutineErrors.fail("ReceiveChannel.consumeAsFlow can be collected just once");
                return null;
            }
            // consumeOnce is passed as emitAll's consume argument.
            Object emitAll = AppHelper2.emitAll(flowCollector, this.channel, z, continuation);
            // A suspension marker is returned as is so the coroutine can resume later; any other
            // result is reported as Unit.
            if (emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emitAll;
            }
            return Unit.INSTANCE;
        }
        Object collect = super.collect(flowCollector, continuation);
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collectTo(ProducerScope producerScope, Continuation continuation) {
        // The producer scope is wrapped so that it can stand where emitAll takes a collector.
        Object emitAll = AppHelper2.emitAll(new ChannelFlowAdapter(producerScope), this.channel, this.consumeOnce, continuation);
        if (emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emitAll;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new ChannelConsumeFlow(this.channel, this.consumeOnce, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Flow dropChannelOperators() {
        return new ChannelConsumeFlow(this.channel, this.consumeOnce);
    }

    public ChannelConsumeFlow(ReceiveChannel receiveChannel, boolean z) {
        this(receiveChannel, z, EmptyCoroutineContext.INSTANCE, -3, BufferOverflow.SUSPEND);
    }

    @Override
    public final ReceiveChannel produceImpl(CoroutineScope coroutineScope) {
        if (this.consumeOnce && consumedUpdater.getAndSet(this, 1) != 0) {
            CoroutineErrors.fail("ReceiveChannel.consumeAsFlow can be collected just once");
            return null;
        }
        // With the default capacity no extra channel is created, and the source channel itself is
        // returned.
        if (this.capacity == -3) {
            return this.channel;
        }
        return super.produceImpl(coroutineScope);
    }

    public ChannelConsumeFlow(ReceiveChannel receiveChannel, boolean z, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(coroutineContext, i, bufferOverflow);
        this.channel = receiveChannel;
        this.consumeOnce = z;
        this.consumed$volatile = 0;
    }
}
