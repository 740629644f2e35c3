/*
 * Value animation listener whose computed end value is always 0.
 */
package unnamed;

public final class NoOffsetStrategy extends ValueAnimationListener {
    @Override
    public final float computeEndValue() {
        return 0.0f;
    }

    public NoOffsetStrategy(FabImplLollipop fabImplLollipop) {
        super(fabImplLollipop);
    }
}
