/*
 * Suspension helpers: delay parks the caller on the Delay taken from its context's continuation
 * interceptor, falling back to DefaultDelay.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the calling coroutine is cancelled; it is never resumed normally.
suspend fun yieldOnce(): Nothing = suspendCancellableCoroutine<Nothing> { }

suspend fun delay(timeMillis: Long) {
    // Zero or negative durations return at once without suspending.
    if (timeMillis <= 0) return
    // Long.MAX_VALUE schedules nothing, so the coroutine stays suspended until it is cancelled.
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        if (timeMillis < Long.MAX_VALUE) {
            cont.context.findDelayInterceptor().scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

fun CoroutineContext.findDelayInterceptor(): Delay {
    var elem = get(ContinuationInterceptor)
    // Uses the interceptor only if it implements Delay; a missing interceptor or one that is not a
    // Delay both give DefaultDelay.
    return elem as? Delay ?: DefaultDelay
}
