package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shows a selection list inside a non-default Dialog and reports the chosen option through
 * onSelect.
 */
public abstract class BottomSheetSelect {
    public static final void showSelectDialog(String title, List options, Function0 onDismissRequest, Function1 onSelect, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1875591062);
        // Track which parameters changed since the last composition
        int dirty;
        // Each parameter owns a bit pair: title 6, options 48, onDismissRequest 384, onSelect
        // 3072. When the caller has not settled it, the higher bit marks changed and the lower one
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(options) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged bit of all four pairs; adding bit 0 gives the
        // mask 1171. The body is skipped only when every parameter is unchanged and bit 0 is
        // clear.
        if (restartComposer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1875591062, dirty, -1, "com.quadavel.driver.ui.components.BottomSheetSelect (BottomSheetSelect.kt:51)");
            }
            // (dirty >> 6) & 14 moves onDismissRequest's pair from bits 7-8 into the first
            // argument slot; 432 sets both bits for the second and third slots.
            AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(false, false, false, 3, null),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1897223603, true,
                    new SelectSheetLambda(options, onSelect, onDismissRequest, title, 1), restartComposer, 54),
                    restartComposer, ((dirty >> 6) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback reuses the original changed value rather than dirty.
            endRestartGroup.updateScope(new ComposableRestartLambda(title, options, onDismissRequest, onSelect, changed, 2));
        }
    }
}
