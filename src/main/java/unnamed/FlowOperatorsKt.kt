package unnamed

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Buffers emissions of this flow with the given [capacity].
 * -2 stands for BUFFERED and -1 for CONFLATED; a conflated buffer keeps no slots
 * and drops the oldest element instead of suspending.
 */
fun <T> BufferSourceFlow<T>.buffer(capacity: Int): Flow<T> {
    require(capacity >= 0 || capacity == -2 || capacity == -1) {
        "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
    }
    // BUFFERED (-2) and non-negative sizes pass through with SUSPEND.
    var size = capacity
    var onBufferOverflow = BufferOverflow.SUSPEND
    // Conflated becomes zero slots with DROP_OLDEST, so emitters never suspend.
    if (size == -1) {
        size = 0
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    }
    return fuse(capacity = size, onBufferOverflow = onBufferOverflow)
}

/**
 * Runs this flow in the given [context], which must not contain a [Job].
 */
fun <T> ContextSourceFlow<T>.flowOn(context: CoroutineContext): Flow<T> {
    require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
    // An empty context changes nothing, so the flow is returned unfused.
    if (context == EmptyCoroutineContext) {
        return this
    }
    return fuse(context = context)
}
