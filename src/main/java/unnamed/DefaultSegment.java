/*
 * Concrete ResourceHolder marked as a SegmentMarker; it only passes its index to the superclass.
 */
package unnamed;

public final class DefaultSegment extends ResourceHolder implements SegmentMarker {

    public DefaultSegment(int index) {
        super(index);
    }

}
