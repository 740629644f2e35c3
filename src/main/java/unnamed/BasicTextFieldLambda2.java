/*
 * Captures every argument of a text-field composable call so that the call can be replayed later
 * as a Function2 of a Composer and an Integer. When it is invoked, caseIndex chooses between two
 * BasicTextFieldKt entry points. Index 0 passes value as a String to a, and any other index passes
 * it as a TextFieldValue to i. All other captured fields are forwarded unchanged in both cases.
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

public final class BasicTextFieldLambda2 implements Function2 {
    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int caseIndex;
    /**
     * Typed Object because its real type depends on caseIndex; a mismatch shows up as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final VisualTransformation visualTransformation;
    public final Function1 onTextLayout;
    public final MutableInteractionSource interactionSource;
    public final Brush cursorBrush;
    public final Function3 decorationBox;
    /**
     * changed, changed1 and defaultFlags are passed through as they are, in that order, just
     * before the Composer and the Integer.
     */
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * caseIndex comes last in the parameter list but is stored first; the other parameters keep
     * the order of the forwarded call.
     */
    public BasicTextFieldLambda2(Object value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int changed, int changed1, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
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
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The first argument must be a Composer and the second an Integer; both are cast before the
     * call, so wrong types fail here.
     */
    @Override
    public final Object invoke(Object object, Object object1) {
        switch(this.caseIndex) {
            case 0: {
                return BasicTextFieldKt.a(((String)this.value), this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, ((Composer)object), (Integer)object1);
            }
            default: {
                return BasicTextFieldKt.i(((TextFieldValue)this.value), this.onValueChange, this.modifier, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, this.minLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, this.changed, this.changed1, this.defaultFlags, ((Composer)object), (Integer)object1);
            }
        }
    }
}
