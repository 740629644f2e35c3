/*
 * Function0 that reads from a Recomposer through its member f or a, chosen by variant.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;

import kotlin.jvm.functions.Function0;

public final class RecomposerStateProvider
implements Function0 {
    // Selects which recomposer accessor invoke() calls.
    public final int variant;
    public final Recomposer recomposer;

    public RecomposerStateProvider(Recomposer recomposer, int variant) {
        this.variant = variant;
        this.recomposer = recomposer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Recomposer.f(this.recomposer);
            // Every variant other than 0 takes this branch.
            default:
                return Recomposer.a(this.recomposer);
        }
    }
}
