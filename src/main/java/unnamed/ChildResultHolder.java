/*
 * Holds two arrays of length n, one for values and one for ChildHandles, plus a CoroutineContext
 * and a mutable completedCount that starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;

public final class ChildResultHolder {
    public final CoroutineContext context;
    public final Object[] values;
    public final ChildHandle[] children;
    public int completedCount;

    public ChildResultHolder(int n, CoroutineContext context) {
        this.context = context;
        this.values = new Object[n];
        this.children = new ChildHandle[n];
    }
}
