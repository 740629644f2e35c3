/*
 * Handles the option picked in a choice dialog and always hides that dialog first. "拍照" hands all
 * launchers and state to `requestCameraPermission`. Any other option takes the storage path. If
 * storage permission is already held, a pick intent is launched. If not, either the rationale
 * dialog state is filled in or the system permission request is launched directly. The permission
 * dialog is driven only through the shared MutableState values, so the composable that reads them
 * decides what is shown.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

class PermissionRequestHandler : Function1<String, Unit> {
    public override operator fun invoke(actionText: String) {
        // Runs before either branch, so the choice dialog is closed whatever happens next.
        showDialog.value = false
        if (actionText == "拍照") {
            requestCameraPermission(
                context,
                cameraLauncher,
                currentState,
                galleryLauncher,
                permissionType,
                permissionReason,
                showPermissionDialog
            )
        } else {
            if (!hasStoragePermission(context)) {
                // When this returns true, the rationale dialog is shown and no request is launched
                // here; the permission launcher runs only in the other case.
                if (needsStoragePermission(context)) {
                    permissionType.value = "STORAGE"
                    permissionReason.value = getStoragePermissionRationale()
                    // Set after `permissionType` and `permissionReason`, so the dialog has its
                    // type and text ready when it opens.
                    showPermissionDialog.value = true
                } else {
                    permissionLauncher.launch(getStoragePermissions())
                }
            } else {


                val intentBuilder = currentState.state
                val pickIntent = CameraIntentBuilder.createPickIntent()
                // The pick intent goes through `settingsLauncher`, whose result arrives as an
                // ActivityResult.
                settingsLauncher.launch(pickIntent)
            }
        }
    }

    constructor(
        showDialog: MutableState<Boolean>,
        context: Context,
        cameraLauncher: ManagedActivityResultLauncher<*, *>,
        galleryLauncher: ManagedActivityResultLauncher<*, *>,
        currentState: GlobalScriptLoader,
        permissionType: MutableState<String>,
        permissionReason: MutableState<String>,
        showPermissionDialog: MutableState<Boolean>,
        permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
        settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        this.showDialog = showDialog
        this.context = context
        this.cameraLauncher = cameraLauncher
        this.galleryLauncher = galleryLauncher
        this.currentState = currentState
        this.permissionType = permissionType
        this.permissionReason = permissionReason
        this.showPermissionDialog = showPermissionDialog
        this.permissionLauncher = permissionLauncher
        this.settingsLauncher = settingsLauncher
    }


    val showDialog: MutableState<Boolean>

    val context: Context

    val cameraLauncher: ManagedActivityResultLauncher<*, *>

    /**
     * Used only by the camera branch through `requestCameraPermission`; the storage path launches
     * through `settingsLauncher`.
     */
    val galleryLauncher: ManagedActivityResultLauncher<*, *>

    val currentState: GlobalScriptLoader

    val permissionType: MutableState<String>

    val permissionReason: MutableState<String>

    /**
     * Separate from `showDialog`: this one drives the permission rationale dialog, not the option
     * dialog.
     */
    val showPermissionDialog: MutableState<Boolean>

    val permissionLauncher: ManagedActivityResultLauncher<Array<String>, *>

    val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>

}
