/*
 * Animatable Property exposing a CircularRevealView's reveal info, so an animator can drive the
 * reveal by reading and writing CircularRevealInfo values.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    /**
     * Shared instance, with CircularRevealInfo as its value type.
     */
    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(CircularRevealInfo.class, "circularReveal");

    @Override // android.util.Property
    public final Object get(Object target) {
        return ((CircularRevealView) target).getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        ((CircularRevealView) target).setRevealInfo((CircularRevealInfo) value);
    }

    public CircularRevealProperty(Class cls, String str) {
        super(cls, str);
    }
}
