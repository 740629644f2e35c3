/*
 * Empty CoroutineContext.Key implementation; its instances serve as identity keys for context
 * elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key {}
