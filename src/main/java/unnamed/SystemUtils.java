/*
 * Two static pass-throughs: one returns the ICU TimeZone for UTC, and the other registers a
 * GnssStatus.Callback on the given LocationManager.
 */
package unnamed;

import android.icu.util.TimeZone;
import android.location.GnssStatus;
import android.location.LocationManager;

public abstract class SystemUtils {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void registerGnssCallback(LocationManager locationManager, GnssStatus.Callback gnssStatus$Callback) {
        locationManager.registerGnssStatusCallback(gnssStatus$Callback);
    }
}
