/*
 * Links a job's completion to interrupting the thread that created this node, using an int state
 * changed by Unsafe compare-and-swap. The states are 0 for idle, 1 when cancelled first, 2 while
 * an interrupt is in progress, and 3 once the interrupt is done. Only one of onCompletion and
 * cancelAndDispose can move the state away from 0, so a thread is either interrupted or its handle
 * disposed, never both. If cancelAndDispose loses that race, it waits out state 2 and then clears
 * the interrupt flag of its calling thread.
 */
package unnamed;

public final class InterruptibleJob extends JobNode {
    public static final long stateOffset;
    private volatile int _state$volatile;
    public Disposable handle;
    /**
     * Captured when the node is constructed, and this is the thread that onCompletion interrupts.
     */
    public final Thread thread = Thread.currentThread();

    static {
        try {
            // Field offset used by every Unsafe read, write and compare-and-swap on the state. A
            // reflection failure is rethrown unchecked from the static initializer.
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(InterruptibleJob.class.getDeclaredField("_state$volatile"));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    public static void failInvalidState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override // unnamed.JobNode
    public final boolean isHandlerAttached() {
        return true;
    }

    @Override // unnamed.JobNode
    public final void onCompletion(Throwable th) {
        while (true) {
            int i = UnsafeAccess.UNSAFE.getIntVolatile(this, stateOffset);
            // States 1, 2 and 3 mean the race is already decided, so nothing more is done. Any
            // other value is rejected.
            if (i != 0) {
                if (i == 1 || i == 2 || i == 3) {
                    return;
                }
                failInvalidState(i);
                throw null;
            }
            // Publishing 2 before interrupt() makes cancelAndDispose spin until 3, rather than
            // clearing the flag before the interrupt has landed.
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, i, 2)) {
                this.thread.interrupt();
                UnsafeAccess.UNSAFE.putIntVolatile(this, stateOffset, 3);
                return;
            }
        }
    }

    public final void cancelAndDispose() {
        while (true) {
            int i = UnsafeAccess.UNSAFE.getIntVolatile(this, stateOffset);
            if (i == 0) {
                // Winning the move to 1 stops onCompletion from interrupting later. The handle, if
                // it is set, is then disposed.
                if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, i, 1)) {
                    Disposable disposable = this.handle;
                    if (disposable != null) {
                        disposable.dispose();
                        return;
                    }
                    return;
                }
            } else if (i == 2) {
                // State 2 means the interrupt is under way, so this loops until onCompletion
                // stores 3.
                continue;
            } else {
                if (i != 3) {
                    failInvalidState(i);
                    throw null;
                }
                // Thread.interrupted() clears the interrupt status of the calling thread, which
                // consumes the interrupt that onCompletion delivered.
                Thread.interrupted();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}
