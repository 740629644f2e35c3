/*
 * Supplies one value from a text-field semantics node on demand, chosen by id. The node is
 * captured at construction and passed to each static accessor. Cases 0 and 4 return their call's
 * result directly; the other cases store a boolean and return it boxed as a Boolean.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class SemanticsPropertyGetter implements Function0 {
    public final int id;
    public final CoreTextFieldSemanticsModifierNode node;

    public SemanticsPropertyGetter(CoreTextFieldSemanticsModifierNode node, int id) {
        this.id = id;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        CoreTextFieldSemanticsModifierNode node = this.node;
        // Holds the result of the boolean-returning cases until the single return below boxes it.
        boolean result;
        switch (id) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.g(node);
            case 1:
                result = CoreTextFieldSemanticsModifierNode.a(node);
                break;
            case 2:
                result = CoreTextFieldSemanticsModifierNode.j(node);
                break;
            case 3:
                result = CoreTextFieldSemanticsModifierNode.h(node);
                break;
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(node);
            case 5:
                result = CoreTextFieldSemanticsModifierNode.i(node);
                break;
            case 6:
                result = CoreTextFieldSemanticsModifierNode.f(node);
                break;
            // Any id outside 0 to 6 reaches this case.
            default:
                result = CoreTextFieldSemanticsModifierNode.k(node);
                break;
        }
        return result;
    }
}
