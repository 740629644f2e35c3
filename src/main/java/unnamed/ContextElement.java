/*
 * Base for coroutine context elements that all register under the single shared KEY. As a result,
 * a context holds at most one such element at a time.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class ContextElement extends AbstractCoroutineContextElement {
   public static final ContextKey KEY = new ContextKey();

   protected ContextElement() {
      super(KEY);
   }
}
