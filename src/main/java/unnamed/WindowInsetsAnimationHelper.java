/*
 * Static wrappers for platform calls introduced in API 30: reading the SDK extension version, and
 * constructing WindowInsetsAnimation objects and their bounds.
 */
package unnamed;

import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsAnimationHelper {
    public static int getExtensionVersion() {
        // The argument asks for the extension level of the API 30 platform release.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void reset() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
