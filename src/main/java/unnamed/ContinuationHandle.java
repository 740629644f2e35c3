/*
 * Extends a coroutine Continuation with calls to test whether it is active, resume it directly or
 * in two token-based steps, cancel it with a cause, and register a cancellation handler.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public interface ContinuationHandle extends Continuation {
    boolean isActive();
    MultiPurposeListener tryResume(Object token, Function3 onCancellation);
    void completeResume(Object token, Function3 onCancellation);
    void resume(Object value);
    boolean cancel(Throwable cause);
    void invokeOnCancellation(Function1 handler);
}
