/*
 * Fixed-size byte buffers that chain into a circular doubly linked list, with readable bytes in
 * data from pos up to limit. push links a segment in after this one and pop unlinks this one.
 * sharedCopy hands out a second, non-owning view over the same array and marks both views shared.
 * writeTo moves bytes from this segment into an owner sink, compacting the sink first when its
 * tail lacks room.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ByteSegment {
   public final byte[] data;
   /**
    * Readable bytes are data[pos, limit); pos moves forward as bytes are consumed, and limit moves
    * forward as bytes are written.
    */
   public int pos;
   public int limit;
   /**
    * Once true, writeTo refuses to compact this segment as a sink, because another view reads the
    * same array.
    */
   public boolean shared;
   /**
    * Only an owner segment can be the sink of writeTo; copies from sharedCopy are never owners.
    */
   public final boolean owner;
   public ByteSegment next;
   public ByteSegment prev;

   public ByteSegment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public ByteSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   public final ByteSegment pop() {
      // A lone node links to itself, so popping it returns null rather than itself.
      ByteSegment result = this.next == this ? null : this.next;
      this.prev.next = this.next;
      this.next.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   public final void push(ByteSegment segment) {
      segment.prev = this;
      segment.next = this.next;
      // Requires this node to already be in a ring so that next is not null.
      this.next.prev = segment;
      this.next = segment;
   }

   public final ByteSegment sharedCopy() {
      // Marks the original as shared too, so its bytes are never compacted underneath the copy.
      this.shared = true;
      return new ByteSegment(this.data, this.pos, this.limit, true, false);
   }

   public final void writeTo(ByteSegment sink, int byteCount) {
      byte[] sinkData = sink.data;
      if (sink.owner) {
         int sinkLimit = sink.limit;
         // A segment holds at most 8192 bytes; compact the sink first if needed.
         if (sinkLimit + byteCount > 8192) {
            if (sink.shared) {
               Failure.throwIllegalArgument();
               return;
            }

            int sinkPos = sink.pos;
            // Counts only the unread bytes plus the new ones; e.g. pos 4000, limit 8000, byteCount
            // 300 gives 4300, which fits after compaction even though 8300 does not.
            if (sinkLimit + byteCount - sinkPos > 8192) {
               Failure.throwIllegalArgument();
               return;
            }

            ArraysKt.q(sinkData, sinkData, sinkPos, sinkLimit);
            // Rebases the indices so the readable range starts at 0 and the write position is the
            // unread count.
            sinkLimit = sink.limit - sink.pos;
            sink.limit = sinkLimit;
            sink.pos = 0;
         }

         // Copies this segment's bytes [pos, pos+byteCount) into the sink at its limit, then
         // advances both segments' counters.
         ArraysKt.copyInto(this.data, sinkData, sinkLimit, this.pos, this.pos + byteCount);
         sink.limit += byteCount;
         this.pos += byteCount;
         return;
      }
      // A non-owner sink always fails here.
      CoroutineErrors.throwIllegalState("only owner can write");
   }
}
