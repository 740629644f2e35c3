/*
 * The stored node and each traversed TraversableNode go to b when kind is 0, or to a for any other
 * kind, and that call's result is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

// 按 kind 把遍历到的节点交给 InsetsConsumingModifierNode 的对应处理。
public final class InsetsConsumingAction implements Function1 {
    public final int kind;
    public final InsetsConsumingModifierNode node;

    public InsetsConsumingAction(InsetsConsumingModifierNode insetsConsumingModifierNode, int i) {
        this.kind = i;
        this.node = insetsConsumingModifierNode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The traversed object is cast to TraversableNode, so any other type throws
                // ClassCastException.
                return InsetsConsumingModifierNode.b(this.node, (TraversableNode) obj);
            default:
                return InsetsConsumingModifierNode.a(this.node, (TraversableNode) obj);
        }
    }
}
