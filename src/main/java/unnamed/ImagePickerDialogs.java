package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ImagePickerDialogs {
    /**
     * parallelism is the Compose change mask, with three bits per parameter after bit 0. Example:
     * all three callbacks unchanged gives 2 | 16 | 128 = 146, which lets the body be skipped.
     */
    public static final void ImagePickerDialog(Function0 onDismiss, Function0 onGalleryClick, Function0 onCameraClick, Composer composer, int parallelism) {
        int i;
        Composer startRestartGroup = composer.startRestartGroup(2015422666);
        // Each parameter's bits are only probed when the caller left them at zero.
        if ((parallelism & 6) == 0) {
            i = (startRestartGroup.changedInstance(onDismiss) ? 4 : 2) | parallelism;
        } else {
            i = parallelism;
        }
        if ((parallelism & 48) == 0) {
            i |= startRestartGroup.changedInstance(onGalleryClick) ? 32 : 16;
        }
        if ((parallelism & 384) == 0) {
            i |= startRestartGroup.changedInstance(onCameraClick) ? 256 : 128;
        }
        // 147 keeps bit 0 and the low "same" bit of each parameter, so the test equals 146 only
        // when all three are unchanged.
        if (startRestartGroup.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2015422666, i, -1, "com.quadavel.driver.ui.components.ImagePickerDialog (ImagePickerDialog.kt:31)");
            }
            // (i & 14) forwards onDismiss's bits as Dialog's first parameter; 384 marks the
            // content lambda static; default mask 2 leaves properties at its default.
            AndroidDialog_androidKt.Dialog(onDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(361249875, true, new ComposeLambdaWrapper2(onGalleryClick, onCameraClick, 3, onDismiss), startRestartGroup, 54), startRestartGroup, (i & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart scope re-runs this function with the same arguments and the caller's
        // original mask, not the computed one.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrivacyActionLambda(onDismiss, onGalleryClick, onCameraClick, parallelism, 0));
        }
    }

    /**
     * Same mask layout as ImagePickerDialog: label, onClick and modifier occupy slots 0, 1 and 2.
     */
    public static final void ImagePickerOptionButton(String label, Function0 onClick, Modifier modifier, Composer composer, int parallelism) {
        int i;
        Composer startRestartGroup = composer.startRestartGroup(-1091061451);
        if ((parallelism & 6) == 0) {
            i = parallelism | (startRestartGroup.changed(label) ? 4 : 2);
        } else {
            i = parallelism;
        }
        if ((parallelism & 48) == 0) {
            i |= startRestartGroup.changedInstance(onClick) ? 32 : 16;
        }
        if ((parallelism & 384) == 0) {
            i |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        if (startRestartGroup.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091061451, i, -1, "com.quadavel.driver.ui.components.ImagePickerOptionButton (ImagePickerDialog.kt:102)");
            }
            // 4281955582 is ARGB 0xFF3974FE, fully opaque. Default mask 12 leaves both disabled
            // colours at their defaults.
            ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorKt.Color(4281955582L), Color.Companion.getWhite_0d7_KjU(), 0, 0, startRestartGroup, (ButtonDefaults.$stable << 12) | 54, 12);
            // Shifting right by 3 moves onClick and modifier into Button's slots 0 and 1.
            // 805306368 is 3 << 28, marking content static. 484 defaults enabled, elevation,
            // border, padding and interaction source.
            ButtonKt.Button(onClick, modifier, false, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)), colors, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-242387131, true, new TextRowLambda(label, 3), startRestartGroup, 54), startRestartGroup, ((i >> 3) & 14) | 805306368 | ((i >> 3) & 112), 484);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImagePickerButtonUpdate(label, onClick, modifier, parallelism, 0));
        }
    }
}
