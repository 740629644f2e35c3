/*
 * Semantics lambda for a navigation drawer. It forwards the captured label, drawer state and
 * coroutine scope, plus the receiver that Compose supplies, to one of two NavigationDrawerKt
 * helpers: kind 0 selects o and any other value selects q.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class DrawerSemanticsAction implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final DrawerState drawerState;
    public final String label;

    /**
     * The arguments come in a different order from the fields, with the label first and kind last.
     */
    public DrawerSemanticsAction(String str, DrawerState drawerState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.label = str;
        this.drawerState = drawerState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        CoroutineScope coroutineScope = this.scope;
        DrawerState drawerState = this.drawerState;
        String str = this.label;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (i) {
            case 0:
                return NavigationDrawerKt.o(str, drawerState, coroutineScope, semanticsPropertyReceiver);
            default:
                return NavigationDrawerKt.q(str, drawerState, coroutineScope, semanticsPropertyReceiver);
        }
    }
}
