/*
 * Captures every argument of a basic text field call so the same call can be replayed when Compose
 * recomposes that scope. The constructor stores the arguments unchanged. invoke receives the
 * Composer and an Integer, then picks one of two BasicTextFieldKt entry points by selector,
 * casting the stored value to either String or TextFieldValue. No field changes after
 * construction, so one instance can be invoked repeatedly with the same captured arguments.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that calls the text field again with its captured arguments.
 */
public final class BasicTextFieldWrapper implements Function2 {
    /**
     * A non-zero value means value holds a String and BasicTextFieldKt.l is called. Zero means
     * value holds a TextFieldValue and BasicTextFieldKt.p is called.
     */
    public final int selector;
    /**
     * Typed as Object because its runtime type depends on selector. A mismatch with selector fails
     * with ClassCastException inside invoke.
     */
    public final Object value;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final Function1 onValueChange;
    public final MutableInteractionSource interactionSource;
    public final Function1 onTextLayout;
    public final VisualTransformation visualTransformation;
    public final boolean readOnly;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    public final boolean enabled;
    public final boolean singleLine;

    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    /**
     * The two changed-flag words and the default bit mask are forwarded unchanged to the target
     * call on each replay, after decorationBox and before the Composer.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public BasicTextFieldWrapper(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changedFlags, int changedFlags1, int defaultFlags, int selector) {
        this.selector = selector;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object result;
        if ((selector) != 0) {
            String str = (String) value;
            Composer composer = (Composer) composerArg;
            int i = (Integer) changedArg;
            result = BasicTextFieldKt.l(str, onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, changedFlags, changedFlags1, defaultFlags, composer, i);
        } else {
            TextFieldValue str = (TextFieldValue) value;
            Composer composer = (Composer) composerArg;
            int i = (Integer) changedArg;
            result = BasicTextFieldKt.p(str, onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, changedFlags, changedFlags1, defaultFlags, composer, i);
        }
        return result;
    }
}
