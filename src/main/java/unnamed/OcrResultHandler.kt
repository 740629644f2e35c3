/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor used. The nine-state
 * constructor sets mode 0: invoke then takes an OCR result map and copies the recognized
 * driver-license fields into Compose states. The Context constructor sets mode 1: invoke forwards
 * a String, the context, the scope and the same states to onAuthTypeSelected. Two fields hold
 * different types per mode, so invoke casts them by mode, and the argument type must match the
 * constructor.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.ui.fragments.onAuthTypeSelected

/**
 * OCR识别结果处理 + 字符串结果转交处理。
 * mode 0，invoke(Map): OCR识别结果 → 更新UI状态
 * mode 1，invoke(String): 回调 onAuthTypeSelected
 */
class OcrResultHandler : (Any?) -> Any? {
    /**
     * Only 0 selects the OCR branch; every other value goes to onAuthTypeSelected.
     */
    val mode: Int
    /**
     * Holds a Context in mode 1 and the long-term MutableState in mode 0; invoke casts it
     * accordingly.
     */
    val contextOrLongTermState: Any?
    val recognizingState: MutableState<Any?>
    val fileResourceIdState: MutableState<Any?>
    /**
     * Holds the gn scope in mode 1 and the valid-until MutableState in mode 0.
     */
    val scopeOrValidUntilState: Any?
    val licenseFileNumberState: MutableState<Any?>
    val licenseNumberState: MutableState<Any?>
    val driveTypeState: MutableState<Any?>
    val issuingOrgState: MutableState<Any?>
    val validFromState: MutableState<Any?>

    /**
     * Mode 1 constructor; it takes no long-term or valid-until states.
     */
    constructor(
        context: Context,
        recognizingState: MutableState<Any?>,
        fileResourceIdState: MutableState<Any?>,
        scope: gn,
        licenseFileNumberState: MutableState<Any?>,
        licenseNumberState: MutableState<Any?>,
        driveTypeState: MutableState<Any?>,
        issuingOrgState: MutableState<Any?>,
        validFromState: MutableState<Any?>
    ) {
        mode = 1
        this.contextOrLongTermState = context
        this.recognizingState = recognizingState
        this.fileResourceIdState = fileResourceIdState
        this.scopeOrValidUntilState = scope
        this.licenseFileNumberState = licenseFileNumberState
        this.licenseNumberState = licenseNumberState
        this.driveTypeState = driveTypeState
        this.issuingOrgState = issuingOrgState
        this.validFromState = validFromState
    }

    /**
     * Mode 0 constructor; its last two states go into the shared fields.
     */
    constructor(
        recognizingState: MutableState<Any?>,
        fileResourceIdState: MutableState<Any?>,
        licenseFileNumberState: MutableState<Any?>,
        licenseNumberState: MutableState<Any?>,
        driveTypeState: MutableState<Any?>,
        issuingOrgState: MutableState<Any?>,
        validFromState: MutableState<Any?>,
        longTermState: MutableState<Any?>,
        validUntilState: MutableState<Any?>
    ) {
        mode = 0
        this.recognizingState = recognizingState
        this.fileResourceIdState = fileResourceIdState
        this.licenseFileNumberState = licenseFileNumberState
        this.licenseNumberState = licenseNumberState
        this.driveTypeState = driveTypeState
        this.issuingOrgState = issuingOrgState
        this.validFromState = validFromState
        this.contextOrLongTermState = longTermState
        this.scopeOrValidUntilState = validUntilState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val longTermState = contextOrLongTermState as MutableState<Any?>
                val validUntilState = scopeOrValidUntilState as MutableState<Any?>
                // A non-Map argument throws ClassCastException here, after the state casts above.
                val result = arg as Map<*, *>
                // The recognizing flag is cleared before any field is read, even when the map
                // holds no OCR data.
                recognizingState.value = false
                // A missing or non-numeric id gives 0, which later means "leave the id state
                // alone"; 12.0 becomes 12.
                val fileResourceId = (result["fileResourceId"] as? Number)?.toInt() ?: 0
                // 识别结果可能在 ocrDTO 或 ocrResult 中
                val ocr = (result["ocrDTO"] as? Map<*, *>) ?: (result["ocrResult"] as? Map<*, *>)
                val licenseFileNumber = ocr?.get("driverLicenseFileNumber") as? String ?: ""
                // driverLicense wins over idcard; a non-String value becomes "" and so updates
                // nothing.
                val licenseNumber = (ocr?.get("driverLicense") ?: ocr?.get("idcard")) as? String ?: ""
                // When present, this numeric code takes precedence over the quasiDriveType text.
                val licenseType = (ocr?.get("driverLicenseType") as? Number)?.toInt()
                val quasiDriveType = ocr?.get("quasiDriveType") as? String
                val issuingOrg =
                    (ocr?.get("driverLicenseIssuingOrg") ?: ocr?.get("issuingAuthority")) as? String ?: ""
                val validFromText = (ocr?.get("driverLicenseFrom") ?: ocr?.get("beginDate")) as? String
                val validUntilText =
                    (ocr?.get("driverLicenseValidity") ?: ocr?.get("endDate")) as? String
                val validFrom = parseDateMillis(validFromText)
                // null means no validity text, so neither long-term nor valid-until state is
                // written.
                val longTerm = if (!validUntilText.isNullOrEmpty()) isLongTermValidity(validUntilText) else null
                // 长期有效时没有截止日期
                val validUntil = if (longTerm != true) parseDateMillis(validUntilText) else null
                if (fileResourceId != 0) {
                    fileResourceIdState.value = fileResourceId
                }
                if (licenseFileNumber.isNotEmpty()) {
                    licenseFileNumberState.value = licenseFileNumber
                }
                if (licenseNumber.isNotEmpty()) {
                    licenseNumberState.value = licenseNumber
                }
                // A null licenseType with quasiDriveType "C1" gives "C1"; if both are null the
                // drive type state keeps its value.
                var driveType = ""
                if (licenseType != null) {
                    driveType = driverLicenseTypeName(licenseType)
                } else if (quasiDriveType != null) {
                    driveType = quasiDriveType
                }
                if (driveType.isNotEmpty()) {
                    driveTypeState.value = driveType
                }
                if (issuingOrg.isNotEmpty()) {
                    issuingOrgState.value = issuingOrg
                }
                if (validFrom != null) {
                    validFromState.value = validFrom
                }
                // Both states are written together. When longTerm is true, validUntil is null and
                // clears the end date. It is also null when the text is not long-term but cannot
                // be parsed.
                if (longTerm != null) {
                    longTermState.value = longTerm
                    validUntilState.value = validUntil
                }
                // Mode 0 always returns Unit.
                return Unit
            }
            else -> {
                // A non-String argument throws here; the return value is whatever
                // onAuthTypeSelected gives back.
                return onAuthTypeSelected(
                    contextOrLongTermState as Context,
                    recognizingState,
                    fileResourceIdState,
                    scopeOrValidUntilState as gn,
                    licenseFileNumberState,
                    licenseNumberState,
                    driveTypeState,
                    issuingOrgState,
                    validFromState,
                    arg as String
                )
            }
        }
    }
}
