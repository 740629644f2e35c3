/*
 * A two-argument composable body that redraws one of five dialog or screen composables with a
 * stored title and stored cancel and confirm callbacks. The Compose runtime calls invoke with a
 * Composer and a changed-flags value. The stored flags, not the passed one, are forwarded after
 * bit 0 is set. The mode picks the target, so the creator must pass the mode that matches the
 * composable it wants to run again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker2 implements Function2 {
    public final int mode;
    public final String title;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final int changed;

    public ComposeContentInvoker2(String title, Function0 onCancel, Function0 onConfirm, int changed, int mode) {
        this.mode = mode;
        this.title = title;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        int changed = this.changed;
        Function0 onCancel = this.onCancel;
        Function0 onConfirm = this.onConfirm;
        String title = this.title;
        Composer composer = (Composer) composerArg;
        // OR-ing with 1 sets the lowest flag bit before updateChangedFlags adjusts the value; the
        // changedArg passed in is not used.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (mode) {
            case 0:
                Function0 cancelAction = onCancel;

                CargoScreenKt.permissionRequestDialog(title, cancelAction, onConfirm, composer, updatedChangedFlags);
                break;
            case 1:
                Function0 cancelAction2 = onCancel;
                CargoScreenKt.permissionDeniedDialog(title, cancelAction2, onConfirm, composer, updatedChangedFlags);
                break;
            case 2:
                Function0 cancelAction3 = onCancel;
                UploadReceiptScreenKt.PermissionRequestDialog(title, cancelAction3, onConfirm, composer, updatedChangedFlags);
                break;
            case 3:
                Function0 cancelAction4 = onCancel;
                UploadReceiptScreenKt.PermissionDeniedDialog(title, cancelAction4, onConfirm, composer, updatedChangedFlags);
                break;
            // Any mode outside 0 to 3 falls through to the complaint screen, so an unexpected
            // value still draws that screen instead of failing.
            default:
                Function0 cancelAction5 = onCancel;
                WaybillComplaintUi.WaybillComplaintScreen(title, cancelAction5, onConfirm, composer, updatedChangedFlags);
        }
        return Unit.INSTANCE;
    }
}
