/*
 * Static helpers: two DateTimeFormatter factories building a new formatter per call, one with
 * milliseconds and one for day-month-year, plus a setter for a JobInfo.Builder's transient extras;
 * warmUp does nothing.
 */
package unnamed;

import android.app.job.JobInfo;
import android.os.Bundle;

import java.time.format.DateTimeFormatter;

public abstract class DateFormats2 {
    public static void warmUp() {
    }

    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    public static void applyTransientExtras(JobInfo.Builder builder, Bundle bundle) {
        builder.setTransientExtras(bundle);
    }
}
