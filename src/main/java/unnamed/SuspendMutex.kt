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
        return waiter.compareAndSet(null, FlowFactory.lockedMarker)
    }

    /**
     * Hands the lock to a parked continuation and returns it to resume, or clears the state.
     */
    override fun release(owner: MutableState2): Array<Continuation<Unit>?> {
        while (true) {
            val cur = waiter.get()
            if (cur is Continuation<*>) {
                if (waiter.compareAndSet(cur, FlowFactory.lockedMarker)) {
                    @Suppress("UNCHECKED_CAST")
                    return arrayOf<Continuation<Unit>?>(cur as Continuation<Unit>)
                }
            } else if (waiter.compareAndSet(cur, null)) {
                return FlowFactory.emptyContinuations
            }
        }
    }

    suspend fun acquire() {
        suspendCancellableCoroutine<Unit> { cont ->
            val marker = FlowFactory.lockedMarker
            while (true) {
                if (waiter.compareAndSet(marker, cont)) break
                // A free lock is taken and resumes at once. A held lock parks the caller, and a
                // parked waiter makes the caller retry.
                if (waiter.compareAndSet(null, marker)) {
                    cont.resume(Unit)
                    break
                }
            }
        }
    }
}
