/*
 * Composable lambda that shows a confirm dialog with fixed text and dismissal options. On each
 * call it either skips when the composer reports nothing to do, or builds three remembered
 * callbacks (confirm, cancel, and an action on the shared visible state) and passes them with the
 * stored strings and flags to DialogComponents2.CustomComposeConfirmDialog. The confirm and cancel
 * wrappers are rebuilt only when their Function0 changes; the third is created once and reused.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final String title;
    public final String message;
    public final String confirmText;
    public final String cancelText;
    public final boolean cancelable;
    public final boolean dismissOnBack;
    public final boolean dismissOnClickOutside;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * Shared by both button wrappers and the third action, so all three act on the same visibility
     * state.
     */
    public final MutableState visibleState;

    public DialogContent(String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, MutableState mutableState) {
        this.title = str;
        this.message = str2;
        this.confirmText = str3;
        this.cancelText = str4;
        this.cancelable = z;
        this.dismissOnBack = z2;
        this.dismissOnClickOutside = z3;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument holds Compose's change bits; (intValue & 3) != 2 is the hint that
        // work is needed, so a value of 2 passes false and 3 passes true, and bit 0 goes along as
        // the second argument.
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-755001814, intValue, -1, "com.quadavel.driver.utils.DialogUtils.injectComposeDialog.<anonymous>.<anonymous> (DialogUtils.kt:80)");
            }
            // Remembered slots are read in the same order on every pass (confirm, cancel, state
            // action), which Compose relies on to match stored values; reordering them would pair
            // each slot with the wrong value.
            Function0 function0 = this.onConfirm;
            boolean changed = composer.changed(function0);
            Object nextSlot = composer.rememberedValue();
            MutableState mutableState = this.visibleState;
            // Rebuild the confirm wrapper when onConfirm differs from the last composition or the
            // slot is still empty; otherwise reuse it so the dialog receives a stable callback.
            if (changed || nextSlot == Composer.Companion_2.getEmpty()) {
                nextSlot = new DialogButtonCallback(function0, mutableState, 0);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function02 = (Function0) nextSlot;
            Function0 function03 = this.onCancel;
            boolean changed2 = composer.changed(function03);
            Object nextSlot2 = composer.rememberedValue();
            if (changed2 || nextSlot2 == Composer.Companion_2.getEmpty()) {
                nextSlot2 = new DialogButtonCallback(function03, mutableState, 1);
                composer.updateRememberedValue(nextSlot2);
            }
            Function0 function04 = (Function0) nextSlot2;
            // This slot depends on no input, so it is filled only the first time and reused
            // afterwards.
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == Composer.Companion_2.getEmpty()) {
                nextSlot3 = new StateResetAction(mutableState, 19);
                composer.updateRememberedValue(nextSlot3);
            }
            Function0 function05 = (Function0) nextSlot3;
            String str = this.title;
            String str2 = this.message;
            String str3 = this.confirmText;
            String str4 = this.cancelText;
            boolean z = this.cancelable;
            boolean z2 = this.dismissOnBack;
            boolean z3 = this.dismissOnClickOutside;
            DialogComponents2.CustomComposeConfirmDialog(true, str, str2, str3, str4, z, z2, z3, function02, function04, function05, composer, 6, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing to do, so the dialog's existing content is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
