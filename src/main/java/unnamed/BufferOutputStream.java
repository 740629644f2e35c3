/*
 * Presents a byte sink as a java.io.OutputStream, with kind choosing how the sink is used. Kind 0
 * treats the sink as a SegmentBuffer and writes straight into it, and flush and close do nothing.
 * Any other kind treats it as a BufferedByteSink: writes are refused once it is closed, and
 * otherwise bytes are appended to its buffer and complete segments are then emitted; flush and
 * close are forwarded. The sink's actual type must match kind, or the casts throw
 * ClassCastException.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
   public final ByteSink sink;
   public final int kind;

   public BufferOutputStream(ByteSink sink, int kind) {
      super();
      this.kind = kind;
      this.sink = sink;
   }

   private void initState() {
   }

   private void resetState() {
   }

   @Override
   public final void close() {
      switch (this.kind) {
         case 0:
            break;
         default:
            ((BufferedByteSink)this.sink).close();
      }
   }

   @Override
   public final void flush() {
      switch (this.kind) {
         case 0:
            break;
         default:
            BufferedByteSink stream = (BufferedByteSink)this.sink;
            // A flush on a closed sink is skipped without any report.
            if (!stream.closed) {
               stream.flush();
            }
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            return this.sink + ".outputStream()";
         default:
            return this.sink + ".outputStream()";
      }
   }

   @Override
   public final void write(byte[] data, int offset, int byteCount) {
      switch (this.kind) {
         case 0:
            ((SegmentBuffer)this.sink).writeBytes(data, offset, byteCount);
            return;
         default:
            // Throws NullPointerException on a null array before the closed check is made.
            data.getClass();
            BufferedByteSink stream = (BufferedByteSink)this.sink;
            if (!stream.closed) {
               stream.buffer.writeBytes(data, offset, byteCount);
               stream.emitCompleteSegments();
            } else {
               Errors.fail("closed");
            }
      }
   }

   @Override
   public final void write(int b) {
      switch (this.kind) {
         case 0:
            ((SegmentBuffer)this.sink).writeByte(b);
            return;
         default:
            BufferedByteSink stream = (BufferedByteSink)this.sink;
            if (!stream.closed) {
               // The cast keeps only the low 8 bits, as OutputStream.write(int) requires: 0x1FF is
               // written as 0xFF.
               stream.buffer.writeByte((byte)b);
               stream.emitCompleteSegments();
            } else {
               Errors.fail("closed");
            }
      }
   }
}
