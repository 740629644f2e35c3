/*
 * Stored composable content for either an icon button (kind 0) or a range slider (kind 1). Each
 * constructor packs its arguments into the same shared fields, and invoke casts them back and
 * hands them, with the received composer and changed value, to IconButtonKt.q or SliderKt.d.
 * Because field types only match their names for kind 0, any read must follow the casts of the
 * matching case.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IconButtonLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the onClick function in kind 0 and the RangeSliderState in kind 1.
     */
    public final Object state;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * In kind 1, shape holds the second interaction source, colors the first slot, border the
     * second slot and content the third slot.
     */
    public final Object shape;
    public final Object colors;
    public final Object border;
    public final Function content;
    /**
     * A single flag word, passed through unchanged on every invoke.
     */
    public final int flags;

    /**
     * Takes the modifier before the state, the reverse of the icon button order, and invoke keeps
     * that order for SliderKt.d.
     */
    public IconButtonLambda(Modifier modifier, RangeSliderState rangeSliderState, boolean enabled, MutableInteractionSource interactionSource, MutableInteractionSource secondInteractionSource, Function3 firstSlot, Function3 secondSlot, Function3 thirdSlot, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.state = rangeSliderState;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.shape = secondInteractionSource;
        this.colors = firstSlot;
        this.border = secondSlot;
        this.content = thirdSlot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return IconButtonKt.q((Function0) this.state, this.modifier, this.enabled, (Shape) this.shape, (IconButtonColors) this.colors, (BorderStroke) this.border, this.interactionSource, (Function2) this.content, this.flags, (Composer) composer, ((Integer) changed).intValue());
            // Kind 1 is the only constructor-set value reaching this default.
            default:
                return SliderKt.d(this.modifier, (RangeSliderState) this.state, this.enabled, this.interactionSource, (MutableInteractionSource) this.shape, (Function3) this.colors, (Function3) this.border, (Function3) this.content, this.flags, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, IconButtonColors iconButtonColors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int flags) {
        this.kind = 0;
        this.state = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = iconButtonColors;
        this.border = border;
        this.interactionSource = interactionSource;
        this.content = content;
        this.flags = flags;
    }
}
