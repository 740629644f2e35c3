/*
 * Disposal callback for a Compose effect whose kind picks the cleanup. Kind 0 treats target as a
 * Handler and callback as a DispatchRunnable, and any other kind treats them as a Lifecycle and
 * its observer.
 */
package unnamed;

import android.os.Handler;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;

public final class DisposableCallback implements DisposableEffectResult {
    public final int kind;
    public final Object target;
    public final Object callback;

    public DisposableCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.callback;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Handler handler = (Handler) obj2;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) obj;
                // Removing the pending post first and then calling run directly makes the runnable
                // execute once, now, instead of later from the handler.
                handler.removeCallbacks(dispatchRunnable);
                dispatchRunnable.run();
                return;
            default:
                Lifecycle lifecycle = (Lifecycle) obj2;
                // A null lifecycle leaves no observer to remove, so disposal does nothing.
                if (lifecycle != null) {
                    lifecycle.removeObserver((EffectLifecycleObserver) obj);
                    return;
                }
                return;
        }
    }
}
