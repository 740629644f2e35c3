/*
 * Coroutine bound to one thread. When a waiter must be woken, it unparks that thread, unless the
 * call already runs on it.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class ThreadParkingCoroutine<T>(
    ctx: CoroutineContext,
    val thread: Thread,
    val eventLoop: TaskDispatcher
) : CoroutineBase<T>(ctx, true) {

    override fun unparkWaiter(ignored: Any?) {
        if (Thread.currentThread() != thread) {
            // 仅当被阻塞的线程不是当前线程时才唤醒
            LockSupport.unpark(thread)
        }
    }
}
