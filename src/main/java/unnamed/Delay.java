/*
 * Scheduling contract: resume a callback after a delay, or run a block after a timeout and get
 * back a Disposable handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Delay {
   void scheduleResumeAfterDelay(long timeMillis, ResumableCallback callback);

   Disposable invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
