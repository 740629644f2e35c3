/*
 * Single-argument predicate bound to a TextFieldDecoratorModifierNode and a boolean flag; invoke
 * passes the flag, the node and the cast argument to one of three static node functions chosen by
 * kind and boxes the boolean result.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class FieldDecoratorLambda implements Function1 {
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;
    public final int kind;

    public FieldDecoratorLambda(boolean z, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.kind = i;
        this.flag = z;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        boolean z = this.flag;
        switch (i) {
            // Kind 0 expects FillableData, while kind 1 and every other kind expect an
            // AnnotatedString, so an argument of the wrong type for the kind throws
            // ClassCastException.
            case 0:
                return Boolean.valueOf(TextFieldDecoratorModifierNode.x(z, textFieldDecoratorModifierNode, (FillableData) obj));
            case 1:
                return Boolean.valueOf(TextFieldDecoratorModifierNode.l(z, textFieldDecoratorModifierNode, (AnnotatedString) obj));
            default:
                return Boolean.valueOf(TextFieldDecoratorModifierNode.c(z, textFieldDecoratorModifierNode, (AnnotatedString) obj));
        }
    }
}
