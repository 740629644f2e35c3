/*
 * Captures the arguments of a Material3 checkbox, slider or tooltip call so Compose can re-run it
 * as a Function2 of a composer and an Integer. Each constructor fixes kind and stores its
 * arguments in shared generic slots, whose runtime type depends on that kind. invoke casts the
 * slots back and forwards them, with both changed-flag words, to CheckboxKt.g, SliderKt.a or
 * TooltipKt.l.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentLambda implements Function2 {
    /**
     * 0 means checkbox, 1 slider and any other value tooltip; only the constructors set it, which
     * keeps each slot's type in line with the casts in invoke.
     */
    public final int kind;

    /**
     * Holds a Function1 for kind 0, a SliderState for kind 1 and a PopupPositionProvider for kind
     * 2.
     */
    public final Object state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean flag;
    /**
     * Holds a Stroke for kind 0, SliderColors for kind 1 and a Function3 for kind 2.
     */
    public final Object colors;
    public final Object interactionSource;
    /**
     * content1 and content2 hold a Stroke and CheckboxColors for kind 0, two Function3 values for
     * kind 1, and a TooltipState and a Function0 for kind 2.
     */
    public final Object content1;
    public final Object content2;
    /**
     * Both flag words are passed through unchanged; invoke does not combine or adjust them.
     */
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Tooltip variant: the interactionSource slot here carries a Function2.
     */
    public ComponentLambda(PopupPositionProvider state, Function3 colors, TooltipState content1, Modifier modifier, Function0 content2,
                           boolean enabled, boolean flag, Function2 interactionSource, int changedFlags1, int changedFlags2) {
        this.kind = 2;
        this.state = state;
        this.colors = colors;
        this.content1 = content1;
        this.modifier = modifier;
        this.content2 = content2;
        this.enabled = enabled;
        this.flag = flag;
        this.interactionSource = interactionSource;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Checkbox variant: the leading boolean is stored in enabled and forwarded first to
     * CheckboxKt.g.
     */
    public ComponentLambda(boolean enabled, Function1 state, Stroke colors, Stroke content1, Modifier modifier, boolean flag,
                           CheckboxColors content2, MutableInteractionSource interactionSource, int changedFlags1, int changedFlags2) {
        this.kind = 0;
        this.enabled = enabled;
        this.state = state;
        this.colors = colors;
        this.content1 = content1;
        this.modifier = modifier;
        this.flag = flag;
        this.content2 = content2;
        this.interactionSource = interactionSource;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Slider variant; every slot keeps the type its parameter declares.
     */
    public ComponentLambda(SliderState state, Modifier modifier, boolean enabled, boolean flag, SliderColors colors,
                           MutableInteractionSource interactionSource, Function3 content1, Function3 content2, int changedFlags1, int changedFlags2) {
        this.kind = 1;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flag = flag;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content1 = content1;
        this.content2 = content2;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The second argument is cast to Integer before being forwarded, and any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object unusedFlags) {
        switch (kind) {
            case 0:
                Function1 onCheckedChange = (Function1) state;
                Stroke checkedColor = (Stroke) colors;
                Stroke uncheckedColor = (Stroke) content1;
                CheckboxColors checkmarkColor = (CheckboxColors) content2;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.interactionSource;

                Composer composer2 = (Composer) composer;
                return CheckboxKt.g(enabled, onCheckedChange, checkedColor, uncheckedColor, modifier, flag, checkmarkColor,
                        interactionSource, changedFlags1, changedFlags2, composer2, (Integer) unusedFlags);

            case 1:
                SliderState previousSuggestions = (SliderState) state;
                SliderColors toggleColors = (SliderColors) colors;
                MutableInteractionSource showSuggestions = (MutableInteractionSource) this.interactionSource;

                Composer composer3 = (Composer) composer;
                return SliderKt.a(previousSuggestions, modifier, enabled, flag, toggleColors, showSuggestions, (Function3) content1,
                        (Function3) content2, changedFlags1, changedFlags2, composer3, (Integer) unusedFlags);

            default:
                // This cast reads the field state; the local of the same name declared two lines
                // below only comes into scope at its own declaration.
                PopupPositionProvider positionProvider = (PopupPositionProvider) state;
                Function3 tooltip = (Function3) colors;
                TooltipState state = (TooltipState) content1;
                Function0 onDismissRequest = (Function0) content2;
                Function2 toggleState = (Function2) this.interactionSource;

                Composer composer4 = (Composer) composer;
                return TooltipKt.l(positionProvider, tooltip, state, modifier, onDismissRequest,
                        enabled, flag, toggleState, changedFlags1, changedFlags2, composer4, (Integer) unusedFlags);
        }
    }
}
