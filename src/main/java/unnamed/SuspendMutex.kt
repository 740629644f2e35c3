package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendMutex : LockBase<MutableState2>() {
    /**
     * Holds null when unlocked, lockedMarker when held, or a parked continuation.
     */
    val waiter = AtomicReference<Any?>(null) // null = unlocked

    /**
     * Fails while any value is stored, whether the marker or a waiting continuation.
     */
    override fun tryLock(owner: MutableState2): Boolean {
        if (waiter.get() != null) {
            return false
        }
        waiter.set(FlowFactory.lockedMarker)
        return true
    }

    /**
     * Clears the state and returns no continuations to resume.
     */
    override fun release(owner: MutableState2): Array<Continuation<Unit>?> {
        waiter.set(null)
        return FlowFactory.emptyContinuations
    }

    suspend fun acquire() {
        suspendCancellableCoroutine<Unit> { cont ->
            val marker = FlowFactory.lockedMarker
            while (true) {
                if (waiter.compareAndSet(marker, cont)) break
                // Any state other than lockedMarker resumes at once. Only a held lock parks the
                // caller.
                if (waiter.get() !== marker) {
                    cont.resume(Unit)
                    break
                }
            }
        }
    }
}
