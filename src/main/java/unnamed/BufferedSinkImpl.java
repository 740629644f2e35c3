/*
 * Buffers writes in memory and passes them to a wrapped Sink in whole segments. Each write method
 * checks the closed flag, appends to the shared Buffer, then calls emitCompleteSegments, which
 * forwards only the bytes counted by completeSegmentByteCount, so a partly filled tail stays
 * buffered. flush pushes every buffered byte, including that tail, and then flushes the sink.
 * close does the same push once and then closes the sink. After close, the closed flag makes the
 * write, emit and flush methods report "closed" through Failures.fail instead of touching the
 * buffer.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements ByteSink {
    /**
     * Set only by close, after the final write and the sink close have both been tried; isOpen
     * returns its negation.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Bytes appended here reach sink only through emitCompleteSegments, flush or close.
     */
    public final Buffer buffer = new Buffer();

    public BufferedSinkImpl(Sink sink) {
        // getClass forces a NullPointerException for a null sink before the field is assigned.
        sink.getClass();
        this.sink = sink;
    }

    @Override
    public ByteSink writeHexadecimalUnsignedLong(long value) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeHexadecimalUnsignedLong(value);
        // Called after every append so completed segments move to the sink right away instead of
        // piling up until flush.
        emitCompleteSegments();
        return this;
    }

    @Override
    public OutputStream outputStream() {
        return new BufferOutputStream(this, 1);
    }

    @Override
    public void close() {
        try {
            Sink sink = this.sink;
            // A second close does nothing, because closed is already true.
            if (!this.closed) {
                Throwable error;
                // Flush what is buffered, then close the sink, keeping the first failure
                try {
                    Buffer buffer = this.buffer;
                    long size = buffer.size;
                    if (size > 0L) {
                        sink.write(buffer, size);
                    }
                    error = null;
                } catch (Throwable t) {
                    error = t;
                }
                // The sink is closed even when the final write failed. A close failure is kept
                // only if the write succeeded, so the earlier error is the one thrown.
                try {
                    sink.close();
                } catch (Throwable t) {
                    if (error == null) {
                        error = t;
                    }
                }
                // Marked closed before any error is rethrown, so a failed close is not retried by
                // a later call.
                this.closed = true;
                if (error != null) {
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable from write or close leave a method that declares
            // none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void flush() {
        if (this.closed) {
            Failures.fail("closed");
            return;
        }
        Buffer buffer = this.buffer;
        long size = buffer.size;
        Sink sink = this.sink;
        // With an empty buffer the write is skipped, but the sink is still flushed.
        if (size > 0) {
            sink.write(buffer, size);
        }
        sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public Buffer getBuffer() {
        return this.buffer;
    }

    @Override
    public ByteSink writeUtf8CodePoint(int codePoint) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeUtf8CodePoint(codePoint);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink emitCompleteSegments() {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        Buffer buffer = this.buffer;
        // If completeSegmentByteCount returns 0, nothing is written and all bytes wait for a later
        // emit, flush or close.
        long byteCount = buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.write(buffer, byteCount);
        }
        return this;
    }

    @Override
    public ByteSink writeUtf8(String string) {
        // A null string fails here, before the closed check.
        string.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink write(ByteString byteString) {
        byteString.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.write(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink writeUtf8(String string, int i, int i2) {
        string.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeUtf8(string, i, i2);
        emitCompleteSegments();
        return this;
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public ByteSink writeDecimalLong(long j) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeDecimalLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink write(byte[] bArr) {
        bArr.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        int length = bArr.length;
        this.buffer.writeBytes(bArr, 0, length);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink writeByte(int value) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeByte(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink writeInt(int value) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeInt(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public ByteSink writeShort(int value) {
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeShort(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public long writeAll(RawSource source) {
        source.getClass();
        long j = 0;
        while (true) {
            // Reads up to 8192 bytes per pass straight into the shared buffer; -1 ends the loop.
            // For example, reads of 8192, 100 and then -1 return 8292.
            long read = source.read(this.buffer, 8192);
            if (read == -1) {
                return j;
            }
            j += read;
            emitCompleteSegments();
        }
    }

    @Override
    public void write(Buffer source, long j) {
        source.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return;
        }
        // Moves j bytes from source into this buffer, then forwards any completed segments.
        this.buffer.write(source, j);
        emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return 0;
        }
        // Returns the count the buffer took from byteBuffer rather than this, since the method
        // returns an int.
        int written = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return written;
    }

    @Override
    public ByteSink write(byte[] bArr, int offset, int byteCount) {
        bArr.getClass();
        if (this.closed) {
            Failures.fail("closed");
            return null;
        }
        this.buffer.writeBytes(bArr, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter erases to Throwable, so the given throwable is thrown
        // unchanged. The RuntimeException return type is never produced; it only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
