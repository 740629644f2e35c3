/*
 * Coroutine context element registered under the shared static Key, carrying a mutable active flag
 * that starts false.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class ContextElementWithFlag extends AbstractCoroutineContextElement {
    public static final FlagElementKey Key = new FlagElementKey();
    public boolean active;
    
    public ContextElementWithFlag() {
        super(Key);
    }
}
