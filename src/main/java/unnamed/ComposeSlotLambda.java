/*
 * One Function2 type serving several composable slots. The variant fixed at construction picks the
 * target. Variants 0–2 pass a Shape to NavigationDrawerKt members t, l and k. Any other variant
 * passes PaddingValues to AppBarKt member H. invoke receives the Composer and the changed flags as
 * boxed arguments and forwards the captured fields with them unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda
implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    /**
     * Holds a Shape for variants 0–2 and PaddingValues otherwise; invoke casts by variant, so the
     * stored type must match it.
     */
    public final Object shapeOrPadding;
    public final WindowInsets windowInsets;
    public final Function3 content;
    /**
     * The changed and defaults masks captured when the lambda is created; they are forwarded as-is
     * on every invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Always sets variant 3, so invoke takes the PaddingValues branch.
     */
    public ComposeSlotLambda(Modifier modifier, long containerColor, long contentColor, float tonalElevation, PaddingValues padding, WindowInsets windowInsets, Function3 content, int changed, int defaults) {
        this.variant = 3;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shapeOrPadding = padding;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Shape shape = (Shape) this.shapeOrPadding;
                Composer composer = (Composer) composerArg;
                // Unboxes the changed flags that the caller passes as an Integer.
                int intValue = (Integer) changedArg;
                return NavigationDrawerKt.t(modifier, shape, containerColor, contentColor, tonalElevation, windowInsets, content, changed, defaults, composer, intValue);
            }
            case 1: {
                Shape shape = (Shape) this.shapeOrPadding;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavigationDrawerKt.l(modifier, shape, containerColor, contentColor, tonalElevation, windowInsets, content, changed, defaults, composer, intValue);
            }
            case 2: {
                Shape shape = (Shape) this.shapeOrPadding;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavigationDrawerKt.k(modifier, shape, containerColor, contentColor, tonalElevation, windowInsets, content, changed, defaults, composer, intValue);
            }
            // Every variant other than 0, 1 and 2 arrives here and needs PaddingValues in
            // shapeOrPadding.
            default: {
                PaddingValues padding = (PaddingValues) this.shapeOrPadding;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return AppBarKt.H(modifier, containerColor, contentColor, tonalElevation, padding, windowInsets, content, changed, defaults, composer, intValue);
            }
        }
    }

    /**
     * Stores a Shape, so the variant given must be 0, 1 or 2 or the default branch's PaddingValues
     * cast fails.
     */
    public ComposeSlotLambda(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.shapeOrPadding = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }
}
