/*
 * A singleton reference to ChannelConstants.createSegment that takes a segment id and the previous
 * ChannelSegment and builds a new segment on the same channel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object SegmentCreateFunction : FunctionReferenceImpl(
    2,
    ChannelConstants::class.java,
    "createSegment",
    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
    1
), Function2<Any?, Any?, Any?> {

    /**
     * The id arrives boxed and is converted to Long. If prev is null or its channel is unset, the
     * cast or !! throws.
     */
    override fun invoke(id: Any?, prev: Any?): ChannelSegment<Any> {
        val longId = (id as Number).toLong()
        val prevSegment = prev as ChannelSegment<Any>
        return ChannelSegment(longId, prevSegment, prevSegment._channel!!, 0)
    }

}
