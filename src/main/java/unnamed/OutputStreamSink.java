/*
 * Sink that drains buffer segments into an OutputStream, checking the timeout before each chunk,
 * and forwards flush and close to the stream. Any exception, checked ones included, is rethrown
 * unchecked.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
   public final OutputStream stream;
   public final Timeout timeout;

   public OutputStreamSink(OutputStream stream, Timeout timeout) {
      this.stream = stream;
      this.timeout = timeout;
   }

   @Override
   public final void write(Buffer source, long byteCount) {
      try {
         // byteCount must lie within 0 to source.size, or the check throws before anything is
         // written.
         Util.checkOffsetAndCount(source.size, 0L, byteCount);

         while (byteCount > 0L) {
            this.timeout.throwIfReached();
            ByteSegment seg = source.head;
            // Writes at most what the head segment holds. For example, 10000 bytes requested with
            // 8192 readable in the head writes 8192, then loops for the remaining 1808 bytes.
            int toCopy = (int)Math.min(byteCount, (long)(seg.limit - seg.pos));
            this.stream.write(seg.data, seg.pos, toCopy);
            seg.pos = seg.pos + toCopy;
            byteCount -= (long)toCopy;
            // Size shrinks after each chunk, so the buffer stays consistent if a later write
            // throws.
            source.size -= (long)toCopy;
            // A fully read segment is unlinked, its successor becomes the head, and it is returned
            // to the pool.
            if (seg.pos == seg.limit) {
               source.head = seg.pop();
               SegmentPool.recycle(seg);
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final void flush() {
      try {
         this.stream.flush();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final void close() {
      try {
         this.stream.close();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Timeout timeout() {
      return this.timeout;
   }

   @Override
   public final String toString() {
      return "sink(" + this.stream + ')';
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
