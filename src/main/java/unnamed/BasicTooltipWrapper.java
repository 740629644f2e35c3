/*
 * Holds the arguments of a tooltip call so it can be re-run on recomposition. invoke treats its
 * first argument as the Composer and its second as the changed Integer. It calls
 * BasicTooltip_androidKt.a when selector is non-zero and BasicTooltipKt.i when it is zero, passing
 * the stored fields in the same order to either one.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the tooltip box again with its captured arguments.
 */
public final class BasicTooltipWrapper implements Function2 {
    public final int selector;
    public final Function2 tooltip;
    public final PopupPositionProvider positionProvider;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean persistent;
    /**
     * A boolean passed as the sixth argument of either target call. focusable, a Function2,
     * follows it as the seventh.
     */
    public final boolean interactionSource;
    public final Function2 focusable;

    public final int changedFlags;
    public final int defaultFlags;

    public BasicTooltipWrapper(PopupPositionProvider positionProvider, Function2 tooltip, BasicTooltipState state, Modifier modifier, boolean persistent, boolean interactionSource, Function2 focusable, int changedFlags, int defaultFlags, int selector) {
        this.selector = selector;
        this.positionProvider = positionProvider;
        this.tooltip = tooltip;
        this.state = state;
        this.modifier = modifier;
        this.persistent = persistent;
        this.interactionSource = interactionSource;
        this.focusable = focusable;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object scope, Object keyboardActions) {
        Object keyboardActions2;
        if ((selector) != 0) {
            Composer composer = (Composer) scope;
            int j = (Integer) keyboardActions;
            keyboardActions2 = BasicTooltip_androidKt.a(this.positionProvider, this.tooltip, this.state, this.modifier, this.persistent, this.interactionSource, this.focusable, changedFlags, defaultFlags, composer, j);
        } else {
            Composer composer = (Composer) scope;
            int j = (Integer) keyboardActions;
            keyboardActions2 = BasicTooltipKt.i(this.positionProvider, this.tooltip, this.state, this.modifier, this.persistent, this.interactionSource, this.focusable, changedFlags, defaultFlags, composer, j);
        }
        return keyboardActions2;
    }
}
