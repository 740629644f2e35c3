/*
 * Resetting, reading and updating an object's int-array state.
 */
package unnamed;

public interface StateCallback {
    void reset();
    int[] getState();

    boolean onStateChange(int[] state);

}
