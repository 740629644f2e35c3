/*
 * Runs as a click callback that closes a permission dialog and then asks for the permission named
 * in permissionType. CAMERA goes to cameraLauncher, and STORAGE goes to storageLauncher with a
 * permission set chosen by API level. Any other value, null included, only closes the dialog.
 */
package unnamed

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class PermissionRequestAction2(
    val cameraLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val storageLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    val dialogVisible: MutableState<Boolean>,
    val permissionType: MutableState<String?>,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        dialogVisible.value = false
        val type = permissionType.value
        if (type == "CAMERA") {
            cameraLauncher.launch("android.permission.CAMERA")
        } else {
            if (type != "STORAGE") return

            // From API 34, partial photo access is requested alongside READ_MEDIA_IMAGES. API 33
            // asks for READ_MEDIA_IMAGES alone, and older versions ask for READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 34) {
                storageLauncher.launch(
                    arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                    )
                )
            } else{
                storageLauncher.launch(
                    if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES") else arrayOf(
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                )
            }
        }
    }
}
