package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DialogComponents {

    public static final void showRecognizingDialog(String message, Function0 onDismiss, int changed, Composer composer, int defaults) {
        // Throws NullPointerException for a null onDismiss, before any group is started.
        onDismiss.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-211116245);
        int dirty;
        // When the caller gives no state for onDismiss, 4 marks it changed and 2 marks it
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // bit 2 of the defaults mask means the message argument was omitted
        int messageOmitted = defaults & 2;
        if (messageOmitted != 0) {
            // 48 marks the omitted message as static. For example, an unchanged onDismiss (2) plus
            // 48 gives 50, and 50 & 19 = 18, so the body can be skipped.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changed(message) ? 32 : 16;
        }
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (messageOmitted != 0) {
                message = "识别中";
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-211116245, dirty, -1, "com.quadavel.driver.ui.components.RecognizingDialog (RecognizingDialog.kt:30)");
            }
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, false, 4, null), (Function2) ComposableLambdaKt.rememberComposableLambda(-1353367294, true, new DialogContentLambda(message, 2), startRestartGroup, 54), startRestartGroup, (dirty & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original changed and defaults masks, not dirty, so a restart works out
            // the masks again and applies the default message again.
            endRestartGroup.updateScope(new DeferredComposable(changed, defaults, message, onDismiss));
        }
    }
}
