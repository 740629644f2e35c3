/*
 * Sends an uncaught coroutine exception to the context's CoroutineExceptionHandler when there is
 * one. It falls back to FlowFactory.handleUncaught when there is no handler or the handler itself
 * throws.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoroutineExceptions {
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) coroutineContext.get(ExceptionHandlerKey.instance);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler rethrows the same exception, it is passed on unchanged. A different
            // one is wrapped: for example, if the handler throws IllegalStateException while
            // handling an IOException, the wrapper's cause is the IllegalStateException and the
            // IOException is attached to it as suppressed.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ExceptionsKt.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            FlowFactory.handleUncaught(coroutineContext, th);
            return;
        }
        FlowFactory.handleUncaught(coroutineContext, th);
    }
}
