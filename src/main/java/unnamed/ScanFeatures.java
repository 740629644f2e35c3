/*
 * Builds a QR-only scan request aimed at CustomCaptureActivity and hands it to the activity-result
 * launcher held by the caller.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.quadavel.driver.ui.activities.CustomCaptureActivity;

/**
 * The scanner start. The ScanFeature composable that registers the launcher is in ScanFeature.kt.
 */
public abstract class ScanFeatures {
    public static final void launchScanner(Context context, ActivityLauncherHolder activityLauncherHolder) {
        // These getClass calls reject null arguments with a NullPointerException before any
        // options are built.
        context.getClass();
        activityLauncherHolder.getClass();
        ScanOptions scanOptions = new ScanOptions();
        // Only QR codes are decoded. The request also uses camera 0, no beep, no saved barcode
        // image, a locked orientation and the prompt text shown over the preview.
        scanOptions.setDesiredBarcodeFormats("QR_CODE");
        scanOptions.setPrompt("请对准二维码");
        scanOptions.setCameraId(0);
        scanOptions.setBeepEnabled(false);
        scanOptions.setBarcodeImageEnabled(false);
        scanOptions.setOrientationLocked(true);
        scanOptions.setCaptureActivity(CustomCaptureActivity.class);
        Intent createIntent = new ScanContract().createIntent(context, scanOptions);
        createIntent.getClass();
        // The intent is made explicit, so it targets CustomCaptureActivity whatever component the
        // contract put in it.
        createIntent.setClass(context, CustomCaptureActivity.class);
        ActivityResultLauncher activityResultLauncher = activityLauncherHolder.launcher;
        // If no launcher has been registered yet, the call returns without starting the scanner
        // and without reporting anything.
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(createIntent);
        }
    }
}
