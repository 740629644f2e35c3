/*
 * Static wrappers around newer Android platform APIs (back-invoked callbacks, accessibility
 * listeners, boring text layouts, package info flags, ICU hour cycles and editor bounds), so
 * callers reach them through one class.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidApiCompat {
    /**
     * Plain cast: an object of any other type throws ClassCastException.
     */
    public static final OnBackInvokedCallback asBackInvokedCallback(Object object) {
        return (OnBackInvokedCallback)object;
    }

    public static final AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateListener(Object object) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener)object;
    }

    /**
     * bl2 is moved after truncateAt and n2 to follow the BoringLayout constructor's parameter
     * order, where the last boolean is the fallback line spacing flag.
     */
    public static final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int n, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean bl, boolean bl2, TextUtils.TruncateAt truncateAt, int n2) {
        return new BoringLayout(charSequence, textPaint, n, alignment, f, f2, metrics, bl, truncateAt, n2, bl2);
    }

    public static final PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // Zero means no package info flags are set.
        return PackageManager.PackageInfoFlags.of((long)0L);
    }

    /**
     * Returns the constant's ordinal, its position among the HourCycle constants, not the number
     * 11; the three getters below follow the same rule.
     */
    public static final int getHourCycle11() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static final int getHourCycle12() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static final int getHourCycle23() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static final int getHourCycle24() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static final BoringLayout.Metrics isBoringLayout(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null for metrics; the result is null when the
        // text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static final EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Priority 1000000 is above the default priority 0, so this callback is asked before
     * default-priority ones.
     */
    public static final void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
