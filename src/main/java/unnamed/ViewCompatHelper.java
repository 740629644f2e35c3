/*
 * Static wrappers that turn off bounds-based width on a StaticLayout builder and set a view's
 * content sensitivity to 1 or 0.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.View;

public abstract class ViewCompatHelper {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void enableContentSensitivity(View view) {
        view.setContentSensitivity(1);
    }

    public static void disableContentSensitivity(View view) {
        view.setContentSensitivity(0);
    }
}
