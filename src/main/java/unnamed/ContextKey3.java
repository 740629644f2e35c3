/*
 * Singleton key for looking up one element in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey3 implements CoroutineContext.Key {
    public static final ContextKey3 instance = new ContextKey3();
}
