/*
 * Forwards a captured SelectionManager, SelectionRegistrarImpl and content lambda, plus the
 * incoming Composer and int, to one of two SelectionContainerKt composables.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerLambda implements Function2 {
    public final int kind;
    public final SelectionManager selectionManager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    /**
     * Parameter order picks the kind. With the manager first, the instance is kind 0, which calls
     * SelectionContainerKt.k.
     */
    public SelectionContainerLambda(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2) {
        this.kind = 0;
        this.selectionManager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The int must arrive as a boxed Integer, or unboxing throws before either helper
                // runs.
                int intValue = (Integer) obj2;
                // Both branches pass the same three fields in the same order; only the target
                // helper differs.
                return SelectionContainerKt.k(this.selectionManager, this.registrar, this.content, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return SelectionContainerKt.d(this.selectionManager, this.registrar, this.content, composer2, intValue2);
        }
    }

    /**
     * With the registrar first, the instance is kind 1, which calls SelectionContainerKt.d. Using
     * the other constructor's order changes the target without any error.
     */
    public SelectionContainerLambda(SelectionRegistrarImpl selectionRegistrarImpl, Function2 function2, SelectionManager selectionManager) {
        this.kind = 1;
        this.registrar = selectionRegistrarImpl;
        this.content = function2;
        this.selectionManager = selectionManager;
    }
}
