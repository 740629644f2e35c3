/*
 * One Function2 class for two composable calls: kind 0 forwards to the icon toggle button function
 * in IconButtonKt and kind 1 to the wide navigation rail function. Each constructor fixes kind and
 * fills a shared set of fields, four of which are typed Object and hold different types depending
 * on kind. invoke receives a Composer and an Integer, casts the shared fields back to the types of
 * the current kind and passes everything, with the captured change flags, to the matching library
 * function.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean toggled;
    public final boolean enabled;
    /**
     * Holds the toggle callback for kind 0 and the rail colors for kind 1.
     */
    public final Object callbackOrColors;
    public final Shape shape;
    public final Function2 content;
    /**
     * Icon toggle button colors for kind 0, window insets for kind 1.
     */
    public final Object colorsOrInsets;
    /**
     * Border stroke for kind 0, vertical arrangement for kind 1.
     */
    public final Object borderOrArrangement;
    /**
     * Interaction source for kind 0, rail content lambda for kind 1.
     */
    public final Object sourceOrContent;
    /**
     * Change flags captured at construction, passed on beside the Integer that invoke receives.
     */
    public final int changed;

    /**
     * Kind 1 constructor. The two booleans are stored in toggled and enabled in the order given,
     * and toggled is later passed as the second argument of the rail call.
     */
    public ToggleButtonContent(Modifier modifier, boolean toggled, boolean enabled, WideNavigationRailColors colors, Shape shape, Function2 content, WindowInsets windowInsets, Arrangement.Vertical vertical, Function2 railContent, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.toggled = toggled;
        this.enabled = enabled;
        this.callbackOrColors = colors;
        this.shape = shape;
        this.content = content;
        this.colorsOrInsets = windowInsets;
        this.borderOrArrangement = vertical;
        this.sourceOrContent = railContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the rail branch. obj must be a Composer and obj2 a non-null
        // Integer, since it is unboxed to an int.
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.callbackOrColors;
                IconToggleButtonColors colors = (IconToggleButtonColors) this.colorsOrInsets;
                BorderStroke border = (BorderStroke) this.borderOrArrangement;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.sourceOrContent;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return IconButtonKt.r(toggled, callback, modifier, enabled, shape, colors, border, interactionSource, content, changed, composer, intValue);
            }
            default: {
                WideNavigationRailColors colors = (WideNavigationRailColors) this.callbackOrColors;
                WindowInsets windowInsets = (WindowInsets) this.colorsOrInsets;
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.borderOrArrangement;
                Function2 railContent = (Function2) this.sourceOrContent;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return WideNavigationRailKt.c(modifier, toggled, enabled, colors, shape, content, windowInsets, vertical, railContent, changed, composer, intValue);
            }
        }
    }

    /**
     * Kind 0 constructor; unlike the kind 1 constructor it takes toggled first and the callback
     * before the modifier.
     */
    public ToggleButtonContent(boolean toggled, Function1 callback, Modifier modifier, boolean enabled, Shape shape, IconToggleButtonColors iconToggleButtonColors, BorderStroke borderStroke, MutableInteractionSource mutableInteractionSource, Function2 content, int changed) {
        this.kind = 0;
        this.toggled = toggled;
        this.callbackOrColors = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colorsOrInsets = iconToggleButtonColors;
        this.borderOrArrangement = borderStroke;
        this.sourceOrContent = mutableInteractionSource;
        this.content = content;
        this.changed = changed;
    }
}
