/*
 * Wraps one TextFieldDecoratorModifierNode in a Function0; kind picks one of twelve static calls
 * on that class. Primitive boolean results are boxed to Boolean before return, since invoke must
 * return Object; other results go back as they come.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambdas that capture a {@link TextFieldDecoratorModifierNode},
 * selected by {@code kind}.
 */
public final class TextFieldDecoratorDispatch implements Function0 {

    /**
     * Fixed at construction; 0 to 10 pick a case, and 11 or any other value, negatives included,
     * reaches the default call.
     */
    public final int kind;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorDispatch(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return TextFieldDecoratorModifierNode.j(node);
            // Boolean.TRUE and Boolean.FALSE are the shared cached instances, so these kinds
            // always hand back one of two objects.
            case 1: return TextFieldDecoratorModifierNode.r(node) ? java.lang.Boolean.TRUE
                                                                  : java.lang.Boolean.FALSE;
            case 2: return TextFieldDecoratorModifierNode.z(node) ? java.lang.Boolean.TRUE
                                                                  : java.lang.Boolean.FALSE;
            case 3: return TextFieldDecoratorModifierNode.a(node);
            case 4: return TextFieldDecoratorModifierNode.p(node);
            case 5: return TextFieldDecoratorModifierNode.t(node);
            case 6: return TextFieldDecoratorModifierNode.m(node);
            case 7: return TextFieldDecoratorModifierNode.i(node);
            // Kinds 1, 2, 8, 9, 10 and the default box a boolean this way.
            case 8: return TextFieldDecoratorModifierNode.f(node) ? java.lang.Boolean.TRUE
                                                                  : java.lang.Boolean.FALSE;
            case 9: return TextFieldDecoratorModifierNode.s(node) ? java.lang.Boolean.TRUE
                                                                  : java.lang.Boolean.FALSE;
            case 10: return TextFieldDecoratorModifierNode.o(node) ? java.lang.Boolean.TRUE
                                                                   : java.lang.Boolean.FALSE;
            default: return TextFieldDecoratorModifierNode.k(node) ? java.lang.Boolean.TRUE
                                                                   : java.lang.Boolean.FALSE;
        }
    }
}
