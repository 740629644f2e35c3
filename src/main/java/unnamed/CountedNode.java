/*
 * A list node that packs two counters into one volatile int: a pointer count in units of 65536 and
 * a cleaned-slot count below it. The node reports itself removed once the whole int equals
 * getMaxSlots(), which means no pointers and all slots cleaned while maxSlots stays below 65536,
 * and it also has a next node. Pointer and slot changes go through atomic updates on that same
 * int. The Unsafe offset and the field updater address one field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public abstract class CountedNode extends LinkedListNode implements SegmentCancellation {
    public final long index;
    /**
     * Raw offset used for Unsafe volatile reads and compare-and-swap on the counter field.
     */
    public static final long cleanedAndPointersOffset;
    private volatile int cleanedAndPointers$volatile;    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(CountedNode.class, "cleanedAndPointers$volatile");
    static {
        try {
            cleanedAndPointersOffset = UnsafeAccess.unsafe.objectFieldOffset(CountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The pointer count lives in the upper 16 bits, the cleaned slot count in the lower bits.
    public CountedNode(long v, CountedNode p, int i) {
        super(p);
        this.index = v;
        // Example: a node created with i = 2 starts at 2 << 16 = 131072, with no slots cleaned.
        this.cleanedAndPointers$volatile = i << 16;
    }

    public abstract int getMaxSlots();

    public abstract void onCancellation(int index, CoroutineContext context);

    @Override
    public final boolean isRemoved() {
        return UnsafeAccess.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == this.getMaxSlots() && this.getNext() != null;
    }

    public final boolean decrementPointers() {
        // Subtracting 65536 drops one pointer. The result is true when that leaves the node
        // counting as removed.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == this.getMaxSlots() && this.getNext() != null;
    }

    public final void incrementAndRemove() {
        // Counts one more cleaned slot. When that brings the int to getMaxSlots() with no pointers
        // held, the node unlinks itself.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == this.getMaxSlots()) {
            this.remove();
        }

    }

    public final boolean tryIncrementPointers() {
        Unsafe unsafe;
        int cleanedAndPointers;
        do {
            unsafe = UnsafeAccess.unsafe;
            cleanedAndPointers = unsafe.getIntVolatile(this, cleanedAndPointersOffset);
            // A node already counting as removed refuses new pointers.
            if (cleanedAndPointers == this.getMaxSlots() && this.getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, cleanedAndPointersOffset, cleanedAndPointers, cleanedAndPointers + 65536));
        return true;
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
