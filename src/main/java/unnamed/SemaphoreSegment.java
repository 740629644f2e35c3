/*
 * A semaphore segment with SEGMENT_SIZE atomic slots, the same count getMaxSlots reports. On
 * cancellation a slot is overwritten with TAKEN before incrementAndRemove runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Linked segment holding a fixed number of slots.
 */
public final class SemaphoreSegment extends CountedNode {
   /**
    * Sized by the constant getMaxSlots returns, so valid slot indexes run from 0 to SEGMENT_SIZE -
    * 1.
    */
   public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);



   public SemaphoreSegment(long id, SemaphoreSegment previous, int count) {
      super(id, previous, count);
   }

   @Override
   public final int getMaxSlots() {
      return SemaphoreConfig.SEGMENT_SIZE;
   }

   // Marks the cancelled slot as taken.
   @Override
   public final void onCancellation(int index, CoroutineContext context) {
      this.slots.set(index, SemaphoreConfig.TAKEN);
      this.incrementAndRemove();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
      builder.append(this.index);
      builder.append(", hashCode=");
      builder.append(this.hashCode());
      builder.append(']');
      return builder.toString();
   }
}
