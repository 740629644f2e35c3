/*
 * Supplies one fling velocity limit from a ViewConfiguration as a boxed Integer: mode 0 yields the
 * scaled maximum fling velocity, and any other mode yields the scaled minimum.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int mode;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int mode) {
        this.mode = mode;
        this.configuration = viewConfiguration;
    }

    @Override // androidx.core.util.Supplier
    public final Object get() {
        int scaledMinimumFlingVelocity;
        int mode = this.mode;
        ViewConfiguration viewConfiguration = this.configuration;
        // The value is read on each get call rather than cached.
        switch (mode) {
            case 0:
                scaledMinimumFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
                return Integer.valueOf(scaledMinimumFlingVelocity);
            default:
                scaledMinimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
                return Integer.valueOf(scaledMinimumFlingVelocity);
        }
    }
}
