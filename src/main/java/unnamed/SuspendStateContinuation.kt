/*
 * Stores what a suspended call to IterationTasks.processItems needs to resume. That means the
 * locals saved across suspension points, the iterator and its current element, two flags, an
 * index, the last resume result and the label that records where to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended locals and the resume label of [IterationTasks.processItems].
 */
class SuspendStateContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var firstValue: Any? = null
    @JvmField var secondValue: Any? = null
    @JvmField var thirdValue: Any? = null
    @JvmField var fourthValue: Any? = null
    @JvmField var fifthValue: Any? = null
    @JvmField var sixthValue: Any? = null
    @JvmField var iterator: Iterator<*>? = null
    @JvmField var current: Any? = null
    @JvmField var firstFlag: Boolean = false
    @JvmField var secondFlag: Boolean = false
    @JvmField var index: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // In the usual coroutine state-machine convention, setting the sign bit flags a resume, so
        // processItems reuses this object instead of starting fresh.
        label = label or Int.MIN_VALUE
        return IterationTasks.processItems(null, null, null, null, false, false, this)
    }
}
