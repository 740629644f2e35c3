/*
 * Captures the eleven arguments of a Material3 top app bar call so Compose can re-run it as a
 * Function2 of a composer and an Integer. Kind 0 forwards them to AppBarKt.j and any other value
 * to AppBarKt.z. Both calls take the arguments in the same order, followed by the composer and the
 * unboxed Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarLambda implements Function2 {
    /**
     * Kind only picks the target; both branches pass identical arguments, so moving a field's
     * position means changing both calls.
     */
    public final int kind;

    public final Function2 navigationIcon;

    public final Modifier modifier;

    public final Function2 actions;

    public final Function3 title;

    /**
     * collapsedHeight and expandedHeight are passed as the fifth and sixth arguments, in that
     * order.
     */
    public final float collapsedHeight;

    public final float expandedHeight;

    public final WindowInsets windowInsets;

    public final TopAppBarColors colors;

    public final TopAppBarScrollBehavior scrollBehavior;

    /**
     * changedFlags and defaultFlags are forwarded as stored. Unlike the lambdas that call
     * updateChangedFlags, no bit is set or normalised here.
     */
    public final int changedFlags;

    public final int defaultFlags;

    /**
     * Constructor arguments are stored as given, and the caller chooses kind.
     */
    public TopAppBarLambda(Function2 navigationIcon, Modifier modifier, Function2 actions, Function3 title, float collapsedHeight, float expandedHeight,
        WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.navigationIcon = navigationIcon;
        this.modifier = modifier;
        this.actions = actions;
        this.title = title;
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A null second argument makes this unboxing throw NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                return AppBarKt.j(this.navigationIcon, this.modifier, this.actions, this.title, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AppBarKt.z(this.navigationIcon, this.modifier, this.actions, this.title, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, this.changedFlags, this.defaultFlags, composer2, intValue2);
        }
    }
}
