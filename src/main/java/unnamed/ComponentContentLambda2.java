/*
 * Composable content stored for later invocation for one of three Material components: kind 0
 * stores a menu item's arguments, kind 1 a navigation drawer item's, kind 2 a range slider's. Each
 * constructor writes its arguments into the same shared fields and fixes the kind, and invoke
 * later casts those fields back and passes them, with the composer and changed value it receives,
 * to AndroidMenu_androidKt.d, NavigationDrawerKt.n or SliderKt.g. The fields are typed loosely
 * because their meaning depends on the kind, so a field must only be read through the casts of the
 * matching case.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentContentLambda2 implements Function2 {
    public final int kind;
    /**
     * Holds the menu text in kind 0, the drawer label in kind 1 and the RangeSliderState in kind
     * 2.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the leading content for kinds 0 and 1 but the SliderColors for kind 2.
     */
    public final Object colors;
    public final MutableInteractionSource interactionSource;
    /**
     * Despite its name, holds the trailing content for kinds 0 and 1; only kind 2 stores a second
     * interaction source here.
     */
    public final Object secondInteractionSource;
    public final Function content;
    /**
     * content2 and content3 hold the menu colors and padding in kind 0, the shape and item colors
     * in kind 1, and the second and third slot lambdas in kind 2.
     */
    public final Object content2;
    public final Object content3;
    /**
     * Both flag words are stored as given and passed through unchanged on every invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComponentContentLambda2(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingContent, Function2 trailingContent, boolean enabled, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.state = text;
        this.content = onClick;
        this.modifier = modifier;
        this.colors = leadingContent;
        this.secondInteractionSource = trailingContent;
        this.enabled = enabled;
        this.content2 = menuItemColors;
        this.content3 = paddingValues;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComponentContentLambda2(Function2 label, boolean enabled, Function0 onClick, Modifier modifier, Function2 leadingContent, Function2 trailingContent, Shape shape, NavigationDrawerItemColors itemColors, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.state = label;
        this.enabled = enabled;
        this.content = onClick;
        this.modifier = modifier;
        this.colors = leadingContent;
        this.secondInteractionSource = trailingContent;
        this.content2 = shape;
        this.content3 = itemColors;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComponentContentLambda2(RangeSliderState rangeSliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource interactionSource, MutableInteractionSource secondInteractionSource, Function3 firstSlot, Function3 secondSlot, Function3 thirdSlot, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.state = rangeSliderState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = sliderColors;
        this.interactionSource = interactionSource;
        this.secondInteractionSource = secondInteractionSource;
        this.content = firstSlot;
        this.content2 = secondSlot;
        this.content3 = thirdSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The composer argument is cast to Composer and changed is unboxed from Integer, so arguments
     * of any other type throw ClassCastException before a component is called.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return AndroidMenu_androidKt.d((Function2) this.state, (Function0) this.content, this.modifier, (Function2) this.colors, (Function2) this.secondInteractionSource, this.enabled, (MenuItemColors) this.content2, (PaddingValues) this.content3, this.interactionSource, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return NavigationDrawerKt.n((Function2) this.state, this.enabled, (Function0) this.content, this.modifier, (Function2) this.colors, (Function2) this.secondInteractionSource, (Shape) this.content2, (NavigationDrawerItemColors) this.content3, this.interactionSource, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Kind 2 is the only constructor-set value that reaches this default.
            default:
                return SliderKt.g((RangeSliderState) this.state, this.modifier, this.enabled, (SliderColors) this.colors, this.interactionSource, (MutableInteractionSource) this.secondInteractionSource, (Function3) this.content, (Function3) this.content2, (Function3) this.content3, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
