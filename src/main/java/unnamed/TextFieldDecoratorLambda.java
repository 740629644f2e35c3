/*
 * Binds one TextFieldDecoratorModifierNode to a Function1 whose kind picks which static helper
 * receives that node and the argument. The argument is a Boolean, drag-and-drop events, an Offset,
 * a KeyCommand, or a List in the default branch.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorLambda implements Function1 {
    /**
     * Kinds 1, 2, 4 and 5 all take a DragAndDropEvent, so choosing the wrong one of them calls a
     * different handler without any cast error.
     */
    public final int kind;
    public final TextFieldDecoratorModifierNode decoratorNode;

    public TextFieldDecoratorLambda(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.kind = i;
        this.decoratorNode = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TextFieldDecoratorModifierNode.u(this.decoratorNode, (Boolean) obj);
            case 1:
                return TextFieldDecoratorModifierNode.v(this.decoratorNode, (DragAndDropEvent) obj);
            case 2:
                return TextFieldDecoratorModifierNode.e(this.decoratorNode, (DragAndDropEvent) obj);
            case 3:
                return TextFieldDecoratorModifierNode.g(this.decoratorNode, (Offset) obj);
            case 4:
                return TextFieldDecoratorModifierNode.n(this.decoratorNode, (DragAndDropEvent) obj);
            case 5:
                return TextFieldDecoratorModifierNode.d(this.decoratorNode, (DragAndDropEvent) obj);
            case 6:
                return TextFieldDecoratorModifierNode.A(this.decoratorNode, (KeyCommand) obj);
            default:
                // Handles kind 7 and any value outside 0 to 6, with the argument cast to a List.
                return TextFieldDecoratorModifierNode.w(this.decoratorNode, (List) obj);
        }
    }
}
