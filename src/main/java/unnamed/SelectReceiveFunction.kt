/*
 * Function object that registers a select clause for receiving from an EventSender channel. It
 * claims receive cells one at a time until a cell registers the select instance, a cell yields a
 * result, or the channel is closed. The companion INSTANCE is the shared reference used wherever
 * the three-argument registration function is needed, and the third argument is ignored.
 */
package unnamed

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// EventSender.registerSelectForReceive
class SelectReceiveFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val p1 = p1 as EventSender<Any>
        val p2 = p2 as SelectInstance<Any>
        // A volatile read of the receive segment, so the loop starts from the latest published
        // segment.
        var currentSegment: ChannelSegment =
            UnsafeAccess.unsafe.getObjectVolatile(p1, EventSender.receiveSegmentOffset) as ChannelSegment
        while (true) {
            if (p1.isClosedForReceive()) {
                p2.result = ChannelConstants.CLOSED
                break
            }
            // Each pass claims a fresh index; the index divided by SEGMENT_SIZE picks the segment
            // and the remainder picks the cell, so with a size of 32, index 70 is cell 6 of
            // segment 2.
            val andIncrement = EventSender.receiveIndexUpdater.getAndIncrement(p1)
            val segmentSize = ChannelConstants.SEGMENT_SIZE
            val j = andIncrement / segmentSize.toLong()
            val intVal = (andIncrement % segmentSize.toLong()).toInt()
            if (currentSegment.id != j) {
                currentSegment =
                    p1.findSegment(j, currentSegment) ?: continue
            }
            val updateCellForReceive = p1.updateCellForReceive(currentSegment, intVal, andIncrement, p2)
            if (updateCellForReceive === ChannelConstants.REGISTERED) {
                p2.segment = currentSegment
                p2.segmentIndex = intVal
                break
            }
            if (updateCellForReceive === ChannelConstants.RETRY) {
                // On RETRY the loop claims a new index, and decRef runs only when that index was
                // already below the senders counter.
                if (andIncrement < p1.getSendersCounter()) {
                    currentSegment.decRef()
                }
            } else {
                if (updateCellForReceive === ChannelConstants.FAILED) {
                    CoroutineErrors.reportUnexpected("unexpected")
                    return null
                }
                // Any other result becomes the select result and ends the loop.
                currentSegment.decRef()
                p2.result = updateCellForReceive
                break
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SelectReceiveFunction(
            3,
            EventSender::class.java,
            "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
