/*
 * Callback interface that reports a selected CountedNode together with an int value.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(CountedNode countedNode, int i);
}
