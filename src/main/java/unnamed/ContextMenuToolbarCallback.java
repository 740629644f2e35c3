/*
 * Adapts one of four static helpers that take the toolbar provider into a single-argument
 * function, chosen by kind, so the provider can be passed wherever a Function1 is expected. Kind 0
 * casts the argument to Function0, kinds 1 and 2 pass it on uncast, and any other value casts it
 * to DisposableEffectScope.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextMenuToolbarCallback implements Function1<Object, Object> {
    /**
     * Set once in the constructor; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;
    public final AndroidTextContextMenuToolbarProvider provider;

    public ContextMenuToolbarCallback(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, int kind) {
        this.kind = kind;
        this.provider = androidTextContextMenuToolbarProvider;
    }

    @Override
    public final Object invoke(Object path) {
        Object unit;
        AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider = this.provider;
        // The helper's return value is handed back unchanged; in the casting branches a wrong
        // argument type throws ClassCastException before the helper runs.
        switch (this.kind) {
            case 0:
                unit = AndroidTextContextMenuToolbarProvider.h(androidTextContextMenuToolbarProvider, (Function0) path);
                break;
            case 1:
                unit = AndroidTextContextMenuToolbarProvider.c(androidTextContextMenuToolbarProvider, path);
                break;
            case 2:
                unit = AndroidTextContextMenuToolbarProvider.f(androidTextContextMenuToolbarProvider, path);
                break;
            default:
                unit = AndroidTextContextMenuToolbarProvider_androidKt.c(androidTextContextMenuToolbarProvider, (DisposableEffectScope) path);
                break;
        }
        return unit;
    }
}
