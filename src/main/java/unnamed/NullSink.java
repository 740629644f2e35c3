/*
 * Sink whose close and flush do nothing and whose timeout is Timeout.NONE.
 */
package unnamed;

// Sink that discards everything written to it.
public final class NullSink implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        // Skipping advances the source buffer, so callers see byteCount bytes consumed just as
        // with a sink that stores them.
        source.skip(byteCount);
    }
}
