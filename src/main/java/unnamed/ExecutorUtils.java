/*
 * Small static helpers: one forwards a GNSS measurement status to its callback, and the other
 * shuts an executor down and blocks until it has terminated.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {

    public static void dispatchStatusChanged(GnssMeasurementsEvent.Callback callback, int status) {
        callback.onStatusChanged(status);
    }

    public static void shutdownAndAwait(ExecutorService executor) {
        // The shared common pool is left running on newer platforms
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean shuttingDownFinished = executor.isTerminated();
        if (shuttingDownFinished) {
            return;
        }
        // Tasks already submitted still run, but no new ones are accepted.
        executor.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until termination. The first interrupt escalates to shutdownNow
        // and later ones are ignored; the interrupt flag is restored afterwards so callers still
        // see it.
        while (!shuttingDownFinished) {
            try {
                shuttingDownFinished = executor.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
