/*
 * Calls one of three static helpers on the captured TextStringSimpleNode with the argument, chosen
 * by kind. The argument is a List for 0, an AnnotatedString for 1, and a Boolean for any other
 * value.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextStringSimpleLambda implements Function1 {
    public final int kind;
    public final TextStringSimpleNode textNode;

    public TextStringSimpleLambda(TextStringSimpleNode textStringSimpleNode, int i) {
        this.kind = i;
        this.textNode = textStringSimpleNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean e;
        switch (this.kind) {
            case 0:
                e = TextStringSimpleNode.e(this.textNode, (List) obj);
                break;
            case 1:
                e = TextStringSimpleNode.d(this.textNode, (AnnotatedString) obj);
                break;
            default:
                e = TextStringSimpleNode.a(this.textNode, (Boolean) obj);
                break;
        }
        // The helpers return a primitive boolean, which is boxed here because Function1 must
        // return an Object.
        return Boolean.valueOf(e);
    }
}
