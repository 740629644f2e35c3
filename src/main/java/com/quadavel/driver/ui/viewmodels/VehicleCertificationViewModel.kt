/*
 * Backs a vehicle certification form: one immutable VehicleCertificationUiState in a StateFlow
 * holds the form, and edits, OCR results and server loads replace it through updateState. Taking a
 * photo copies the image to a cache file, shows it as a preview, gets the user id through
 * ensureUserId, uploads the file, and merges the recognized fields back only where the OCR
 * returned a value. loadVehicleInfo fills the whole form from a saved record.
 * submitVehicleCertification checks required fields in a fixed order, builds a flat request map
 * with a nested trailer map, and reports the outcome. Toasts and bind or submit success go out as
 * VehicleUiEvent values on a SharedFlow.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApiEmpty
import unnamed.ErrorResult as ApiError
import unnamed.ApiResult
import unnamed.DictionaryLookup
import unnamed.DriverCertRepository
import unnamed.MapDataUtils
import unnamed.Success
import unnamed.UserInfo
import unnamed.UserRepository
import unnamed.VehicleDictionary
import unnamed.copyUriToCacheFile

class VehicleCertificationViewModel : ViewModel() {
    /**
     * Internal rather than private, so code outside this class in the same module can reach the
     * repository directly.
     */
    internal val driverCertRepository = DriverCertRepository
    private val userRepository = UserRepository
    /**
     * 0 means the id is not known yet. ensureUserId fills it from the first successful user-info
     * call and reuses it after that.
     */
    private var currentUserId: Long = 0
    /**
     * Shared by parseDate and by every date written into the submit map, so loaded and submitted
     * dates use the same yyyy-MM-dd pattern. The default locale is read once, when the view model
     * is created.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Runs action right away when the id is cached. Otherwise it fetches the user info in a
     * coroutine, caches the id and then runs action. If the fetch does not return Success, or the
     * returned id is 0, action is never called and no error is shown. Each call made while the id
     * is still 0 starts its own fetch.
     */
    private fun ensureUserId(action: (Long) -> Unit) {
        if (currentUserId != 0L) {
            action(currentUserId)
            return
        }
        viewModelScope.launch {
            val userResult = userRepository.getUserInfo()
            if (userResult is Success<*>) {
                currentUserId = (userResult.data as UserInfo).id
                if (currentUserId != 0L) action(currentUserId)
            }
        }
    }

    /**
     * Internal, so code outside this class in the same module can read or set the state directly,
     * without going through updateState.
     */
    internal val _uiState = MutableStateFlow(VehicleCertificationUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * No replay and no buffer. emit waits for current collectors, and an event emitted while
     * nothing collects is dropped, so the screen must be collecting before toasts or success
     * events fire.
     */
    private val _uiEvent = MutableSharedFlow<VehicleUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Null or empty input gives null without parsing. DateFormat.parse(String) reads from the
     * start and may stop before the end of the text, so "2024-05-01 10:30:00" gives midnight on
     * 2024-05-01 in the default time zone. Text that fails to parse is logged and gives null.
     */
    private fun parseDate(dateStr: String?): Long? {
        if (dateStr.isNullOrEmpty()) return null
        return try {
            dateFormat.parse(dateStr)?.time
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            null
        }
    }

    /**
     * emit suspends, so each toast is sent from its own coroutine. Callers can use this from
     * non-suspending code, but the toast is not guaranteed to go out before the caller's next line
     * runs.
     */
    internal fun showToast(message: String) {
        viewModelScope.launch {
            _uiEvent.emit(VehicleUiEvent.ShowToast(message))
        }
    }

    /**
     * Merges road transport certificate OCR into the form. Each value replaces the current one
     * only when the OCR produced it. A file resource id of 0 keeps the existing photo id, so an
     * upload that returns no id does not clear a photo uploaded earlier.
     */
    private fun applyRoadTransportLicenseResult(map: Map<String, Any?>) {
        val d = MapDataUtils.extractOcrData(map)
        val fileId = MapDataUtils.getFileResourceId(map)
        val roadLicense = MapDataUtils.getNonEmptyString(d, "roadLicense")
        val licenseCar = MapDataUtils.getNonEmptyString(d, "licenseCar")
        val belongCompanyCar = MapDataUtils.getNonEmptyString(d, "belongCompanyCar")
        val businessLicenseCar = MapDataUtils.getNonEmptyString(d, "businessLicenseCar")
        val validity = MapDataUtils.getDateMillis(d, "roadLicenseValidity")
        updateState {
            it.copy(
                roadTransportCertPhotoId = fileId.takeIf { id -> id != 0 } ?: it.roadTransportCertPhotoId,
                roadLicense = roadLicense ?: it.roadLicense,
                licenseCar = licenseCar ?: it.licenseCar,
                belongCompanyCar = belongCompanyCar ?: it.belongCompanyCar,
                businessLicenseCar = businessLicenseCar ?: it.businessLicenseCar,
                roadTransportValidUntil = validity ?: it.roadTransportValidUntil
            )
        }
    }

    /**
     * The sub page and the back page share one OCR endpoint, and subPage chooses which photo slot
     * receives the file id. Only the sub page also fills outsideDimension, energyType and
     * drivingLicense. Both pages write the yearlyInspection date into forceScrapDate. An energy
     * type code of null or 0 keeps the current label; any other code is turned into a label
     * through VehicleDictionary.
     */
    private fun applyVehicleLicenseBackResult(subPage: Boolean, map: Map<String, Any?>) {
        val data = MapDataUtils.extractOcrData(map)
        val fileId = MapDataUtils.getFileResourceId(map)
        val outsideDimension = MapDataUtils.getNonEmptyString(data, "drivingOverallDimension")
        val energyTypeCode = MapDataUtils.getInt(data, "carEnergyType")
        val drivingLicense = MapDataUtils.getNonEmptyString(data, "drivingLicense")
        val validity = MapDataUtils.getDateMillis(data, "drivingLicenseValidity")
        val yearlyInspection = MapDataUtils.getDateMillis(data, "yearlyInspection")
        val approvedLoad = MapDataUtils.getPositiveNumberText(data, "approvedLoad")
        val totalWeight = MapDataUtils.getPositiveNumberText(data, "totalWeight")
        updateState { state ->
            if (subPage) {
                state.copy(
                    vehicleRegCertSubPagePhotoId = fileId.takeIf { it != 0 } ?: state.vehicleRegCertSubPagePhotoId,
                    outsideDimension = outsideDimension ?: state.outsideDimension,
                    energyType = energyTypeCode?.takeIf { it != 0 }?.let { VehicleDictionary.energyTypeName(it) }
                        ?: state.energyType,
                    validUntil = validity ?: state.validUntil,
                    forceScrapDate = yearlyInspection ?: state.forceScrapDate,
                    drivingLicense = drivingLicense ?: state.drivingLicense,
                    approvedLoad = approvedLoad ?: state.approvedLoad,
                    totalMass = totalWeight ?: state.totalMass
                )
            } else {
                state.copy(
                    vehicleRegCertBackPhotoId = fileId.takeIf { it != 0 } ?: state.vehicleRegCertBackPhotoId,
                    validUntil = validity ?: state.validUntil,
                    forceScrapDate = yearlyInspection ?: state.forceScrapDate,
                    approvedLoad = approvedLoad ?: state.approvedLoad,
                    totalMass = totalWeight ?: state.totalMass
                )
            }
        }
    }

    /**
     * Same merge rule as the main road transport result: a null OCR value or a file id of 0 keeps
     * the current value. Here the trailer's load and weight are also updated from this
     * certificate.
     */
    private fun applyTrailerRoadTransportLicenseResult(map: Map<String, Any?>) {
        val d = MapDataUtils.extractOcrData(map)
        val fileId = MapDataUtils.getFileResourceId(map)
        val roadLicense = MapDataUtils.getNonEmptyString(d, "trailerRoadLicense")
        val licenseCar = MapDataUtils.getNonEmptyString(d, "trailerLicenseCar")
        val approvedLoad = MapDataUtils.getPositiveNumberText(d, "trailerApprovedLoad")
        val totalWeight = MapDataUtils.getPositiveNumberText(d, "trailerTotalWeight")
        val validity = MapDataUtils.getDateMillis(d, "trailerRoadLicenseValidity")
        updateState {
            it.copy(
                trailerRoadTransportCertPhotoId = fileId.takeIf { id -> id != 0 } ?: it.trailerRoadTransportCertPhotoId,
                trailerRoadLicense = roadLicense ?: it.trailerRoadLicense,
                trailerLicenseCar = licenseCar ?: it.trailerLicenseCar,
                trailerApprovedLoad = approvedLoad ?: it.trailerApprovedLoad,
                trailerTotalWeight = totalWeight ?: it.trailerTotalWeight,
                trailerRoadTransportValidUntil = validity ?: it.trailerRoadTransportValidUntil
            )
        }
    }

    /**
     * The OCR trailerNo goes into trailerPlateNumber. This front page and both trailer back-page
     * results write trailerApprovedLoad and trailerTotalWeight, so the last result to arrive wins
     * for those two fields.
     */
    private fun applyTrailerVehicleLicenseFrontResult(map: Map<String, Any?>) {
        val d = MapDataUtils.extractOcrData(map)
        val fileId = MapDataUtils.getFileResourceId(map)
        val trailerNo = MapDataUtils.getNonEmptyString(d, "trailerNo")
        val approvedLoad = MapDataUtils.getPositiveNumberText(d, "trailerApprovedLoad")
        val totalWeight = MapDataUtils.getPositiveNumberText(d, "trailerTotalWeight")
        val trailerDrivingLicense = MapDataUtils.getNonEmptyString(d, "trailerDrivingLicense")
        val validity = MapDataUtils.getDateMillis(d, "trailerDrivingLicenseValidity")
        updateState {
            it.copy(
                trailerFrontPhotoId = fileId.takeIf { id -> id != 0 } ?: it.trailerFrontPhotoId,
                trailerPlateNumber = trailerNo ?: it.trailerPlateNumber,
                trailerApprovedLoad = approvedLoad ?: it.trailerApprovedLoad,
                trailerTotalWeight = totalWeight ?: it.trailerTotalWeight,
                trailerDrivingLicense = trailerDrivingLicense ?: it.trailerDrivingLicense,
                trailerDrivingLicenseValidity = validity ?: it.trailerDrivingLicenseValidity
            )
        }
    }

    /**
     * The sub page only records its photo id. The back page also merges validity, load and weight.
     * Both read the same map, but in different ways: the back page uses the shared file-id helper,
     * while the sub page reads "fileResourceId" itself.
     */
    private fun applyTrailerVehicleLicenseBackResult(subPage: Boolean, map: Map<String, Any?>) {
        val d = MapDataUtils.extractOcrData(map)
        val fileId = MapDataUtils.getFileResourceId(map)
        val validity = MapDataUtils.getDateMillis(d, "drivingLicenseValidity")
        val approvedLoad = MapDataUtils.getPositiveNumberText(d, "trailerApprovedLoad")
        val totalWeight = MapDataUtils.getPositiveNumberText(d, "trailerTotalWeight")
        updateState { state ->
            if (subPage) {
                // A missing or non-numeric "fileResourceId" gives null, and 0 is turned into null.
                // Either way the previous trailerSubPagePhotoId stays.
                val photoId = (map["fileResourceId"] as? Number)?.toInt().let { if (it == 0) null else it }
                state.copy(trailerSubPagePhotoId = photoId ?: state.trailerSubPagePhotoId)
            } else {
                state.copy(
                    trailerBackPhotoId = fileId.takeIf { it != 0 } ?: state.trailerBackPhotoId,
                    trailerDrivingLicenseValidity = validity ?: state.trailerDrivingLicenseValidity,
                    trailerApprovedLoad = approvedLoad ?: state.trailerApprovedLoad,
                    trailerTotalWeight = totalWeight ?: state.trailerTotalWeight
                )
            }
        }
    }

    /**
     * Every state change in this class goes through here. MutableStateFlow.update retries the
     * function when another update lands at the same moment, so updater must build the new state
     * only from its argument and have no side effects.
     */
    fun updateState(updater: (VehicleCertificationUiState) -> VehicleCertificationUiState) {
        _uiState.update { updater(it) }
    }

    /**
     * Unlike the generic upload path, this one also sends the current carId, or an empty string
     * when the form is for a new vehicle (carId 0). For example, carId 57 sends "57".
     */
    private fun runVehicleLicenseFrontUpload(file: File, userId: Long) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val carIdStr = if (_uiState.value.carId > 0L) _uiState.value.carId.toString() else ""
        // Set before the coroutine starts, so the recognizing overlay appears at once. Clearing it
        // is left to the handler that gets the upload result, or to stopRecognizing.
        updateState { it.copy(isRecognizing = true) }
        viewModelScope.launch {
            vehicleLicenseFrontUploadAndApply(userId, carIdStr, part)
        }
    }

    /**
     * Runs the upload once a user id is known. If the id cannot be fetched, no upload starts and
     * isRecognizing stays as it was.
     */
    private fun uploadDocument(
        file: File,
        apiCall: suspend (userId: Long, part: MultipartBody.Part) -> ApiResult<*>,
        onSuccess: (Map<String, Any?>) -> Unit
    ) {
        // The lambda is deferred: if the user id has to be fetched first, the upload starts only
        // after the fetch finishes.
        ensureUserId { userId -> runDocumentUploadFor(file, userId, apiCall, onSuccess) }
    }

    /**
     * The multipart field name is "file", with the file's own name. isRecognizing is set before the
     * request starts.
     */
    private fun runDocumentUploadFor(
        file: File,
        userId: Long,
        apiCall: suspend (userId: Long, part: MultipartBody.Part) -> ApiResult<*>,
        onSuccess: (Map<String, Any?>) -> Unit
    ) {
        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        updateState { it.copy(isRecognizing = true) }
        viewModelScope.launch {
            uploadDocumentAndApply(apiCall, userId, part, onSuccess)
        }
    }

    /**
     * Each slot is checked against the remark text of the photo placed in it. Front keywords are
     * tested first for the front slot and back keywords first for the other two, so a remark that
     * holds both counts as belonging to its slot. A warning is raised only when the slot's own
     * keywords are absent and the opposite set is present. A missing photo or an empty remark
     * never warns. Any number of mismatches gives the same single message; without one, the result
     * is null.
     */
    private fun validatePhotoOrder(
        frontPhoto: Map<*, *>?,
        subPhoto: Map<*, *>?,
        backPhoto: Map<*, *>?,
        photoType: String
    ): String? {
        val frontKeywords = listOf("正面", "正页", "主页", "正本")
        val backKeywords = listOf("反面", "副页", "背面", "副本")

        var hasWarning = false

        // Example: a front slot whose remark contains a back keyword and no front keyword sets
        // hasWarning.
        if (frontPhoto != null) {
            val remark = frontPhoto["remark"]?.toString() ?: ""
            if (remark.isNotEmpty()) {
                if (frontKeywords.any { remark.contains(it) }) {
                    // 正面图片
                } else if (backKeywords.any { remark.contains(it) }) {
                    hasWarning = true
                }
            }
        }

        if (subPhoto != null) {
            val remark = subPhoto["remark"]?.toString() ?: ""
            if (remark.isNotEmpty()) {
                if (backKeywords.any { remark.contains(it) }) {
                    // 反面图片
                } else if (frontKeywords.any { remark.contains(it) }) {
                    hasWarning = true
                }
            }
        }

        if (backPhoto != null) {
            val remark = backPhoto["remark"]?.toString() ?: ""
            if (remark.isNotEmpty()) {
                if (backKeywords.any { remark.contains(it) }) {
                    // 反面图片
                } else if (frontKeywords.any { remark.contains(it) }) {
                    hasWarning = true
                }
            }
        }

        return if (hasWarning) "图片顺序可能异常，请联系平台客服" else null
    }

    /**
     * Does nothing when no existing car id is pending. Success and ApiEmpty both count as bound.
     * An ApiError shows its message, or a default when the message is null or empty. Any other
     * result type is ignored silently.
     */
    fun bindCar() {
        val carId = _uiState.value.existCarId ?: return
        viewModelScope.launch {
            val result = driverCertRepository.bindCar(carId)
            val isSuccess = when (result) {
                is Success<*> -> true
                is ApiEmpty -> true
                else -> false
            }
            if (isSuccess) {
                showToast("绑定成功")
                // Clearing existCarId stops a repeated bindCar call from binding again.
                // plateNumber is left unchanged, so the event on the next line still carries the
                // form's plate.
                updateState { it.copy(currentDialog = VehicleDialog.None, existCarId = null) }
                // 提交事件，携带车辆ID
                _uiEvent.emit(VehicleUiEvent.SubmitSuccess(_uiState.value.plateNumber, carId))
            } else if (result is ApiError) {
                showToast(result.message?.ifEmpty { "绑定失败" } ?: "绑定失败")
            }
        }
    }

    fun showDialog(dialog: VehicleDialog) {
        updateState { it.copy(currentDialog = dialog) }
    }

    /**
     * Also used by onDateSelected and cancelBindCar's sibling paths only through their own
     * updates; any open dialog or picker is replaced by VehicleDialog.None.
     */
    fun dismissDialog() {
        updateState { it.copy(currentDialog = VehicleDialog.None) }
    }

    /**
     * Runs while an upload is under way; the recognizing overlay is hidden, and the upload's own
     * result still applies when it arrives.
     */
    fun stopRecognizing() {
        updateState { it.copy(isRecognizing = false) }
    }

    // The form's text fields.
    fun updateVehicleOutsideDimension(value: String) = updateState { it.copy(outsideDimension = value) }
    fun updateVehicleCarOwner(value: String) = updateState { it.copy(carOwner = value) }
    fun updateVehicleVinNo(value: String) = updateState { it.copy(vinNo = value) }
    fun updateVehicleIssuingOrg(value: String) = updateState { it.copy(carIssuingOrg = value) }
    fun updateVehicleUseCharacter(value: String) = updateState { it.copy(carUseCharacter = value) }
    fun updateVehicleDrivingLicense(value: String) = updateState { it.copy(drivingLicense = value) }
    fun updateVehicleEngineNo(value: String) = updateState { it.copy(engineNo = value) }
    fun updateVehicleRoadLicense(value: String) = updateState { it.copy(roadLicense = value) }
    fun updateVehicleCarLicensePlate(value: String) = updateState { it.copy(licenseCar = value) }
    fun updateTrailerRoadLicense(value: String) = updateState { it.copy(trailerRoadLicense = value) }
    fun updateTrailerCarLicensePlate(value: String) = updateState { it.copy(trailerLicenseCar = value) }

    // Values chosen in a keyboard or selector; choosing closes it.
    fun updateVehiclePlateNumber(value: String) = updateState { it.copy(plateNumber = value, currentDialog = VehicleDialog.None) }
    fun updateTrailerPlateNumber(value: String) = updateState { it.copy(trailerPlateNumber = value, currentDialog = VehicleDialog.None) }
    fun updateVehiclePlateColor(value: String) = updateState { it.copy(plateColor = value, currentDialog = VehicleDialog.None) }
    fun updateVehicleType(value: String) = updateState { it.copy(vehicleType = value, currentDialog = VehicleDialog.None) }
    fun updateVehicleEnergyType(value: String) = updateState { it.copy(energyType = value, currentDialog = VehicleDialog.None) }
    fun updateVehicleIdentification(value: String) = updateState { it.copy(vehicleIdentification = value, currentDialog = VehicleDialog.None) }
    fun updateVehicleTotalMass(value: String) = updateState { it.copy(totalMass = value, currentDialog = VehicleDialog.None) }
    fun updateVehicleApprovedLoad(value: String) = updateState { it.copy(approvedLoad = value, currentDialog = VehicleDialog.None) }

    /**
     * The picker's month is 1-based. Calendar.set keeps the current time of day, so the stored
     * millis are not midnight. Picking closes the picker.
     */
    fun onDateSelected(year: Int, month: Int, day: Int, field: VehicleDateField) {
        // Example: year 2025, month 3, day 9 becomes Calendar month index 2, which is 9 March 2025
        // at the current clock time in the default time zone.
        val millis = Calendar.getInstance().apply { set(year, month - 1, day) }.timeInMillis
        updateState {
            when (field) {
                VehicleDateField.VEHICLE_VALID_UNTIL -> it.copy(validUntil = millis)
                VehicleDateField.VEHICLE_REGISTRATION_DATE -> it.copy(registrationDate = millis)
                VehicleDateField.VEHICLE_ISSUE_DATE -> it.copy(issueDate = millis)
                VehicleDateField.VEHICLE_FORCE_SCRAP_DATE -> it.copy(forceScrapDate = millis)
                VehicleDateField.VEHICLE_ROAD_TRANSPORT_VALID_UNTIL -> it.copy(roadTransportValidUntil = millis)
                VehicleDateField.TRAILER_ROAD_TRANSPORT_VALID_UNTIL -> it.copy(trailerRoadTransportValidUntil = millis)
            }
        }
        // Closing is a second, separate state update, made after the date has already been stored.
        dismissDialog()
    }

    /**
     * The picked image is copied to a cache file and uploaded to the slot of [type]. When the copy
     * fails, only a toast is shown.
     */
    fun takePhoto(context: Context, uri: Uri, type: LicenseType) {
        val file = copyUriToCacheFile(context, uri)
        if (file == null) {
            showToast("图片处理失败")
            return
        }
        // The sub-page slots reuse the back-page uploaders with isSubPage true. The trailer back
        // page passes false, and the trailer sub page passes true.
        when (type) {
            LicenseType.TrailerVehicleLicenseFront -> uploadTrailerVehicleLicenseFront(uri, file)
            LicenseType.TrailerVehicleLicenseBack -> uploadTrailerVehicleLicenseBack(uri, file, false)
            LicenseType.TrailerVehicleLicenseSubPage -> uploadTrailerVehicleLicenseBack(uri, file, true)
            LicenseType.VehicleRegistrationCertificateFront -> uploadVehicleLicenseFront(uri, file)
            LicenseType.VehicleRegistrationCertificateSubPage -> uploadVehicleLicenseBack(uri, file, true)
            LicenseType.VehicleRegistrationCertificateBack -> uploadVehicleLicenseBack(uri, file, false)
            LicenseType.RoadTransportCertificate -> uploadRoadTransportLicense(uri, file)
            LicenseType.TrailerRoadTransportCertificate -> uploadTrailerRoadTransportLicense(uri, file)
        }
    }

    /**
     * Clearing existCarId makes a later bindCar return without calling the server.
     */
    fun cancelBindCar() {
        updateState { it.copy(currentDialog = VehicleDialog.None, existCarId = null) }
    }

    fun loadVehicleInfo(vehicleId: String) {
        // A non-numeric id becomes 0, and the detail request is still sent with that value.
        val id = vehicleId.toLongOrNull() ?: 0L
        viewModelScope.launch {
            val result = driverCertRepository.getVehicleDetail(id)
            if (result is Success<*>) {
                val data = result.data as Map<*, *>

                // Main vehicle photos are read by list position: 0 front, 1 sub page, 2 back. The
                // trailer list uses 0 front, 1 back, 2 sub page. An entry that is missing or not a
                // map gives null for that slot.
                val drivingLicensePhotoList = data["drivingLicensePhotoList"] as? List<*>
                val carTrailerResponseVo = data["carTrailerResponseVo"] as? Map<*, *>
                val trailerPhotoList = carTrailerResponseVo?.get("trailerDrivingLicensePhotoList") as? List<*>
                val vehicleFront = drivingLicensePhotoList?.getOrNull(0) as? Map<*, *>
                val vehicleSub = drivingLicensePhotoList?.getOrNull(1) as? Map<*, *>
                val vehicleBack = drivingLicensePhotoList?.getOrNull(2) as? Map<*, *>
                // 挂车照片顺序：正页、背面、副页
                val trailerFront = trailerPhotoList?.getOrNull(0) as? Map<*, *>
                val trailerBack = trailerPhotoList?.getOrNull(1) as? Map<*, *>
                val trailerSub = trailerPhotoList?.getOrNull(2) as? Map<*, *>

                // The trailer's back photo is passed in the sub slot and its sub page in the back
                // slot. Both of those slots are checked with back keywords first, so the swap does
                // not change the result.
                validatePhotoOrder(vehicleFront, vehicleSub, vehicleBack, "主车辆行驶证")?.let { warning ->
                    showToast(warning)
                }
                validatePhotoOrder(trailerFront, trailerBack, trailerSub, "挂车行驶证")?.let { warning ->
                    showToast(warning)
                }

                // Each photo id prefers the record's own field, then the id of the list entry,
                // then 0. The sub-page and trailer back or sub ids come only from the list. A 0
                // here later blocks submission for the required photos.
                val frontPhotoId = (data["drivingLicensePhoto"] as? Number)?.toInt()
                    ?: (vehicleFront?.get("id") as? Number)?.toInt() ?: 0
                val subPagePhotoId = (vehicleSub?.get("id") as? Number)?.toInt() ?: 0
                val backPhotoId = (data["drivingLicensePhotoBack"] as? Number)?.toInt()
                    ?: (vehicleBack?.get("id") as? Number)?.toInt() ?: 0
                val roadPhotoId = (data["roadLicensePhoto"] as? Number)?.toInt() ?: 0
                val trailerFrontPhotoId = (carTrailerResponseVo?.get("trailerDrivingLicensePhoto") as? Number)?.toInt()
                    ?: (trailerFront?.get("id") as? Number)?.toInt() ?: 0
                val trailerBackPhotoId = (trailerBack?.get("id") as? Number)?.toInt() ?: 0
                val trailerSubPhotoId = (trailerSub?.get("id") as? Number)?.toInt() ?: 0
                val trailerRoadPhotoId = (carTrailerResponseVo?.get("trailerRoadLicensePhoto") as? Number)?.toInt() ?: 0

                // A validity text containing "长" or "2099", such as "2099-12-31", is treated as
                // long-term. The matching date is then stored as null instead of being parsed, so
                // the user has to pick a date before submitting. The trailer flag is taken from
                // the top-level record, while the trailer date it guards is read from the trailer
                // map.
                val vld = data["drivingLicenseValidity"] as? String ?: ""
                val tvld = data["trailerLicenseValidity"] as? String ?: ""
                val rvld = data["roadLicenseValidity"] as? String ?: ""
                val vldLong = vld.contains("长") || vld.contains("2099")
                val tvldLong = tvld.contains("长") || tvld.contains("2099")
                val rvldLong = rvld.contains("长") || rvld.contains("2099")

                // Preview URLs prefer the dedicated info object, then the list entry's url. Road
                // transport URLs come only from the first entry of their photo list. Any URL that
                // is missing or not a string leaves that preview null.
                val frontUrl = (data["drivingLicensePhotoInfo"] as? Map<*, *>)?.get("url") as? String
                    ?: (vehicleFront?.get("url") as? String)
                val subUrl = (data["drivingLicensePhotoSubInfo"] as? Map<*, *>)?.get("url") as? String
                    ?: (vehicleSub?.get("url") as? String)
                val backUrl = (data["drivingLicensePhotoBackInfo"] as? Map<*, *>)?.get("url") as? String
                    ?: (vehicleBack?.get("url") as? String)
                val roadUrl = ((data["roadLicensePhotoList"] as? List<*>)?.getOrNull(0) as? Map<*, *>)
                    ?.get("url") as? String
                val trailerFrontUrl = trailerFront?.get("url") as? String
                val trailerSubUrl = trailerSub?.get("url") as? String
                val trailerBackUrl = trailerBack?.get("url") as? String
                val trailerRoadUrl = ((carTrailerResponseVo?.get("trailerRoadLicensePhotoList") as? List<*>)
                    ?.getOrNull(0) as? Map<*, *>)?.get("url") as? String

                // Replaces the whole form from the server record. Dictionary codes may arrive as
                // strings or numbers, and 0 maps to an empty label. totalMass and approvedLoad are
                // read from the record's weight fields.
                updateState {
                    // Plate number falls back to "license" and driver names try three keys in
                    // turn. The numeric ids and flags default to 0. carId is set to the parsed id
                    // even when it is 0. Number fields are turned into text with toString, so a
                    // Double weight such as 30.0 shows as "30.0".
                    it.copy(
                        vehicleRegistrationCertificateFrontUri = frontUrl?.let { url -> Uri.parse(url) },
                        vehicleRegistrationCertificateBackUri = backUrl?.let { url -> Uri.parse(url) },
                        vehicleRegistrationCertificateSubPageUri = subUrl?.let { url -> Uri.parse(url) },
                        roadTransportCertificateUri = roadUrl?.let { url -> Uri.parse(url) },
                        trailerRoadTransportCertificateUri = trailerRoadUrl?.let { url -> Uri.parse(url) },
                        trailerFrontUri = trailerFrontUrl?.let { url -> Uri.parse(url) },
                        trailerBackUri = trailerBackUrl?.let { url -> Uri.parse(url) },
                        trailerSubPageUri = trailerSubUrl?.let { url -> Uri.parse(url) },
                        vehicleRegCertFrontPhotoId = frontPhotoId,
                        vehicleRegCertBackPhotoId = backPhotoId,
                        vehicleRegCertSubPagePhotoId = subPagePhotoId,
                        roadTransportCertPhotoId = roadPhotoId,
                        trailerRoadTransportCertPhotoId = trailerRoadPhotoId,
                        trailerFrontPhotoId = trailerFrontPhotoId,
                        trailerBackPhotoId = trailerBackPhotoId,
                        trailerSubPagePhotoId = trailerSubPhotoId,
                        plateNumber = data["carNum"] as? String ?: (data["license"] as? String ?: ""),
                        plateColor = ((data["carPlateColor"] as? String)?.toIntOrNull()
                            ?: (data["carPlateColor"] as? Number)?.toInt())
                            ?.takeIf { code -> code != 0 }?.let { code -> VehicleDictionary.plateColorName(code) } ?: "",
                        vehicleType = ((data["carType"] as? String)?.toIntOrNull()
                            ?: (data["carType"] as? Number)?.toInt())
                            ?.takeIf { code -> code != 0 }?.let { code -> VehicleDictionary.carTypeName(code) } ?: "",
                        energyType = ((data["carEnergyType"] as? String)?.toIntOrNull()
                            ?: (data["carEnergyType"] as? Number)?.toInt())
                            ?.takeIf { code -> code != 0 }?.let { code -> VehicleDictionary.energyTypeName(code) } ?: "",
                        vehicleIdentification = ((data["outsideSize"] as? String)?.toIntOrNull()
                            ?: (data["outsideSize"] as? Number)?.toInt())
                            ?.takeIf { code -> code != 0 }?.let { code -> VehicleDictionary.outsideSizeName(code) } ?: "",
                        vehicleLength = (data["carLong"] as? Number)?.toString() ?: (data["carLong"] as? String ?: ""),
                        vehicleWidth = (data["carWidth"] as? Number)?.toString() ?: (data["carWidth"] as? String ?: ""),
                        vehicleHeight = (data["carHeight"] as? Number)?.toString() ?: (data["carHeight"] as? String ?: ""),
                        totalMass = (data["totalWeight"] as? Number)?.toString() ?: (data["totalWeight"] as? String ?: ""),
                        approvedLoad = (data["approvedLoad"] as? Number)?.toString() ?: (data["approvedLoad"] as? String ?: ""),
                        outsideDimension = data["drivingOverallDimension"] as? String
                            ?: (data["outlineDesign"] as? String ?: ""),
                        carOwner = data["carOwner"] as? String ?: (data["carOwnerName"] as? String ?: ""),
                        carUseCharacter = data["carUseCharacter"] as? String ?: (data["scopeBusiness"] as? String ?: ""),
                        vinNo = data["vinNo"] as? String ?: "",
                        engineNo = data["engineNo"] as? String ?: "",
                        carIssuingOrg = data["carIssuingOrg"] as? String ?: "",
                        drivingLicense = data["drivingLicense"] as? String ?: "",
                        validUntil = if (vldLong) null else parseDate(vld),
                        registrationDate = parseDate(data["drivingLicenseRegisterDate"] as? String),
                        issueDate = parseDate(data["drivingLicenseIssueDate"] as? String),
                        forceScrapDate = parseDate(data["yearlyInspection"] as? String),
                        roadLicense = data["roadLicense"] as? String ?: (data["roadTransportCertificate"] as? String ?: ""),
                        licenseCar = data["licenseCar"] as? String ?: (data["businessLicenseCar"] as? String ?: ""),
                        belongCompanyCar = data["belongCompanyCar"] as? String ?: "",
                        businessLicenseCar = data["businessLicenseCar"] as? String ?: "",
                        trailerPlateNumber = carTrailerResponseVo?.get("trailerNo") as? String ?: "",
                        trailerDrivingLicense = carTrailerResponseVo?.get("trailerDrivingLicense") as? String ?: "",
                        trailerLicenseCar = carTrailerResponseVo?.get("trailerLicenseCar") as? String ?: "",
                        trailerApprovedLoad = (carTrailerResponseVo?.get("trailerApprovedLoad") as? Number)?.toString()
                            ?: (carTrailerResponseVo?.get("trailerApprovedLoad") as? String ?: ""),
                        trailerTotalWeight = (carTrailerResponseVo?.get("trailerTotalWeight") as? Number)?.toString()
                            ?: (carTrailerResponseVo?.get("trailerTotalWeight") as? String ?: ""),
                        trailerDrivingLicenseValidity = if (tvldLong) null
                            else parseDate(carTrailerResponseVo?.get("trailerDrivingLicenseValidity") as? String),
                        trailerRoadTransportValidUntil =
                            parseDate(carTrailerResponseVo?.get("trailerRoadLicenseValidity") as? String),
                        trailerRoadLicense = carTrailerResponseVo?.get("trailerRoadLicense") as? String ?: "",
                        roadTransportValidUntil = if (rvldLong) null else parseDate(rvld),
                        carId = id,
                        trailerId = (data["trailerId"] as? Number)?.toLong() ?: 0L,
                        auditStatus = (data["auditStatus"] as? Number)?.toInt() ?: 0,
                        driverId = (data["driverId"] as? Number)?.toLong() ?: 0L,
                        isPlatform = (data["isPlatform"] as? Number)?.toInt() ?: 0,
                        motorcadeId = (data["motorcadeId"] as? Number)?.toLong() ?: 0L,
                        simpleMode = (data["simpleMode"] as? Number)?.toInt() ?: 0,
                        driverNames = data["bindDriverNames"] as? String ?: (data["driverNames"] as? String ?: (data["driverName"] as? String ?: "")),
                        etcCard = data["etcCard"] as? String ?: "",
                        insuranceCompany = data["insuranceCompany"] as? String ?: "",
                        oilCard = data["oilCard"] as? String ?: "",
                        policyNo = data["policyNo"] as? String ?: "",
                        reason = data["reason"] as? String ?: "",
                        roadTicket = data["roadTicket"] as? String ?: ""
                    )
                }
            } else if (result is ApiError) {
                // Only ApiError gives feedback. Any other non-success result leaves the form
                // unchanged and shows nothing.
                showToast(result.message?.ifEmpty { "加载失败" } ?: "加载失败")
            }
        }
    }

    /**
     * The local Uri is shown at once, before the user id is known or the upload starts. If the
     * upload never runs or fails, the preview stays while the photo id is not updated.
     */
    fun uploadRoadTransportLicense(uri: Uri, file: File) {
        updateState { it.copy(roadTransportCertificateUri = uri) }
        uploadDocument(file, { userId, part ->
            driverCertRepository.uploadRoadTransportLicense(userId, part)
        }) { data ->
            applyRoadTransportLicenseResult(data)
        }
    }

    /**
     * One server endpoint handles both pages. isSubPage picks which preview is set here and which
     * photo slot applyVehicleLicenseBackResult fills later.
     */
    fun uploadVehicleLicenseBack(uri: Uri, file: File, isSubPage: Boolean) {
        if (isSubPage) {
            updateState { it.copy(vehicleRegistrationCertificateSubPageUri = uri) }
        } else {
            updateState { it.copy(vehicleRegistrationCertificateBackUri = uri) }
        }
        uploadDocument(file, { userId, part ->
            driverCertRepository.uploadVehicleLicenseBack(userId, part)
        }) { data ->
            applyVehicleLicenseBackResult(isSubPage, data)
        }
    }

    fun uploadTrailerRoadTransportLicense(uri: Uri, file: File) {
        updateState { it.copy(trailerRoadTransportCertificateUri = uri) }
        uploadDocument(file, { userId, part ->
            driverCertRepository.uploadTrailerRoadTransportLicense(userId, part)
        }) { data ->
            applyTrailerRoadTransportLicenseResult(data)
        }
    }

    fun uploadTrailerVehicleLicenseFront(uri: Uri, file: File) {
        updateState { it.copy(trailerFrontUri = uri) }
        uploadDocument(file, { userId, part ->
            driverCertRepository.uploadTrailerVehicleLicenseFront(userId, part)
        }) { data ->
            applyTrailerVehicleLicenseFrontResult(data)
        }
    }

    /**
     * As with the main vehicle back page, isSubPage picks both the preview slot now and the
     * photo-id slot after recognition.
     */
    fun uploadTrailerVehicleLicenseBack(uri: Uri, file: File, isSubPage: Boolean) {
        if (isSubPage) {
            updateState { it.copy(trailerSubPageUri = uri) }
        } else {
            updateState { it.copy(trailerBackUri = uri) }
        }
        uploadDocument(file, { userId, part ->
            driverCertRepository.uploadTrailerVehicleLicenseBack(userId, part)
        }) { data ->
            applyTrailerVehicleLicenseBackResult(isSubPage, data)
        }
    }

    /**
     * The front page does not use uploadDocument, because its request also carries the current
     * carId, which runVehicleLicenseFrontUpload reads when the user id becomes available.
     */
    fun uploadVehicleLicenseFront(uri: Uri, file: File) {
        updateState { it.copy(vehicleRegistrationCertificateFrontUri = uri) }
        ensureUserId { userId -> runVehicleLicenseFrontUpload(file, userId) }
    }

    /**
     * A second call while a submit is in flight returns at once. The required-field checks run in
     * a fixed order, and only the first missing field is reported. The back photo of the vehicle
     * license, the trailer fields and the road transport validity are not required here.
     */
    fun submitVehicleCertification() {
        val s = _uiState.value
        if (s.isSubmitting) return
        if (s.plateNumber.isEmpty()) {
            showToast("请输入车牌号")
            return
        }
        if (s.plateColor.isEmpty()) {
            showToast("请选择车牌颜色")
            return
        }
        if (s.vehicleType.isEmpty()) {
            showToast("请选择车型")
            return
        }
        if (s.outsideDimension.isEmpty()) {
            showToast("请填写外廓尺寸")
            return
        }
        if (s.vehicleIdentification.isEmpty()) {
            showToast("请选择车辆标识")
            return
        }
        if (s.energyType.isEmpty()) {
            showToast("请选择车辆能源类型")
            return
        }
        if (s.validUntil == null) {
            showToast("请选择行驶证有效期至")
            return
        }
        if (s.carOwner.isEmpty()) {
            showToast("请填写所有人")
            return
        }
        if (s.vinNo.isEmpty()) {
            showToast("请填写车辆识别代码")
            return
        }
        if (s.engineNo.isEmpty()) {
            showToast("请填写发动机号码")
            return
        }
        if (s.carIssuingOrg.isEmpty()) {
            showToast("请填写发证机关")
            return
        }
        if (s.carUseCharacter.isEmpty()) {
            showToast("请填写使用性质")
            return
        }
        if (s.registrationDate == null) {
            showToast("请选择注册日期")
            return
        }
        if (s.issueDate == null) {
            showToast("请选择发证日期")
            return
        }
        if (s.vehicleRegCertFrontPhotoId == 0) {
            showToast("请上传行驶证正页")
            return
        }
        if (s.vehicleRegCertSubPagePhotoId == 0) {
            showToast("请上传行驶证副页")
            return
        }
        if (s.roadTransportCertPhotoId == 0) {
            showToast("请上传道路运输证")
            return
        }
        if (s.roadLicense.isEmpty()) {
            showToast("请填写道路运输证号")
            return
        }
        if (s.forceScrapDate == null) {
            showToast("请选择强制报废期止")
            return
        }
        // Set before the request map is built and cleared as soon as the repository returns,
        // whatever the result type.
        updateState { it.copy(isSubmitting = true) }
        val map = mutableMapOf<String, Any?>()

        // 主车信息
        map["id"] = if (s.carId > 0L) s.carId else null
        map["carNum"] = s.plateNumber
        // The label is looked up first in the server dictionary, then in the local
        // VehicleDictionary table, else 0. A code of 0 or less is sent as an empty string. For
        // example, a label found in neither table sends "".
        map["carPlateColor"] = (DictionaryLookup.findVcode("CAR_PLATE_COLOR", s.plateColor) ?: VehicleDictionary.plateColorCodes[s.plateColor] ?: 0).let { if (it > 0) it.toString() else "" }
        map["carType"] = (DictionaryLookup.findVcode("CX", s.vehicleType) ?: VehicleDictionary.carTypeCodes[s.vehicleType] ?: 0).let { if (it > 0) it.toString() else "" }
        map["carEnergyType"] = (DictionaryLookup.findVcode("CAR_ENERGY_TYPE", s.energyType) ?: VehicleDictionary.energyTypeCodes[s.energyType] ?: 0).let { if (it > 0) it.toString() else "" }
        map["outsideSize"] = (DictionaryLookup.findVcode("CAR_OUTSIDE_SIZE", s.vehicleIdentification) ?: VehicleDictionary.outsideSizeCodes[s.vehicleIdentification] ?: 0).let { if (it > 0) it.toString() else "" }
        map["drivingOverallDimension"] = s.outsideDimension
        map["carLong"] = s.vehicleLength.ifEmpty { "" }
        map["carWidth"] = s.vehicleWidth.ifEmpty { "" }
        map["carHeight"] = s.vehicleHeight.ifEmpty { "" }
        map["totalWeight"] = s.totalMass.ifEmpty { "" }
        map["approvedLoad"] = s.approvedLoad.ifEmpty { "" }
        map["vinNo"] = s.vinNo
        map["engineNo"] = s.engineNo
        map["carOwner"] = s.carOwner
        map["carUseCharacter"] = s.carUseCharacter
        map["carIssuingOrg"] = s.carIssuingOrg
        map["drivingLicense"] = s.drivingLicense

        // 日期字段
        map["drivingLicenseValidity"] = dateFormat.format(Date(s.validUntil))
        map["drivingLicenseRegisterDate"] = dateFormat.format(Date(s.registrationDate!!))
        map["drivingLicenseIssueDate"] = dateFormat.format(Date(s.issueDate!!))
        map["yearlyInspection"] = dateFormat.format(Date(s.forceScrapDate))

        // 行驶证照片
        map["drivingLicensePhoto"] = if (s.vehicleRegCertFrontPhotoId > 0) s.vehicleRegCertFrontPhotoId.toString() else ""
        // Ids are kept in front, sub page, back order with zeros removed. For example, ids 12, 0
        // and 15 give "12,15".
        val licenseIds = listOf(s.vehicleRegCertFrontPhotoId, s.vehicleRegCertSubPagePhotoId, s.vehicleRegCertBackPhotoId).filter { it > 0 }
        map["drivingLicensePhotoIds"] = licenseIds.joinToString(",")

        // 道路运输证
        map["roadLicense"] = s.roadLicense
        map["licenseCar"] = s.licenseCar
        map["belongCompanyCar"] = s.belongCompanyCar
        map["businessLicenseCar"] = s.businessLicenseCar
        map["roadLicensePhoto"] = if (s.roadTransportCertPhotoId > 0) s.roadTransportCertPhotoId.toString() else ""
        map["roadLicensePhotoIds"] = if (s.roadTransportCertPhotoId > 0) s.roadTransportCertPhotoId.toString() else ""
        // Optional: when no date is set, an empty string is sent instead of leaving the key out.
        map["roadLicenseValidity"] = s.roadTransportValidUntil?.let { dateFormat.format(Date(it)) } ?: ""

        // 挂车信息
        val hasTrailerData = s.showTrailerSections && (s.trailerPlateNumber.isNotEmpty() || s.trailerFrontPhotoId > 0 || s.trailerBackPhotoId > 0 || s.trailerSubPagePhotoId > 0 || s.trailerRoadTransportCertPhotoId > 0)
        map["isTrailer"] = if (hasTrailerData) "1" else "0"
        // Sent even when isTrailer is "0", as long as a trailer id is known. When the id is 0 this
        // entry is null and is dropped by the filter further down.
        map["trailerId"] = if (s.trailerId > 0L) s.trailerId else null

        if (hasTrailerData) {
            val trailerParams = mutableMapOf<String, Any?>()
            trailerParams["id"] = if (s.trailerId > 0L) s.trailerId else null
            trailerParams["trailerNo"] = s.trailerPlateNumber
            trailerParams["trailerDrivingLicense"] = s.trailerDrivingLicense
            trailerParams["trailerDrivingLicensePhoto"] = if (s.trailerFrontPhotoId > 0) s.trailerFrontPhotoId.toString() else ""
            // Trailer ids follow front, back, sub page order, the same order loadVehicleInfo reads
            // the trailer list in. The main vehicle uses front, sub page, back.
            val trailerIds = listOf(s.trailerFrontPhotoId, s.trailerBackPhotoId, s.trailerSubPagePhotoId).filter { it > 0 }
            trailerParams["trailerDrivingLicensePhotoIds"] = trailerIds.joinToString(",")
            trailerParams["trailerDrivingLicenseValidity"] = s.trailerDrivingLicenseValidity?.let { dateFormat.format(Date(it)) } ?: ""
            trailerParams["trailerRoadLicense"] = s.trailerRoadLicense
            trailerParams["trailerRoadLicensePhoto"] = if (s.trailerRoadTransportCertPhotoId > 0) s.trailerRoadTransportCertPhotoId.toString() else ""
            trailerParams["trailerRoadLicensePhotoIds"] = if (s.trailerRoadTransportCertPhotoId > 0) s.trailerRoadTransportCertPhotoId.toString() else ""
            trailerParams["trailerRoadLicenseValidity"] = s.trailerRoadTransportValidUntil?.let { dateFormat.format(Date(it)) } ?: ""
            trailerParams["trailerLicenseCar"] = s.trailerLicenseCar
            trailerParams["trailerApprovedLoad"] = s.trailerApprovedLoad
            trailerParams["trailerTotalWeight"] = s.trailerTotalWeight
            map["carTrailerVo"] = trailerParams
        }

        // Zero or negative values are sent as empty strings, so a new record sends "" for each of
        // these ids.
        map["auditStatus"] = if (s.auditStatus > 0) s.auditStatus.toString() else ""
        map["driverId"] = if (s.driverId > 0L) s.driverId.toString() else ""
        map["isPlatform"] = if (s.isPlatform > 0) s.isPlatform.toString() else ""
        map["motorcadeId"] = if (s.motorcadeId > 0L) s.motorcadeId.toString() else ""
        map["simpleMode"] = if (s.simpleMode > 0) s.simpleMode.toString() else ""
        map["driverNames"] = s.driverNames
        map["etcCard"] = s.etcCard
        map["insuranceCompany"] = s.insuranceCompany
        map["oilCard"] = s.oilCard
        map["policyNo"] = s.policyNo
        map["reason"] = s.reason
        map["roadTicket"] = s.roadTicket

        // 过滤null值
        val safeMap = map.filterValues { it != null }.mapValues { it.value!! }

        viewModelScope.launch {
            // s is the snapshot taken before validation, so the plate in the success event is the
            // one that was submitted, even if the form changes while the request runs.
            val result = driverCertRepository.submitVehicleCertification(safeMap)
            updateState { it.copy(isSubmitting = false) }
            if (result is Success<*>) {
                // A numeric result becomes a Long directly, and a numeric string such as "123"
                // becomes 123. A string that is not a whole number, such as "abc", becomes 0. Any
                // other value is tried through its text as a decimal and then cut to a Long, else
                // 0.
                val returnedId = when (val d = result.data) {
                    is Number -> d.toLong()
                    is String -> d.toLongOrNull() ?: 0L
                    is Double -> d.toLong()
                    else -> d.toString().toDoubleOrNull()?.toLong() ?: 0L
                }
                showToast("提交审核成功")
                _uiEvent.emit(VehicleUiEvent.SubmitSuccess(s.plateNumber, returnedId))
            } else if (result is ApiEmpty) {
                // 编辑场景（carId > 0）传递真实的 carId
                val returnedId = if (s.carId > 0L) s.carId else 0L
                showToast("提交审核成功")
                _uiEvent.emit(VehicleUiEvent.SubmitSuccess(s.plateNumber, returnedId))
            } else if (result is ApiError) {
                // A null or empty error message falls back to a default text. Other non-success
                // results only reset isSubmitting.
                showToast(result.message?.ifEmpty { "提交失败" } ?: "提交失败")
            }
        }
    }
}

/** The document slot a picked image goes to. */
enum class LicenseType {
    /**
     * takePhoto routes every constant to an uploader, and its when must keep a branch for each
     * one. A new constant needs its own routing there.
     */
    VehicleRegistrationCertificateFront, VehicleRegistrationCertificateSubPage, VehicleRegistrationCertificateBack,
    RoadTransportCertificate, TrailerVehicleLicenseFront, TrailerVehicleLicenseBack, TrailerVehicleLicenseSubPage,
    TrailerRoadTransportCertificate
}

/** The date field a date picker writes. */
enum class VehicleDateField {
    /**
     * onDateSelected uses a when expression over these constants to return the new state, so a new
     * constant will not compile until it gets a branch there.
     */
    VEHICLE_VALID_UNTIL, VEHICLE_REGISTRATION_DATE, VEHICLE_ISSUE_DATE, VEHICLE_FORCE_SCRAP_DATE,
    VEHICLE_ROAD_TRANSPORT_VALID_UNTIL, TRAILER_ROAD_TRANSPORT_VALID_UNTIL
}
