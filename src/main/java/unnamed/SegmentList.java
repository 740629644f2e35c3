/*
 * Lock-free walk along a singly linked chain of indexed segments. It returns the first live
 * segment at or beyond a target index and appends new segments through a factory when the chain
 * ends too early. It returns closedMarker once a closed chain is reached. Next links are read and
 * swapped through Unsafe at LinkedListNode.nextOffset.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import sun.misc.Unsafe;

public abstract class SegmentList {
   public static final MultiPurposeListener closedMarker = new MultiPurposeListener("CLOSED", 10);

   public static final Object findSegment(CountedNode start, long targetIndex, Function2 segmentFactory) {
      while (true) {
         CountedNode segment = start;
         while (true) {
            // e.g. target 7 from a segment at 5 with no successors creates 6, then 7, and returns
            // 7 unless it was removed.
            if (segment.index >= targetIndex && !segment.isRemoved()) {
               return segment;
            }

            Object next = UnsafeAccess.unsafe.getObjectVolatile(segment, LinkedListNode.nextOffset);
            MultiPurposeListener closedMarker = SegmentList.closedMarker;
            if (next == closedMarker) {
               return closedMarker;
            }

            // An existing successor restarts the scan from it through the outer loop.
            start = (CountedNode) (LinkedListNode) next;
            if (start != null) {
               break;
            }

            // No next segment yet: create one and try to link it in.
            CountedNode newSegment = (CountedNode) segmentFactory.invoke(segment.index + 1L, segment);
            Unsafe unsafe;
            long offset;
            do {
               unsafe = UnsafeAccess.unsafe;
               offset = LinkedListNode.nextOffset;
               // Links the new segment only if next is still null.
               if (unsafe.compareAndSwapObject(segment, offset, null, newSegment)) {
                  // A segment removed before it had a successor gets cleaned once one is linked.
                  if (segment.isRemoved()) {
                     segment.clean();
                  }

                  segment = newSegment;
                  break;
               }
            } while (unsafe.getObjectVolatile(segment, offset) == null);
         }
      }
   }
}
