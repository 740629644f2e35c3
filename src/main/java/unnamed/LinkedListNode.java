/*
 * Base of a doubly linked list whose links are volatile fields read and swapped through Unsafe at
 * fixed offsets. A next link holding SegmentList.closedMarker reads as null, so getNext sees the
 * tail and a closed list alike. remove relies on the subclass's isRemoved to decide which
 * neighbours to skip. It swaps the successor's back link before writing the predecessor's forward
 * link.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LinkedListNode {
    /**
     * Raw field offsets for the two links, resolved once at class load.
     */
    public static final long nextOffset;
    public static final long prevOffset;

    private volatile Object _next$volatile;

    private volatile Object _prev$volatile;
    public static final int initialIndex;

    static {
        try {
            nextOffset = UnsafeAccess.unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_next$volatile"));
            prevOffset = UnsafeAccess.unsafe.objectFieldOffset(LinkedListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        initialIndex = 0;
    }

    /**
     * Only the back link is set here; the forward link stays null until another node is attached.
     */
    public LinkedListNode(CountedNode prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        UnsafeAccess.unsafe.putObjectVolatile(this, prevOffset, null);
    }

    public final LinkedListNode getNext() {
        Object next = UnsafeAccess.unsafe.getObjectVolatile(this, nextOffset);
        if (next == SegmentList.closedMarker) {
            return null;
        }
        return (LinkedListNode) next;
    }

    // Unlinks this node by joining its nearest live neighbours, retrying while they change.
    public final void remove() {
        // A node with no next, whether tail or closed, is never unlinked.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            LinkedListNode prev;
            // Walks back past removed predecessors. prev ends null when every earlier node is
            // removed.
            for (prev = (LinkedListNode) UnsafeAccess.unsafe.getObjectVolatile(this, prevOffset); prev != null && prev.isRemoved();
                    prev = (LinkedListNode) UnsafeAccess.unsafe.getObjectVolatile(prev, prevOffset)) {
            }

            LinkedListNode candidate = this.getNext();
            while (true) {
                LinkedListNode next = candidate;
                if (next.isRemoved()) {
                    // Skips removed successors but stops at one with no next, so next is never
                    // null past this point.
                    candidate = next.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }

                while (true) {
                    Object prevValue = UnsafeAccess.unsafe.getObjectVolatile(next, prevOffset);
                    // A null back link on next stays null; otherwise it is replaced by the live
                    // predecessor found above.
                    LinkedListNode newPrev = (LinkedListNode) prevValue == null ? null : prev;
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.unsafe;
                        if (unsafe.compareAndSwapObject(next, prevOffset, prevValue, newPrev)) {
                            if (prev != null) {
                                // The forward link is written plainly, and only after the backward
                                // swap succeeds.
                                unsafe.putObjectVolatile(prev, nextOffset, next);
                            }
                            // A neighbour removed meanwhile may leave a link to a dead node, so
                            // the search restarts from scratch.
                            if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (unsafe.getObjectVolatile(next, prevOffset) == prevValue);
                }
            }
        }
    }

    /**
     * Same unchecked rethrow as in CountedNode, used for reflection failures while resolving
     * offsets.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
