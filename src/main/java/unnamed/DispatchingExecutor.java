/*
 * Runs each runnable on a target picked by kind: 0 posts it to an Android Handler, and any other
 * kind passes it to a Choreographer-based helper. target must match the kind, or execute throws
 * ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {

    public final int kind;

    public final Object target;

    public DispatchingExecutor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable r) {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).post(r);
                break;
            default:
                TextInputServiceAndroid_androidKt.a((Choreographer) this.target, r);
                break;
        }
    }
}
