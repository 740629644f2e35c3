/*
 * Anchor callback that resets the path builder and adds an arc scaled by radius × interpolation,
 * passing 180 and 90 as its angle arguments.
 */
package unnamed;

public class HalfArcSegment extends AnchorCallback {

    public final float size;

    public HalfArcSegment() {
        size = -1.0f;
    }

    @Override
    public final void onAnchor(PathBuilder2 pathBuilder2, float interpolation, float radius) {
        pathBuilder2.reset(0.0f, radius * interpolation, 180.0f, 90.0f);
        pathBuilder2.arcTo(0.0f, 0.0f, radius * 2.0f * interpolation, 2.0f * radius * interpolation, 180.0f, 90.0f);
    }
}
