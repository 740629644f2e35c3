/*
 * Acts as one callback whose behaviour is set by the secondary constructor that built it, and its
 * shared fields are reinterpreted in each mode. In source-choice mode it clears loading, then
 * launches a picker, launches the camera, or fills three states to request a permission dialog. In
 * OCR mode it reads a result map, trying one key name before a fallback, and writes only non-empty
 * values into the form states.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.quadavel.driver.utils.LogUtils

/**
 * Mode 0 applies an uploaded licence OCR result to the form states;
 * mode 1 handles the chosen photo source (camera or album).
 */
class ScanActionHandler private constructor(
    private val mode: Int,
    private val loadingState: MutableState<Any?>,
    private val fileIdState: MutableState<Any?>,
    private val numberState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val issuingOrgState: MutableState<Any?>,
    private val context: Any?,
    private val validState: Any?,
    private val secondaryState: Any?
) : (Any?) -> Any? {

    /**
     * Both branches return Unit; the cast of arg throws ClassCastException if the value has the
     * wrong shape for the mode.
     */
    override fun invoke(arg: Any?): Any? {
        if (mode != 0) {
            val ctx = context as Context
            val route = arg as String
            // Loading is cleared before routing, so an unrecognised route, or a camera request
            // from a non-Activity context, only clears loading.
            loadingState.value = false
            when (route) {
                "相册" -> if (!AppHelper2.needsStoragePermission(ctx)) {
                    launchGallery(ctx, secondaryState as ManagedActivityResultLauncher<*, *>)
                } else {
                    // Without permission, three form states are reused as dialog inputs: the
                    // permission kind tag, its rationale text and a visible flag.
                    numberState.value = "STORAGE"
                    messageState.value = AppHelper2.getStoragePermissionRationale()
                    issuingOrgState.value = true
                }
                "拍照" -> if (ctx is Activity) {
                    val granted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    LogUtils.d("Camera permission check result: " + granted + ", SDK: " + Build.VERSION.SDK_INT)
                    if (granted) {
                        // In this mode validState holds the camera launcher, and fileIdState is
                        // passed to the camera launch.
                        launchCamera(ctx, validState as ManagedActivityResultLauncher<*, *>, fileIdState)
                    } else {
                        numberState.value = "CAMERA"
                        messageState.value = "应用需要访问摄像头来拍摄照片。摄像头仅用于拍照功能，不会用于其他用途。"
                        issuingOrgState.value = true
                    }
                }
            }
            return kotlin.Unit
        }
        val result = arg as Map<*, *>
        updateLoadingState(loadingState, false)
        // A missing or non-numeric id becomes 0, which is skipped below; a JSON value of 12.0
        // becomes 12.
        val fileResourceId = (result["fileResourceId"] as? Number)?.toInt() ?: 0
        // ocrResult is read only when ocrDTO is absent or not a map; a null ocrMap leaves every
        // field empty or null.
        val ocrMap = result["ocrDTO"] as? Map<*, *> ?: result["ocrResult"] as? Map<*, *>
        val licenseNumber = ocrMap?.let { map -> map["driverLicense"] ?: map["idcard"] } as? String ?: ""
        val issueTypeRaw = ocrMap?.get("driverLicenseType") as? Number
        val issueTypeInt = issueTypeRaw?.toInt()
        val driverLicenseTypeText = ocrMap?.get("quasiDriveType") as? String
        val issuingOrg = ocrMap?.let { map -> map["driverLicenseIssuingOrg"] ?: map["issuingAuthority"] } as? String ?: ""
        val validFromString = ocrMap?.let { map -> map["driverLicenseFrom"] ?: map["beginDate"] } as? String
        val validToString = ocrMap?.let { map -> map["driverLicenseValidity"] ?: map["endDate"] } as? String
        val validFrom = MapDataUtils.parseDate(validFromString)
        // An empty or missing end date gives null, so the validity states below stay unchanged; a
        // long-term end date forces validTo to null.
        val isLongTerm = if (validToString.isNullOrEmpty()) null else MapDataUtils.isLongTerm(validToString)
        val validTo = if (isLongTerm == true) null else MapDataUtils.parseDate(validToString)
        // Each state is written only for a non-empty value, so a partial OCR result keeps earlier
        // input.
        if (fileResourceId != 0) {
            fileIdState.value = fileResourceId
        }
        if (licenseNumber.length > 0) {
            numberState.value = licenseNumber
        }
        val typeText = when {
            // A numeric type code wins over the text: type 3 uses lookupLabel(3) even when
            // quasiDriveType is present.
            issueTypeInt != null -> LicenseCodeMap.lookupLabel(issueTypeInt)
            driverLicenseTypeText != null -> driverLicenseTypeText
            else -> ""
        }
        if (typeText.length > 0) {
            messageState.value = typeText
        }
        if (issuingOrg.length > 0) {
            issuingOrgState.value = issuingOrg
        }
        // In this mode the context field holds the valid-from state, not a Context.
        if (validFrom != null) {
            (context as MutableState<Any?>).value = validFrom
        }
        // The long-term flag and end date are written together, so secondaryState becomes null for
        // a long-term licence.
        if (isLongTerm != null) {
            (validState as MutableState<Any?>).value = isLongTerm
            (secondaryState as MutableState<Any?>).value = validTo
        }
        return kotlin.Unit
    }

    /**
     * Builds mode 1, with the camera launcher in validState and the gallery launcher in
     * secondaryState.
     */
    constructor(
        context: Context,
        loadingState: MutableState<Any?>,
        validState: ManagedActivityResultLauncher<*, *>,
        fileIdState: MutableState<Any?>,
        numberState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        issuingOrgState: MutableState<Any?>,
        secondaryState: ManagedActivityResultLauncher<*, *>
    ) : this(
        1, loadingState, fileIdState, numberState, messageState, issuingOrgState, context, validState, secondaryState
    )

    /**
     * Builds mode 0, where all eight fields are form states.
     */
    constructor(
        loadingState: MutableState<Any?>,
        fileIdState: MutableState<Any?>,
        numberState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        issuingOrgState: MutableState<Any?>,
        context: MutableState<Any?>,
        validState: MutableState<Any?>,
        secondaryState: MutableState<Any?>
    ) : this(
        0, loadingState, fileIdState, numberState, messageState, issuingOrgState, context, validState, secondaryState
    )
}
