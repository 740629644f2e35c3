/*
 * Cancellation exception carrying the TimeoutCoroutine that raised it; the field is transient, so
 * serialization leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellation extends CancellationException {
    public final transient CoroutineJob job;

    public CoroutineCancellation(String str, TimeoutCoroutine timeoutCoroutine) {
        super(str);
        this.job = timeoutCoroutine;
    }
}
