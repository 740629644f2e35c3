/*
 * One object serving two roles, a double transform for Rgb and an activity result callback, both
 * routed by the kind given at construction and both receiving the same captured Function1.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.jvm.functions.Function1;

public final class DispatchingCallback implements ActivityResultCallback, DoubleFunction {
    public final int kind;
    public final Function1 transform;

    public DispatchingCallback(Function1 transform, int kind) {
        this.kind = kind;
        this.transform = transform;
    }

    @Override
    public final double invoke(double value) {
        // Kinds 2, 3 and 4 pick h, e and b; every other kind, including 0 and 1, falls to g.
        switch (this.kind) {
            case 2:
                return Rgb.h(this.transform, value);
            case 3:
                return Rgb.e(this.transform, value);
            case 4:
                return Rgb.b(this.transform, value);
            default:
                return Rgb.g(this.transform, value);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Only kind 0 reaches a; kinds 1 through 4 and all other values reach b.
        switch (this.kind) {
            case 0:
                ActivityResultCallerKt.a(result, this.transform);
                return;
            default:
                ActivityResultCallerKt.b(result, this.transform);
                return;
        }
    }
}
