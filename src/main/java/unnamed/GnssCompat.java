/*
 * Static helpers around platform APIs: building a LocaleSpan, casting and calling a GNSS
 * measurements callback, reading the first locale, and shutting down an executor. The shutdown
 * helper blocks until the executor terminates, while keeping the caller's interrupt status.
 */
package unnamed;

import android.location.GnssMeasurementsEvent;
import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class GnssCompat {

    public static LocaleSpan toLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static GnssMeasurementsEvent.Callback asCallback(Object o) {
        return (GnssMeasurementsEvent.Callback) o;
    }

    public static Class callbackClass() {
        return GnssMeasurementsEvent.Callback.class;
    }

    public static void dispatchMeasurements(GnssMeasurementsEvent.Callback callback, GnssMeasurementsEvent gnssMeasurementsEvent) {
        callback.onGnssMeasurementsReceived(gnssMeasurementsEvent);
    }

    public static Locale firstLocale(LocaleList localeList) {
        // Reads index 0 of the list.
        return localeList.get(0);
    }

    public static void shutdownAndAwait(ExecutorService executorService) {
        // The common pool is left running on newer SDKs.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) return;
        boolean isTerminated = executorService.isTerminated();
        // An executor that is already terminated needs no shutdown.
        if (isTerminated) return;
        executorService.shutdown();
        boolean interrupted = false;
        // Waits up to one day per attempt and repeats until the executor reports termination.
        while (!isTerminated) {
            try {
                isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                // Only the first interrupt escalates to shutdownNow; later interrupts just
                // continue the wait.
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt that was swallowed while waiting.
            Thread.currentThread().interrupt();
        }
    }
}
