package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.quadavel.driver.ui.activities.CustomCaptureActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScanFeatures {
    /**
     * Bits of i say what the caller knows about each argument: bits 1-2 for the holder and bits
     * 4-5 for function0.
     */
    public static final void ScanFeature(final ActivityLauncherHolder activityLauncherHolder, final Function0 function0, Composer composer, final int i) {
        int i2;
        activityLauncherHolder.getClass();
        Composer startRestartGroup = composer.startRestartGroup(-772248630);
        // When the caller gave no holder info, 4 means the holder changed and 2 means it did not.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(activityLauncherHolder) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The same check for function0: 32 means changed, 16 means unchanged.
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(function0) ? 32 : 16;
        }
        // Work is skipped only when both arguments are known to be unchanged (both "same" bits
        // set, so i2 & 19 is 18).
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-772248630, i2, -1, "com.quadavel.driver.ui.components.ScanFeature (ScanFeature.kt:64)");
            }
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            boolean holderChanged = startRestartGroup.changedInstance(activityLauncherHolder);
            Object resultCallback = startRestartGroup.rememberedValue();
            // The result callback is rebuilt only when the holder instance changes.
            if (holderChanged || resultCallback == Composer.Companion_2.getEmpty()) {
                resultCallback = new DescriptorBuilderLambda(activityLauncherHolder, 22);
                startRestartGroup.updateRememberedValue(resultCallback);
            }
            ManagedActivityResultLauncher rememberLauncherForActivityResult = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultCallback, startRestartGroup, 0);
            // The effect body is rebuilt if the holder, the launcher or function0 changed. (i2 &
            // 112) == 32 means function0 changed.
            boolean changed = startRestartGroup.changedInstance(activityLauncherHolder) | startRestartGroup.changedInstance(rememberLauncherForActivityResult) | ((i2 & 112) == 32);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = new ScanLauncherEffect(activityLauncherHolder, rememberLauncherForActivityResult, function0, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // Keyed on the launcher and function0, so the effect restarts when either one changes.
            EffectsKt.LaunchedEffect(rememberLauncherForActivityResult, function0, (Function2) rememberedValue, startRestartGroup, ManagedActivityResultLauncher.$stable | (i2 & 112));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Registers a restart with the same arguments, so this function can run again on
        // recomposition.
        ScopeUpdateScope m = startRestartGroup.endRestartGroup();
        if (m != null) {
            m.updateScope(new ComposeStubFunction(activityLauncherHolder, function0, i, 2));
        }
    }

    /**
     * Scans only QR codes with camera 0, no beep, no saved barcode image and a locked orientation.
     */
    public static final void launchScanner(Context context, ActivityLauncherHolder activityLauncherHolder) {
        context.getClass();
        activityLauncherHolder.getClass();
        ScanOptions scanOptions = new ScanOptions();
        scanOptions.setDesiredBarcodeFormats("QR_CODE");
        scanOptions.setPrompt("请对准二维码");
        scanOptions.setCameraId(0);
        scanOptions.setBeepEnabled(false);
        scanOptions.setBarcodeImageEnabled(false);
        scanOptions.setOrientationLocked(true);
        scanOptions.setCaptureActivity(CustomCaptureActivity.class);
        Intent createIntent = new ScanContract().createIntent(context, scanOptions);
        createIntent.getClass();
        // Sets the target class on the intent, so CustomCaptureActivity is always the component
        // that opens.
        createIntent.setClass(context, CustomCaptureActivity.class);
        ActivityResultLauncher activityResultLauncher = activityLauncherHolder.launcher;
        // If the holder has no launcher yet, the scan is dropped and nothing opens.
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createIntent);
        }
    }
}
