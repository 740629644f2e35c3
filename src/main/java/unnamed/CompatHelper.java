/*
 * Static wrappers for two platform calls: marking a view important for autofill, and choosing an
 * activity's launch display.
 */
package unnamed;

import android.app.ActivityOptions;
import android.view.View;

public abstract class CompatHelper {
    public static void setImportantForAutofill(View target) {
        target.setImportantForAutofill(1);
    }

    public static void setLaunchDisplayId(ActivityOptions opts, int displayId) {
        opts.setLaunchDisplayId(displayId);
    }
}
