/*
 * Two-argument function over one SelectionManager whose meaning depends on kind. Kind 0 reads the
 * arguments as a Boolean and a Long and hands them to SelectionManager.k; any other kind reads a
 * TextContextMenuBuilderScope and an Android Context and passes them, in swapped order after the
 * manager, to SelectionManager_androidKt.c.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

public final class SelectionMenuProvider implements Function2 {

    public final int kind;

    public final SelectionManager selectionManager;

    public SelectionMenuProvider(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SelectionManager selectionManager = this.selectionManager;
        switch (i) {
            case 0:
                return SelectionManager.k(selectionManager, (Boolean) obj, (Long) obj2);
            default:
                TextContextMenuBuilderScope textContextMenuBuilderScope = (TextContextMenuBuilderScope) obj;
                return SelectionManager_androidKt.c(selectionManager, (Context) obj2, textContextMenuBuilderScope);
        }
    }
}
