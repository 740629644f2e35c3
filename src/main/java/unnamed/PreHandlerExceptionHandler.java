/*
 * A coroutine exception handler, registered under ContextKey3.instance. On API 26 and 27 it passes
 * each exception to the handler returned by a reflective call to
 * Thread.getUncaughtExceptionPreHandler; on other levels it does nothing. The Method is looked up
 * once and cached.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object itself until the first lookup, then the Method that was found, or null, so
     * a failed lookup is not retried.
     */
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(ContextKey3.instance);
        this._preHandler = this;
    }

    @Override  // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // The pre-handler is only consulted on API 26 and 27
            if(26 <= sdkInt && sdkInt < 28) {
                Object preHandler = this._preHandler;
                Method method0;
                if(preHandler != this) {
                    method0 = (Method)preHandler;
                }
                else {
                    try {
                        method0 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                        // The method is invoked with a null receiver below, so anything that is
                        // not public and static is discarded.
                        if(!Modifier.isPublic(method0.getModifiers()) || !Modifier.isStatic(method0.getModifiers())) {
                            method0 = null;
                        }
                    }
                    catch(Throwable unused_ex) {
                        method0 = null;
                    }
                    this._preHandler = method0;
                }
                Object object1;
                if(method0 != null) {
                    object1 = method0.invoke(null, null);
                }
                else {
                    object1 = null;
                }
                // Only a returned UncaughtExceptionHandler is called; a null or any other result
                // is ignored.
                Thread.UncaughtExceptionHandler thread$UncaughtExceptionHandler0 = object1 instanceof Thread.UncaughtExceptionHandler ? ((Thread.UncaughtExceptionHandler)object1) : null;
                if(thread$UncaughtExceptionHandler0 != null) {
                    thread$UncaughtExceptionHandler0.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch(Throwable throwable) {
            // Any throwable that reaches here is rethrown as it is, even if checked; this includes
            // an InvocationTargetException from the reflective call and anything the handler
            // throws.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown with no cast
        // check; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
