/*
 * One Function2 class serves as the restart callback for two top app bar composables and a Coil
 * subcompose image. Each paired-name field holds either an app-bar argument or an image argument.
 * Two constructors fill the fields in those two layouts. invoke casts every field back to the type
 * its kind expects. It then calls the composable with the stored changed and defaults masks, the
 * Composer and the incoming Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.SubcomposeAsyncImageKt;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda2 implements Function2 {
    /**
     * Kinds 0 and 1 call the two AppBarKt entry points and need the app-bar constructor. Kind 2,
     * or any other value, calls the image composable.
     */
    public final int kind;
    public final Object titleOrScope;
    public final Modifier modifier;
    public final Object navigationIconOrPainter;
    public final Object actionsOrDescription;
    public final Object insetsOrAlignment;
    public final Object colorsOrContentScale;
    /**
     * A single float slot carrying the bar height for kinds 0 and 1 and the image alpha for the
     * image call.
     */
    public final float heightOrAlpha;
    public final Object scrollBehaviorOrColorFilter;
    public final int changed;
    public final int defaults;

    public ComposeSlotLambda2(SubcomposeAsyncImageScope scope, Modifier modifier, Painter painter, String contentDescription,
            Alignment alignment, ContentScale contentScale, float alpha, ColorFilter colorFilter, int changed, int defaults) {
        // This constructor fixes kind at 2, so its instances always take the default image branch.
        this.kind = 2;
        this.titleOrScope = scope;
        this.modifier = modifier;
        this.navigationIconOrPainter = painter;
        this.actionsOrDescription = contentDescription;
        this.insetsOrAlignment = alignment;
        this.colorsOrContentScale = contentScale;
        this.heightOrAlpha = alpha;
        this.scrollBehaviorOrColorFilter = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeSlotLambda2(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float height,
            WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaults,
            int kind) {
        // Here the caller supplies kind. A value outside 0 and 1 sends app-bar values to the image
        // branch, where the first cast throws ClassCastException unless the title is also a
        // SubcomposeAsyncImageScope.
        this.kind = kind;
        this.titleOrScope = title;
        this.modifier = modifier;
        this.navigationIconOrPainter = navigationIcon;
        this.actionsOrDescription = actions;
        this.heightOrAlpha = height;
        this.insetsOrAlignment = windowInsets;
        this.colorsOrContentScale = colors;
        this.scrollBehaviorOrColorFilter = scrollBehavior;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Unboxing happens before the switch, so a null or non-Integer second argument fails for
        // every kind.
        int changedFlags = ((Integer) changedArg).intValue();
        composer = (Composer) composerArg;
        switch(this.kind) {
            case 0: {
                // Cases 0 and 1 pass identical arguments; only the AppBarKt entry point differs.
                return AppBarKt.D(((Function2)this.titleOrScope), this.modifier, ((Function2)this.navigationIconOrPainter), ((Function3)this.actionsOrDescription), this.heightOrAlpha, ((WindowInsets)this.insetsOrAlignment), ((TopAppBarColors)this.colorsOrContentScale), ((TopAppBarScrollBehavior)this.scrollBehaviorOrColorFilter), this.changed, this.defaults, composer, changedFlags);
            }
            case 1: {
                return AppBarKt.i(((Function2)this.titleOrScope), this.modifier, ((Function2)this.navigationIconOrPainter), ((Function3)this.actionsOrDescription), this.heightOrAlpha, ((WindowInsets)this.insetsOrAlignment), ((TopAppBarColors)this.colorsOrContentScale), ((TopAppBarScrollBehavior)this.scrollBehaviorOrColorFilter), this.changed, this.defaults, composer, changedFlags);
            }
            default: {
                // Fields are cast back in the order the image constructor stored them: scope,
                // modifier, painter, description, alignment, content scale, alpha, color filter.
                return SubcomposeAsyncImageKt.b(((SubcomposeAsyncImageScope)this.titleOrScope), this.modifier, ((Painter)this.navigationIconOrPainter), ((String)this.actionsOrDescription), ((Alignment)this.insetsOrAlignment), ((ContentScale)this.colorsOrContentScale), this.heightOrAlpha, ((ColorFilter)this.scrollBehaviorOrColorFilter), this.changed, this.defaults, composer, changedFlags);
            }
        }
    }
}
