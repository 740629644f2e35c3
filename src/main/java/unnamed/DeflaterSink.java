/*
 * Compresses everything written to it with a Deflater and places the output in a
 * BufferedSinkImpl's buffer. write feeds the deflater one source segment at a time and drains it
 * through emitDeflated after each segment. flush drains with a sync flush before flushing
 * downstream, and close finishes the stream, ends the deflater and closes the downstream sink.
 * After close, the ended deflater makes later writes fail with the IOException raised in
 * emitDeflated.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    public boolean closed;
    public final Deflater deflater;
    public final BufferedSinkImpl sink;

    public DeflaterSink(BufferedSinkImpl sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    /**
     * Writes deflater output directly into the tail segment of the downstream buffer. It loops
     * until deflate produces nothing and needsInput is true, so a zero result without needsInput
     * runs the loop again.
     */
    public final void emitDeflated(boolean syncFlush) {
        int deflate;
        BufferedSinkImpl bufferedSinkImpl = this.sink;
        Buffer buffer = bufferedSinkImpl.buffer;
        while (true) {
            ByteSegment segment = buffer.writableSegment(1);
            byte[] data = segment.data;
            int limit = segment.limit;
            int remaining = 8192 - limit;
            Deflater deflater = this.deflater;
            try {
                if (syncFlush) {
                    // Mode 2 is Deflater.SYNC_FLUSH, which pushes out all pending compressed data
                    // so a reader can decode everything written so far.
                    deflate = deflater.deflate(data, limit, remaining, 2);
                } else {
                    deflate = deflater.deflate(data, limit, remaining);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            if (deflate > 0) {
                segment.limit += deflate;
                buffer.size += deflate;
                bufferedSinkImpl.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A tail segment that received no bytes is unlinked and returned to the pool, so
                // no empty segment stays in the buffer.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                    return;
                }
                return;
            }
        }
    }

    @Override // unnamed.Sink, java.io.Flushable
    public final void flush() {
        emitDeflated(true);
        this.sink.flush();
    }

    @Override // unnamed.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        Throwable th;
        Deflater deflater = this.deflater;
        BufferedSinkImpl sink = this.sink;
        if (this.closed) {
            return;
        }
        // Every step runs even if an earlier one failed, and only the first failure is rethrown,
        // after closed is set.
        try {
            deflater.finish();
            emitDeflated(false);
            th = null;
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            deflater.end();
        } catch (Throwable th3) {
            if (th == null) {
                th = th3;
            }
        }
        try {
            sink.close();
        } catch (Throwable th4) {
            if (th == null) {
                th = th4;
            }
        }
        this.closed = true;
        if (th != null) {
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.Sink
    public final void write(Buffer buffer, long j) {
        buffer.getClass();
        // Throws before anything is consumed if j is negative or larger than buffer.size.
        Util.checkOffsetAndCount(buffer.size, 0L, j);
        while (j > 0) {
            ByteSegment byteSegment = buffer.head;
            byteSegment.getClass();
            // At most one segment is handled per pass: j = 10000 with a full 8192-byte head takes
            // 8192 bytes, then 1808.
            int iMin = (int) Math.min(j, byteSegment.limit - byteSegment.pos);
            this.deflater.setInput(byteSegment.data, byteSegment.pos, iMin);
            emitDeflated(false);
            long j2 = iMin;
            buffer.size -= j2;
            int i = byteSegment.pos + iMin;
            byteSegment.pos = i;
            if (i == byteSegment.limit) {
                buffer.head = byteSegment.pop();
                SegmentPool.recycle(byteSegment);
            }
            j -= j2;
        }
        // Leaves the deflater with no reference to segment arrays that were just returned to the
        // pool.
        this.deflater.setInput(FlowFactory.EMPTY_BYTES, 0, 0);
    }

    @Override // unnamed.Sink
    public final Timeout timeout() {
        return this.sink.sink.timeout();
    }

    @Override
    public final String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
