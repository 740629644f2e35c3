/*
 * Captures the arguments of a progress indicator call so Compose can run it again later with a new
 * Composer. Three constructors, told apart only by parameter order, fix kind 0, 1 or 2. invoke
 * forwards the same captured values to ProgressIndicatorKt.g, i or d respectively, adding the
 * Composer and the int passed in.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {

    /**
     * Set only by the constructor that was chosen. The (Modifier, long, long, int, float, ...)
     * overload gives 0, (float, Modifier, ...) gives 1, and (Modifier, long, float, ...) gives 2.
     */
    public final int kind;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int strokeCap;
    public final int changedBits;
    public final int defaultBits;

    public ProgressIndicatorLambda(Modifier modifier, long l, long l2, int n, float f, int n2, int n3) {
        this.kind = 0;
        this.modifier = modifier;
        this.color = l;
        this.trackColor = l2;
        this.strokeCap = n;
        this.progress = f;
        this.changedBits = n2;
        this.defaultBits = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // The captured change and default flags are passed ahead of the Composer, and the
                // int from invoke goes last.
                return ProgressIndicatorKt.g(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedBits, this.defaultBits, composer, n);
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProgressIndicatorKt.i(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedBits, this.defaultBits, composer, n);
            }
            // Only kind 2 reaches this branch, because the constructors set no values other than
            // 0, 1 and 2.
            default: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return ProgressIndicatorKt.d(this.progress, this.modifier, this.color, this.trackColor, this.strokeCap, this.changedBits, this.defaultBits, composer, n);
            }
        }
    }

    /**
     * Differs from the kind-0 overload only in where the float sits, so argument order alone
     * decides which delegate runs.
     */
    public ProgressIndicatorLambda(Modifier modifier, long l, float f, long l2, int n, int n2, int n3) {
        this.kind = 2;
        this.modifier = modifier;
        this.color = l;
        this.progress = f;
        this.trackColor = l2;
        this.strokeCap = n;
        this.changedBits = n2;
        this.defaultBits = n3;
    }

    public ProgressIndicatorLambda(float f, Modifier modifier, long l, long l2, int n, int n2, int n3) {
        this.kind = 1;
        this.progress = f;
        this.modifier = modifier;
        this.color = l;
        this.trackColor = l2;
        this.strokeCap = n;
        this.changedBits = n2;
        this.defaultBits = n3;
    }
}
