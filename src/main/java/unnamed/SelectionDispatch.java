/*
 * Wraps one SelectionManager in a Function0 whose kind picks one of ten static calls across
 * SelectionContainerKt, SelectionManager, SelectionManagerKt and SelectionManager_androidKt,
 * returning that call's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument lambdas that capture a {@link SelectionManager}, selected by {@code kind}.
 */
public final class SelectionDispatch implements Function0 {

    /**
     * Fixed at construction; 0 to 8 pick a case, and 9 or any other value reaches the default
     * call.
     */
    public final int kind;
    public final SelectionManager manager;

    public SelectionDispatch(SelectionManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // The same captured manager goes to each call; nothing is checked here before the call.
        switch (kind) {
            case 0: return SelectionContainerKt.h(manager);
            case 1: return SelectionContainerKt.c(manager);
            case 2: return SelectionManager.l(manager);
            case 3: return SelectionManager.i(manager);
            case 4: return SelectionManager.a(manager);
            case 5: return SelectionManagerKt.c(manager);
            case 6: return SelectionManagerKt.a(manager);
            case 7: return SelectionManager_androidKt.i(manager);
            case 8: return SelectionManager_androidKt.g(manager);
            default: return SelectionManager_androidKt.a(manager);
        }
    }
}
