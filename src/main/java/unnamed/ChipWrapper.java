/*
 * Keeps every argument of a chip call so the call can be replayed during recomposition. invoke
 * casts its first argument to Composer and its second to Integer. It then sends the stored fields,
 * in constructor order, to ChipKt.q when mode is non-zero or to ChipKt.n when it is zero. The
 * fields never change after construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that calls the chip again with its captured arguments.
 */
public final class ChipWrapper implements Function2 {
    /**
     * Only zero versus non-zero matters: both branches pass identical arguments and differ only in
     * the target call.
     */
    public final int mode;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * Bit masks carried through unchanged: two changed-flag words and one default mask, passed
     * after interactionSource and before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public ChipWrapper(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int defaultFlags, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object scope, Object state) {
        Object unit2;
        if ((mode) != 0) {
            Composer composer = (Composer) scope;
            int changed = (Integer) state;
            unit2 = ChipKt.q(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changedFlags, changedFlags1, defaultFlags, composer, changed);
        } else {
            Composer composer = (Composer) scope;
            int changed = (Integer) state;
            unit2 = ChipKt.n(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, changedFlags, changedFlags1, defaultFlags, composer, changed);
        }
        return unit2;
    }
}
