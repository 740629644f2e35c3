/*
 * Wraps a Function1 handler: k always answers false, and l passes the given cause straight to the
 * handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NonCancellableResumer extends l50 {
    public final Function1 handler;

    public NonCancellableResumer(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void l(Throwable cause) {
        this.handler.invoke(cause);
    }
}
