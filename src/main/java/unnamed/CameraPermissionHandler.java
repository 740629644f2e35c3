/*
 * Result handler for a camera permission request. When the Boolean result is true, it builds a
 * capture intent from the photo manager and launches the camera through AppCallbacks. When it is
 * false, it records which permission was refused and shows a dialog through two shared
 * MutableState holders. The mode only changes the label written for a refusal.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraPermissionHandler implements Function1 {
    public final int mode;
    public final Context context;
    public final ManagedActivityResultLauncher launcher;
    public final TempPhotoManager permissionHelper;
    public final MutableState selectedType;
    public final MutableState showDialog;

    public CameraPermissionHandler(Context context, ManagedActivityResultLauncher launcher, TempPhotoManager permissionHelper, MutableState selectedType, MutableState showDialog, int mode) {
        this.mode = mode;
        this.context = context;
        this.launcher = launcher;
        this.permissionHelper = permissionHelper;
        this.selectedType = selectedType;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                boolean isGranted = (Boolean) arg;
                if (isGranted) {
                    // prepareCaptureIntent is called only after the permission is granted, right
                    // before the launch.
                    AppCallbacks.launchCamera(context, launcher, permissionHelper.prepareCaptureIntent());
                } else {
                    // Mode 0 writes the upper-case "CAMERA" and every other mode writes "camera",
                    // so the two labels differ under an exact string comparison.
                    selectedType.setValue("CAMERA");
                    showDialog.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                boolean isGranted2 = (Boolean) arg;
                if (isGranted2) {
                    AppCallbacks.launchCamera(context, launcher, permissionHelper.prepareCaptureIntent());
                } else {
                    selectedType.setValue("camera");
                    showDialog.setValue(true);
                }
                return Unit.INSTANCE;
        }
    }
}
