/*
 * Wraps one of seven CustomCaptureActivity static actions in a no-argument Kotlin function, chosen
 * by an int code fixed at construction. This lets the activity hand out callbacks without one
 * class per action. Each invoke returns whatever the chosen static method returns.
 */
package unnamed;

import com.quadavel.driver.ui.activities.CustomCaptureActivity;

import kotlin.jvm.functions.Function0;

public final class CaptureActivityGetter implements Function0 {

    /**
     * Read on every invoke, so a given instance always runs the same action.
     */
    public final int kind;
    public final CustomCaptureActivity activity;

    @Override 
    public final Object invoke() {
        // Codes 0 to 5 each map to their own action. Any other code, negative or above 5, falls
        // through to onDeniedDialogSettings.
        switch (this.kind) {
            case 0: {
                return CustomCaptureActivity.onGalleryClick(this.activity);
            }
            case 1: {
                return CustomCaptureActivity.invokeCancelRecognition(this.activity);
            }
            case 2: {
                return CustomCaptureActivity.resumeScanning(this.activity);
            }
            case 3: {
                return CustomCaptureActivity.onErrorDialogDismiss(this.activity);
            }
            case 4: {
                return CustomCaptureActivity.onErrorDialogCancel(this.activity);
            }
            case 5: {
                return CustomCaptureActivity.onRationaleConfirm(this.activity);
            }
        }
        return CustomCaptureActivity.onDeniedDialogSettings(this.activity);
    }

    public CaptureActivityGetter(CustomCaptureActivity customCaptureActivity, int n) {
        this.kind = n;
        this.activity = customCaptureActivity;
    }
}
