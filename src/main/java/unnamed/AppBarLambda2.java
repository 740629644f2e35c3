/*
 * Packages the arguments of a top app bar call into a two-argument function that Compose can call
 * again during recomposition. The constructor captures content, modifier, navigation icon,
 * actions, insets, colors, scroll behavior and two int flag words. invoke supplies the Composer
 * and the int passed as its second argument, and kind picks which AppBarKt entry receives
 * everything.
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

public final class AppBarLambda2 implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final Function2 navigationIcon;
    public final Function3 actions;
    public final WindowInsets windowInsets;
    public final TopAppBarColors colors;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final int flagsB;
    public final int flagsA;
    public final int kind;

    /**
     * flagsA and flagsB arrive in this order and are handed to AppBarKt in the same order,
     * whatever order the fields are declared in.
     */
    public AppBarLambda2(final Function2 content, final Modifier modifier, final Function2 navigationIcon, final Function3 actions, final WindowInsets windowInsets,
            final TopAppBarColors colors, final TopAppBarScrollBehavior scrollBehavior, final int flagsA, final int flagsB, final int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.windowInsets = windowInsets;
        this.colors = colors;
        this.scrollBehavior = scrollBehavior;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // kind 0 goes to s, 1 to c, 2 to h and any other value to k, and the callee's return value
        // is passed back unchanged. A first argument that is not a Composer fails its cast with
        // ClassCastException, and a null second argument fails the unboxing to int.
        switch (this.kind) {
            default: {
                return AppBarKt.k(this.content, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 2: {
                return AppBarKt.h(this.content, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 1: {
                return AppBarKt.c(this.content, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
            case 0: {
                return AppBarKt.s(this.content, this.modifier, this.navigationIcon, this.actions, this.windowInsets, this.colors, this.scrollBehavior, this.flagsA, this.flagsB, (Composer)o, (int)o2);
            }
        }
    }
}
