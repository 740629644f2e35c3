/*
 * A Future that also accepts a listener, given as a Runnable together with the Executor that the
 * Runnable is to be run on.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable runnable0, Executor executor1);
}
