/*
 * Connects a barcode scan to the waybill API. The composable registers an activity-result launcher
 * and stores it, with the success callback, in the shared holder, from which other code starts the
 * scan. The result handler posts the read code to scanOrder in a coroutine of this composition.
 */
package unnamed

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.journeyapps.barcodescanner.ScanIntentResult
import kotlinx.coroutines.launch

/** What the scan tab hands on: the launcher ScanFeatures.launchScanner starts, and what follows a taken waybill. */
typealias CameraCallback = ActivityLauncherHolder

/**
 * Registers the scanner's launcher in [holder] (with [onResult]). A code read by the scanner is
 * sent to orderByqrCode; when the backend takes the waybill, holder.onResult runs, otherwise its
 * message is shown.
 */
@Composable
fun ScanFeature(holder: ActivityLauncherHolder, onResult: () -> Unit) {
    val scope = rememberCoroutineScope()
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A cancelled scan, or one without contents, does nothing.
        val code = if (result.resultCode == Activity.RESULT_OK) ScanIntentResult.parseActivityResult(result.resultCode, result.data).contents else null
        if (!code.isNullOrEmpty()) {
            // The scope belongs to this composition, so leaving it cancels a pending request
            // before any toast or callback.
            scope.launch {
                // Every result that is not an ErrorResult runs the callback stored in the holder
                // at that moment.
                when (val answer = requestApi { ApiClient2.getDriverCertApiService().scanOrder(mapOf("qrCode" to code)) }) {
                    is ErrorResult -> ToastUtils.show(answer.message)
                    else -> holder.onResult?.invoke()
                }
            }
        }
    }
    // Stored again whenever launcher or onResult changes, so the holder does not keep an outdated
    // pair.
    LaunchedEffect(launcher, onResult) {
        holder.launcher = launcher
        holder.onResult = onResult
    }
}
