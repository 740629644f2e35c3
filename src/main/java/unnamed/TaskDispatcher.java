/*
 * Dispatcher base that runs queued tasks one at a time on the caller's thread and counts its
 * users. processNextTask drains a lazily created FIFO queue. A packed use count calls shutdown
 * once it drops to zero or below, but only after an increment of the lower count.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public abstract class TaskDispatcher extends BaseDispatcher {
    public static final int NO_FLAGS = 0;
    public ArrayDeque taskQueue;
    // z == true counts in the upper 32 bits, otherwise in the lower bits
    public long useCount;
    public boolean shuttingDown;

    public final void enqueueTask(DispatchedTask dispatchedTask) {
        ArrayDeque arrayDeque = this.taskQueue;
        // The queue is created on first enqueue, so processNextTask must handle a null queue.
        if (arrayDeque == null) {
            arrayDeque = new ArrayDeque();
            this.taskQueue = arrayDeque;
        }
        arrayDeque.addLast(dispatchedTask);
    }

    public final void incrementUseCount(boolean z) {
        // shuttingDown is set only by a lower-count increment and is never cleared here. For
        // example, increment(false) followed by decrement(false) takes the count from 1 to 0 and
        // calls shutdown.
        this.useCount += z ? 4294967296L : 1L;
        if (z) {
            return;
        }
        this.shuttingDown = true;
    }

    public long getNextTaskTime() {
        // Runs one task as a side effect. It returns 0 when a task ran and Long.MAX_VALUE when
        // there was none to run.
        return !processNextTask() ? Long.MAX_VALUE : 0L;
    }

    public final boolean processNextTask() {
        ArrayDeque arrayDeque = this.taskQueue;
        if (arrayDeque == null) {
            return false;
        }
        DispatchedTask dispatchedTask = (DispatchedTask) arrayDeque.removeFirstOrNull();
        if (dispatchedTask == null) {
            return false;
        }
        dispatchedTask.run();
        return true;
    }

    public void shutdown() {
    }

    public final void decrementUseCount(boolean z) {
        long j2 = this.useCount - (z ? 4294967296L : 1L);
        this.useCount = j2;
        // Upper-count users keep the total positive. For example, after one increment of each kind
        // the count is 2^32 + 1, and decrement(false) leaves 2^32 with no shutdown.
        if (j2 <= 0 && this.shuttingDown) {
            shutdown();
        }
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i, String str) {
        // Only the argument check uses the limit. A non-null name returns a NamedDispatcher
        // wrapper, and a null name returns this dispatcher itself.
        ParallelismChecks.checkParallelism(i);
        if (str != null) {
            return new NamedDispatcher(this, str);
        }
        return this;
    }
}
