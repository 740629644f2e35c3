/*
 * Immutable holder of two int values, typed as MarkerInterface.
 */
package unnamed;

public final class IntPair implements MarkerInterface {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
