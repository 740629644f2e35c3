/*
 * Checks the camera permission against the granted state and opens system settings screens through
 * one shared starter.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Whether the camera permission is already granted. */
fun hasCameraPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * The system settings pages the permission and service dialogs send the user to. A context that
 * is no Activity starts them in a new task.
 */
object PermissionHelper {
    /**
     * Both shortcuts send a plain action intent with no data; open adds the flag when needed.
     */
    fun goToNetworkSettings(context: Context) = open(context, Intent(Settings.ACTION_WIRELESS_SETTINGS))

    fun goToLocationSettings(context: Context) = open(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /** This app's details page, where a denied permission can be turned on by hand. */
    fun openAppSettings(context: Context) = open(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )

    private fun open(context: Context, intent: Intent) {
        // Android requires a new task when an activity is started from a context that is not an
        // Activity, such as the application context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
