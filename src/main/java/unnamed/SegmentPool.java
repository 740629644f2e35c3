/*
 * Pools reusable ByteSegments in buckets picked by thread id. recycle pushes an unlinked, unshared
 * segment onto its thread's bucket, and take pops one or allocates a new segment. A bucket is
 * claimed by swapping in EMPTY; a thread that finds it claimed skips the pool rather than waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {

   public static final ByteSegment EMPTY;
   /**
    * A power of two from highestOneBit(2 * cpus - 1), so the mask bucketCount - 1 selects a
    * bucket; 4 CPUs give highestOneBit(7) = 4, and thread id 10 maps to bucket 2.
    */
   public static final int bucketCount;
   public static final AtomicReference[] buckets;


   public static final void recycle(ByteSegment segment) {
      if(segment.next == null && segment.prev == null) {
         if(!segment.shared) {
            int index = (int)(Thread.currentThread().getId() & (long)(bucketCount - 1));
            AtomicReference bucket = buckets[index];
            ByteSegment segmentEMPTY = EMPTY;
            // EMPTY marks a bucket that another thread is holding
            ByteSegment first = (ByteSegment)bucket.getAndSet(segmentEMPTY);
            if(first != segmentEMPTY) {
               int firstLimit;
               if(first != null) {
                  firstLimit = first.limit;
               } else {
                  firstLimit = 0;
               }
               // The head's limit carries the bucket's pooled byte total, and each push adds 8192;
               // once eight segments make 65536, a ninth recycle is dropped.
               if(firstLimit >= 65536) {
                  bucket.set(first);
               } else {
                  segment.next = first;
                  segment.pos = 0;
                  segment.limit = firstLimit + 8192;
                  bucket.set(segment);
               }
            }
         }
         return;
      }
      CheckUtils.fail("Failed requirement.");
   }

   public static final ByteSegment take() {
      int index = (int)(Thread.currentThread().getId() & (long)(bucketCount - 1));
      AtomicReference bucket = buckets[index];
      ByteSegment segmentEMPTY = EMPTY;
      ByteSegment first = (ByteSegment)bucket.getAndSet(segmentEMPTY);
      if(first == segmentEMPTY) {
         return new ByteSegment();
      } else if(first == null) {
         bucket.set((Object)null);
         return new ByteSegment();
      } else {
         // Each node's limit kept the total from when it was pushed, so the next node becomes a
         // correct head before this one's limit is reset to 0.
         bucket.set(first.next);
         first.next = null;
         first.limit = 0;
         return first;
      }
   }

   static {
      ByteSegment empty = new ByteSegment(new byte[0], 0, 0, false, false);
      EMPTY = empty;
      int count = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      bucketCount = count;
      AtomicReference[] references = new AtomicReference[count];

      for(int i = 0; i < references.length; ++i) {
         references[i] = new AtomicReference();
      }

      buckets = references;
   }
}
