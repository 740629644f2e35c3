/*
 * Function reference to createSegment taking a Long and a previous SemaphoreSegment. invoke builds
 * a new SemaphoreSegment from the id p1, the segment p2 and a 0 third argument. The companion
 * keeps one shared instance so callers reuse it instead of allocating a reference each time.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, SemaphoreSegment?>{
    companion object{
        val createSegmentInstance: CreateSegmentFunction = CreateSegmentFunction(2, SemaphoreConfig::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }

    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment? {
        return SemaphoreSegment(p1, p2, 0)
    }
}
