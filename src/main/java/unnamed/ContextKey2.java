/*
 * Coroutine context key that passes a base key and a safe-cast function straight to
 * AbstractCoroutineContextKey.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextKey;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ContextKey2 extends AbstractCoroutineContextKey {
    public ContextKey2(CoroutineContext.Key key, Function1 safeCast) {
        super(key, safeCast);
    }
}
