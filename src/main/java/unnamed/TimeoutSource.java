/*
 * Byte source with two modes set by its constructor. Mode 0 wraps another jv0 so each read and
 * close runs between enter and exit on an a6, and a call that overruns becomes that a6's timeout
 * exception. Mode 1 pulls bytes from an InputStream into the za buffer's segments after checking
 * the vz0 deadline. Checked exceptions leave through sneakyThrow because these overrides declare
 * none.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

public final class TimeoutSource implements jv0 {
    public final int mode;
    public final Object delegate;
    public final Object partner;

    /**
     * Mode 0: delegate holds the a6 and partner the wrapped source.
     */
    public TimeoutSource(a6 taskRunner, jv0 rawSource) {
        this.mode = 0;
        this.delegate = taskRunner;
        this.partner = rawSource;
    }

    @Override
    public final void close() {
        try {
            switch (this.mode) {
                case 0:
                    a6 taskRunner = (a6) this.delegate;
                    Closeable rawSource = (jv0) this.partner;
                    taskRunner.enter();
                    try {
                        try {
                            rawSource.close();
                            Unit unit = Unit.INSTANCE;
                        } catch (IOException e) {
                            // If exit reports a timeout, the IOException is replaced by a timeout
                            // exception that wraps it; otherwise it is rethrown as is.
                            throw taskRunner.exit() ? taskRunner._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        taskRunner.exit();
                        throw th;
                    }
                    // Even after a clean close, a timeout reported by exit still throws, with no
                    // cause attached.
                    if (taskRunner.exit()) {
                        throw taskRunner._access$newTimeoutException(null);
                    }
                    return;
                // Mode 1 closes the stream directly, with no deadline check.
                default:
                    ((InputStream) this.delegate).close();
                    return;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Mode 1: delegate holds the stream and partner the timeout.
     */
    public TimeoutSource(InputStream inputStream, vz0 timeout) {
        this.mode = 1;
        this.delegate = inputStream;
        this.partner = timeout;
    }

    @Override
    public final long read(za buffer, long byteCount) {
        try {
            switch (this.mode) {
                case 0:
                    a6 taskRunner = (a6) this.delegate;
                    jv0 rawSource = (jv0) this.partner;
                    taskRunner.enter();
                    long read;
                    try {
                        try {
                            // lets the IOException handler below compile; the source does not declare it
                            if (false) {
                                throw (IOException) null;
                            }
                            read = rawSource.read(buffer, byteCount);
                        } catch (IOException e) {
                            throw taskRunner.exit() ? taskRunner._access$newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        taskRunner.exit();
                        throw th;
                    }
                    // A late timeout throws even though bytes were read, so the count is not
                    // returned.
                    if (taskRunner.exit()) {
                        throw taskRunner._access$newTimeoutException(null);
                    }
                    return read;
                default:
                    // A zero request returns 0 without touching the stream or the deadline.
                    if (byteCount == 0) {
                        return 0;
                    }
                    if (byteCount < 0) {
                        Errors.fail(Strings.concat("byteCount < 0: ", byteCount));
                        return 0;
                    }
                    try {
                        ((vz0) this.partner).throwIfReached();
                        ByteSegment segment = buffer.Q(1);
                        // Reads at most the request and the room left below 8192 in the segment:
                        // with limit 8000 and byteCount 1000, at most 192 bytes are read, and the
                        // stream may return fewer.
                        int bytesRead = ((InputStream) this.delegate).read(segment.data, segment.limit, (int) Math.min(byteCount, (long) (8192 - segment.limit)));
                        if (bytesRead == -1) {
                            // At end of stream, a segment that received nothing (pos equals limit)
                            // is popped and passed to fq0.a before -1 is returned.
                            if (segment.pos == segment.limit) {
                                buffer.a = segment.pop();
                                fq0.a(segment);
                            }
                            return -1;
                        }
                        segment.limit += bytesRead;
                        long count = (long) bytesRead;
                        buffer.b_3 += count;
                        return count;
                    } catch (AssertionError e) {
                        // AssertionErrors that IoErrors.isIoFailure accepts become IOException;
                        // any other propagates unchanged.
                        if (IoErrors.isIoFailure(e)) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final vz0 timeout() {
        // Mode 0 acts as its own timeout through the a6; mode 1 returns the vz0 given at
        // construction.
        switch (this.mode) {
            case 0:
                return (a6) this.delegate;
            default:
                return (vz0) this.partner;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "AsyncTimeout.source(" + ((jv0) this.partner) + ')';
            default:
                return "source(" + ((InputStream) this.delegate) + ')';
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
