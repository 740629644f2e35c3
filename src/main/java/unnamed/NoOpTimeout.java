/*
 * Timeout that never expires: setting a deadline or a timeout returns this same object, and
 * throwIfReached never throws; timeout still rejects a null TimeUnit through getClass.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends SinkTimeout {
    @Override
    public final SinkTimeout deadlineNanoTime(long j) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final SinkTimeout timeout(long j, TimeUnit timeUnit) {
        timeUnit.getClass();
        return this;
    }
}
