/*
 * Static helpers that return platform ColorSpace.Named constants as enum ordinals, plus one that
 * reads the alpha component of an android.graphics.Color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorSpace;

public abstract class ColorSpaceIds {
    public static int linearSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_SRGB.ordinal();
    }

    /**
     * Index 3 is alpha only when the colour's space has three colour components, since
     * android.graphics.Color keeps alpha after them.
     */
    public static float alpha(Color obj) {
        return obj.getComponent(3);
    }

    public static int cieXyzOrdinal() {
        return ColorSpace.Named.CIE_XYZ.ordinal();
    }

    public static int dciP3Ordinal() {
        return ColorSpace.Named.DCI_P3.ordinal();
    }

    public static int displayP3Ordinal() {
        return ColorSpace.Named.DISPLAY_P3.ordinal();
    }

    public static int extendedSrgbOrdinal() {
        return ColorSpace.Named.EXTENDED_SRGB.ordinal();
    }

    public static int linearExtendedSrgbOrdinal() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal();
    }
}
