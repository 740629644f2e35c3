/*
 * Loads, edits and submits a driver's certification record, which covers the identity card,
 * driving licence, qualification certificate and car-owner fields, and uploads document photos for
 * OCR. loadDriverCertInfo turns the server's untyped map into DriverCertificationData, changing
 * date strings to epoch millis and long-term validity to flags. submitDriverCertification does the
 * reverse: it formats millis back to yyyy-MM-dd, leaves out non-positive ids and reports through
 * uiEvent. Each recognize method copies a picked image to a file and passes it to an upload
 * method, then uploadDocument, which waits for ensureUserId before startUpload sends a multipart
 * part; the response becomes an OcrResult. currentUserId is cached state that all uploads share,
 * and dateFormat serves both parsing and formatting.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.ApiCallCoroutine2
import unnamed.ApiClient2
import unnamed.ApiEmpty
import unnamed.ApiRequester
import unnamed.ApiResult
import unnamed.DictionaryLookup
import unnamed.ErrorResult
import unnamed.FlowFactory
import unnamed.LicenseCodeMap
import unnamed.MapDataUtils
import unnamed.Success
import unnamed.ToastUtils
import unnamed.UploadEmblemTask
import unnamed.UserRepository

/**
 * Besides the cached user id, it holds no screen state. Load and upload results return through
 * callbacks, while submit results go out through uiEvent.
 */
class DriverCertificationViewModel : ViewModel() {

    /**
     * Its driverCertService supplies the portrait, licence-back and qualification upload calls;
     * the emblem and licence-front uploads go through other functions.
     */
    private val driverCertRepository = ApiClient2
    private val userRepository = UserRepository
    /**
     * Zero means the id is not yet known. ensureUserId fills it after the first successful user
     * fetch, and nothing in this class resets it.
     */
    private var currentUserId: Long = 0

    /**
     * parseDate and the submit formatting share this pattern, so a loaded date comes back
     * unchanged at day precision. Any time of day is lost, and a parsed date becomes local
     * midnight in the default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * This uses the default MutableSharedFlow, with no replay and no extra buffer. An event
     * emitted while nothing is collecting is dropped, so the screen must collect before it calls
     * submit.
     */
    private val _uiEvent = MutableSharedFlow<DriverCertificationUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Callbacks run inside viewModelScope, which resumes on the main dispatcher, so the caller can
     * update views directly. Nothing is cached here, so each call makes a new request.
     */
    fun loadDriverCertInfo(onSuccess: (DriverCertificationData) -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            // The request is sent with an empty parameter map.
            val result = ApiRequester.request(ApiCallCoroutine2(emptyMap(), null, 4))
            if (result is Success) {
                // If data is not a map, every field below falls back to its default ("" or 0)
                // rather than failing.
                val data = (result.data as? Map<String, Any?>)?:emptyMap()

                // Numbers read from a JSON map may arrive as Double or Long, so Number.toInt is
                // used; for example 12.0 becomes 12. An absent or non-numeric id becomes 0, which
                // submit later leaves out.
                val idcardPhoto = (data["idcardPhoto"] as? Number)?.toInt() ?: 0
                val idcardPhotoBack = (data["idcardPhotoBack"] as? Number)?.toInt() ?: 0
                val driverLicensePhoto = (data["driverLicensePhoto"] as? Number)?.toInt() ?: 0
                val driverLicensePhotoBack = (data["driverLicensePhotoBack"] as? Number)?.toInt() ?: 0
                val qualificationCertificatePhoto = (data["qualificationCertificatePhoto"] as? Number)?.toInt() ?: 0

                // Each photo's URL is nested in a matching *Info map. A missing map or URL gives a
                // null Uri, while the numeric id can still be non-zero.
                val idcardPhotoUrl = (data["idcardPhotoInfo"] as? Map<*, *>)?.get("url") as? String
                val idcardPhotoBackUrl = (data["idcardPhotoBackInfo"] as? Map<*, *>)?.get("url") as? String
                val driverLicensePhotoUrl = (data["driverLicensePhotoInfo"] as? Map<*, *>)?.get("url") as? String
                val driverLicensePhotoBackUrl =
                    (data["driverLicensePhotoBackInfo"] as? Map<*, *>)?.get("url") as? String
                val qualificationCertificatePhotoUrl =
                    (data["qualificationCertificatePhotoInfo"] as? Map<*, *>)?.get("url") as? String

                // A long-term validity is marked by "长" or the year 2099
                val driverLicenseValidityStr = data["driverLicenseValidity"] as? String
                // Null gives false because a null let result is not equal to true. A validity
                // containing "2099" gives true, which matches the far date that submit sends for
                // long-term licences.
                val isLicenseLongTerm =
                    driverLicenseValidityStr?.let { it.contains("长") || it.contains("2099") } == true
                val idcard_validity = data["idcardValidity"] as? String
                // The same test as the licence, written with safe calls inside let. A null
                // validity yields false.
                val isIdLongTerm = idcard_validity.let { it?.contains("长")?:false || it?.contains("2099")?:false } == true
                // A long-term ID has no end date, so its date string is not parsed; otherwise the
                // yyyy-MM-dd text becomes millis, or null if it cannot be parsed.
                val idcardValidTo = if (isIdLongTerm) null else parseDate(idcard_validity)
                // Text fields default to "" and ids to 0. auditStatus alone stays null when
                // absent. The numeric licence type is turned into its label, and a missing code is
                // looked up as 0.
                val certData = DriverCertificationData(
                    contactName = data["rname"] as? String ?: "",
                    idNumber = data["idcard"] as? String ?: "",
                    idValidFrom = parseDate(data["idcardValidFrom"] as? String),
                    idValidTo = idcardValidTo,
                    isLongTerm = isIdLongTerm,
                    idAddress = data["idcardAddress"] as? String ?: "",
                    driverLicense = data["driverLicense"] as? String ?: "",
                    driverLicenseFileNumber = data["driverLicenseFileNumber"] as? String ?: "",
                    drivingLicenseType = LicenseCodeMap.lookupLabel((data["driverLicenseType"] as? Number)?.toInt()?:0),
                    licenseValidFrom = parseDate(data["driverLicenseFrom"] as? String),
                    licenseValidTo = if (isLicenseLongTerm) null else parseDate(driverLicenseValidityStr),
                    isLicenseLongTerm = isLicenseLongTerm,
                    issuingAuthority = data["driverLicenseIssuingOrg"] as? String ?: "",
                    qualificationCertificate = data["qualificationCertificate"] as? String ?: "",
                    certificateValidTo = parseDate(data["qualificationCertificateValidity"] as? String),
                    idCardFrontPhotoId = idcardPhoto,
                    idCardBackPhotoId = idcardPhotoBack,
                    driverLicenseFrontPhotoId = driverLicensePhoto,
                    driverLicenseBackPhotoId = driverLicensePhotoBack,
                    qualificationCertificatePhotoId = qualificationCertificatePhoto,
                    idCardFrontUri = idcardPhotoUrl?.let { Uri.parse(it) },
                    idCardBackUri = idcardPhotoBackUrl?.let { Uri.parse(it) },
                    driverLicenseFrontUri = driverLicensePhotoUrl?.let { Uri.parse(it) },
                    driverLicenseBackUri = driverLicensePhotoBackUrl?.let { Uri.parse(it) },
                    qualificationCertificateUri = qualificationCertificatePhotoUrl?.let { Uri.parse(it) },
                    auditStatus = (data["auditStatus"] as? Number)?.toInt(),
                    reason = (data["reason"] as? String) ?: "",
                    belongCompany = (data["belongCompany"] as? String) ?: "" ,
                    businessLicense = (data["businessLicense"] as? String) ?: "",
                    carOwnerBankcardAddress = (data["carOwnerBankcardAddress"] as? String) ?: "",
                    carOwnerBankcardNumber = (data["carOwnerBankcardNumber"] as? String) ?: "",
                    carOwnerBankcardPhoto = (data["carOwnerBankcardPhoto"] as? Number)?.toInt() ?: 0,
                    carOwnerIdcard = (data["carOwnerIdcard"] as? String) ?: "",
                    carOwnerIdcardPhoto = (data["carOwnerIdcardPhoto"] as? Number)?.toInt() ?: 0,
                    carOwnerIdcardPhotoBack = (data["carOwnerIdcardPhotoBack"] as? Number)?.toInt() ?: 0,
                    carOwnerIdcardPhotoHold = (data["carOwnerIdcardPhotoHold"] as? Number)?.toInt() ?: 0,
                    carOwnerIdcardValidity = (data["carOwnerIdcardValidity"] as? String) ?: "",
                    carOwnerName = (data["carOwnerName"] as? String) ?: "",
                    contactPhone = (data["contactPhone"] as? String) ?: "",
                    driverPhoto = (data["driverPhoto"] as? Number)?.toInt() ?: 0,
                    idcardPhotoHold = (data["idcardPhotoHold"] as? Number)?.toInt() ?: 0,
                    isCarOwner = (data["isCarOwner"] as? Number)?.toInt() ?: 0,
                    latestInspection = (data["latestInspection"] as? Number)?.toInt() ?: 0,
                    license = (data["license"] as? String) ?: "",
                    licensePhoto = (data["licensePhoto"] as? Number)?.toInt()  ?: 0,
                    licenseValidity = (data["licenseValidity"] as? String)?: ""
                )
                // This runs only for Success; failure is handled by the ErrorResult branch below.
                onSuccess(certData)
            } else if (result is ErrorResult) {
                // The server message is used when present. Null or empty falls back to the default
                // text. Results that are neither Success nor ErrorResult call neither callback.
                onError(result.message.takeUnless { it.isNullOrEmpty() } ?: "加载失败")
            }
        }
    }

    /**
     * The photo ids come from earlier uploads (OcrResult.fileId). Date parameters are epoch millis
     * and are formatted only at this point. The call returns at once, and the outcome arrives
     * later on uiEvent.
     */
    fun submitDriverCertification(
        contactName: String,
        idNumber: String,
        idAddress: String,
        idValidFrom: Long?,
        idValidTo: Long?,
        isLongTerm: Boolean,
        idCardFrontPhotoId: Int,
        idCardBackPhotoId: Int,
        driverLicense: String,
        driverLicenseFileNumber: String,
        drivingLicenseType: String,
        licenseValidFrom: Long?,
        licenseValidTo: Long?,
        isLicenseLongTerm: Boolean,
        driverLicenseFrontPhotoId: Int,
        driverLicenseBackPhotoId: Int,
        issuingAuthority: String,
        qualificationCertificate: String,
        certificateValidTo: Long?,
        qualificationCertificatePhotoId: Int,
        simpleMode: Int = 0,
        belongCompany: String = "",
        businessLicense: String = "",
        carOwnerBankcardAddress: String = "",
        carOwnerBankcardNumber: String = "",
        carOwnerBankcardPhoto: Int = 0,
        carOwnerIdcard: String = "",
        carOwnerIdcardPhoto: Int = 0,
        carOwnerIdcardPhotoBack: Int = 0,
        carOwnerIdcardPhotoHold: Int = 0,
        carOwnerIdcardValidity: String = "",
        carOwnerName: String = "",
        contactPhone: String = "",
        driverPhoto: Int = 0,
        idcardPhotoHold: Int = 0,
        isCarOwner: Int = 0,
        latestInspection: Int = 0,
        license: String = "",
        licensePhoto: Int = 0,
        licenseValidity: String = ""
    ) {
        // linkedMapOf keeps keys in insertion order. Ids that are zero or negative become null,
        // and filterValues removes them, so those keys are left out of the request instead of
        // being sent as 0. The final !! cannot fail, because every null has already been filtered
        // out.
        val params = linkedMapOf<String, Any?>().apply {
            this["contactName"] = contactName
            this["idcard"] = idNumber
            this["idcardAddress"] = idAddress
            // For example, 0 leaves out "idcardPhoto", while 37 sends 37.
            this["idcardPhoto"] = idCardFrontPhotoId.takeIf { it > 0 }
            this["idcardPhotoBack"] = idCardBackPhotoId.takeIf { it > 0 }
            // A missing start date is sent as "", which filterValues keeps because it is not null.
            this["idcardValidFrom"] = idValidFrom?.let { dateFormat.format(Date(it)) } ?: ""
            // When the ID is long-term, idValidTo is ignored and a fixed far date is sent;
            // loadDriverCertInfo recognises it again through "2099".
            this["idcardValidity"] = if (isLongTerm) "2099-12-31" else idValidTo?.let { dateFormat.format(Date(it)) } ?: ""
            this["driverLicense"] = driverLicense
            // Text fields are sent as given, even when empty.
            this["driverLicenseFileNumber"] = driverLicenseFileNumber
            // Dictionary code first, then the built-in label table
            this["driverLicenseType"] = DictionaryLookup.findVcode("JSZLX", drivingLicenseType)
                ?: LicenseCodeMap.nameToCode[drivingLicenseType] ?: 0
            // Licence photo ids follow the same rule as the ID photos: a value of 0 or less leaves
            // the key out.
            this["driverLicensePhoto"] = driverLicenseFrontPhotoId.takeIf { it > 0 }
            this["driverLicensePhotoBack"] = driverLicenseBackPhotoId.takeIf { it > 0 }
            this["driverLicenseIssuingOrg"] = issuingAuthority
            this["driverLicenseFrom"] = licenseValidFrom?.let { dateFormat.format(Date(it)) } ?: ""
            // Same rule as the ID validity: a long-term licence sends the fixed far date, and
            // otherwise the formatted end date or "".
            this["driverLicenseValidity"] =
                if (isLicenseLongTerm) "2099-12-31" else licenseValidTo?.let { dateFormat.format(Date(it)) } ?: ""
            this["qualificationCertificate"] = qualificationCertificate
            this["qualificationCertificatePhoto"] = qualificationCertificatePhotoId.takeIf { it > 0 }
            // The certificate has no long-term flag, so a null date is always sent as "".
            this["qualificationCertificateValidity"] =
                certificateValidTo?.let { dateFormat.format(Date(it)) } ?: ""
            // simpleMode is always sent, even when it is 0, unlike the id-style fields.
            this["simpleMode"] = simpleMode
            this["belongCompany"] = belongCompany
            this["businessLicense"] = businessLicense
            this["carOwnerBankcardAddress"] = carOwnerBankcardAddress
            this["carOwnerBankcardNumber"] = carOwnerBankcardNumber
            this["carOwnerBankcardPhoto"] = carOwnerBankcardPhoto.takeIf { it > 0 }
            this["carOwnerIdcard"] = carOwnerIdcard
            this["carOwnerIdcardPhoto"] = carOwnerIdcardPhoto.takeIf { it > 0 }
            this["carOwnerIdcardPhotoBack"] = carOwnerIdcardPhotoBack.takeIf { it > 0 }
            this["carOwnerIdcardPhotoHold"] = carOwnerIdcardPhotoHold.takeIf { it > 0 }
            this["carOwnerIdcardValidity"] = carOwnerIdcardValidity
            this["carOwnerName"] = carOwnerName
            this["contactPhone"] = contactPhone
            this["driverPhoto"] = driverPhoto.takeIf { it > 0 }
            this["idcardPhotoHold"] = idcardPhotoHold.takeIf { it > 0 }
            // A value of 0 leaves the key out, so "not a car owner" is sent as an absent
            // isCarOwner rather than 0. latestInspection works the same way.
            this["isCarOwner"] = isCarOwner.takeIf { it > 0 }
            this["latestInspection"] = latestInspection.takeIf { it > 0 }
            this["license"] = license
            this["licensePhoto"] = licensePhoto.takeIf { it > 0 }
            this["licenseValidity"] = licenseValidity
        }.filterValues { it != null }.mapValues { it.value!! }


        // Both Success and ApiEmpty count as a successful submit. An ErrorResult falls back to the
        // default text when its message is null or empty, and any other result emits nothing.
        viewModelScope.launch {
            val result = ApiRequester.request(ApiCallCoroutine2(params, null, 3))
            when (result) {
                is Success, is ApiEmpty -> _uiEvent.emit(DriverCertificationUiEvent.SubmitSuccess)
                is ErrorResult -> _uiEvent.emit(DriverCertificationUiEvent.ShowToast(result.message.takeUnless { it.isNullOrEmpty() } ?: "提交失败"))
            }
        }
    }

    /**
     * Each upload method differs from the others only in the call it hands to uploadDocument,
     * which supplies the user id and the file part.
     */
    fun uploadIdCardPortrait(
        file: File,
        onSuccess: (Map<String, Any?>?) -> Unit,
        onError: (String) -> Unit
    ) = uploadDocument(
        file,
        { id, part -> ApiRequester.request { driverCertRepository.driverCertService.uploadIdentityCardPortrait(id, part) } },
        onSuccess,
        onError
    )

    /**
     * 国徽面
     */
    fun uploadIdCardEmblem(
        file: File,
        onSuccess: (Map<String, Any?>?) -> Unit,
        onError: (String) -> Unit
    ) = uploadDocument(
        file,
        { id, part -> ApiRequester.request { UploadEmblemTask(id, part)() } },
        onSuccess,
        onError
    )

    /**
     * This side uses a top-level upload function rather than driverCertService.
     */
    fun uploadDriverLicenseFront(
        file: File,
        onSuccess: (Map<String, Any?>?) -> Unit,
        onError: (String) -> Unit
    ) = uploadDocument(
        file,
        { id, part -> ApiRequester.request { unnamed.uploadDriverLicenseFront(id, part) } },
        onSuccess,
        onError
    )

    fun uploadDriverLicenseBack(
        file: File,
        onSuccess: (Map<String, Any?>?) -> Unit,
        onError: (String) -> Unit
    ) = uploadDocument(
        file,
        { id, part -> ApiRequester.request { driverCertRepository.driverCertService.uploadDriverLicenseBack(id, part) }},
        onSuccess,
        onError
    )

    fun uploadQualificationCertificate(
        file: File,
        onSuccess: (Map<String, Any?>?) -> Unit,
        onError: (String) -> Unit
    ) = uploadDocument(
        file,
        { id, part -> ApiRequester.request { driverCertRepository.driverCertService.uploadDriverQualificationCert(id, part) } },
        onSuccess,
        onError
    )

    /**
     * What one document's upload returned: the kept file's id and the OCR fields of that side.
     * A field the OCR did not report stays null.
     */
    data class OcrResult(
        val fileId: Int,
        val name: String?,
        val idNumber: String?,
        val address: String?,
        val validStart: Long?,
        val validEnd: Long?,
        val isLongTerm: Boolean,
        val vehicleType: String?,
        val licenseNumber: String?,
        val issuingAuthority: String?,
        val fileNumber: String?,
        val certNo: String?,
        // The qualification certificate's validity date
        val issueDate: Long?
    )

    /**
     * Each recognize method pairs a picked image with the upload for that document side, so the
     * OCR keys come from the matching endpoint.
     */
    fun recognizeIdCardFront(context: Context, uri: Uri, onResult: (OcrResult?) -> Unit) =
        recognize(context, uri, ::uploadIdCardPortrait, onResult)

    fun recognizeIdCardBack(context: Context, uri: Uri, onResult: (OcrResult?) -> Unit) =
        recognize(context, uri, ::uploadIdCardEmblem, onResult)

    fun recognizeDriverLicense(context: Context, uri: Uri, onResult: (OcrResult?) -> Unit) =
        recognize(context, uri, this::uploadDriverLicenseFront, onResult)

    fun recognizeDriverLicenseBack(context: Context, uri: Uri, onResult: (OcrResult?) -> Unit) =
        recognize(context, uri, ::uploadDriverLicenseBack, onResult)

    fun recognizeQualificationCertificate(context: Context, uri: Uri, onResult: (OcrResult?) -> Unit) =
        recognize(context, uri, ::uploadQualificationCertificate, onResult)

    /**
     * Copies the picked image to a file and uploads it; the result is parsed into an OcrResult, or
     * null after an error toast when the image cannot be read or the upload fails.
     */
    private fun recognize(
        context: Context,
        uri: Uri,
        upload: (File, (Map<String, Any?>?) -> Unit, (String) -> Unit) -> Unit,
        onResult: (OcrResult?) -> Unit
    ) {
        // uriToFile returns null when the picked image cannot be copied; in that case nothing is
        // uploaded and onResult gets null.
        val file = FlowFactory.uriToFile(context, uri)
        if (file == null) {
            ToastUtils.show("图片处理失败")
            onResult(null)
            return
        }
        // A successful upload with null data still gives an OcrResult, built from an empty map.
        // The upload's error message is shown as a toast before onResult receives null.
        upload(file, { data -> onResult(ocrResultOf(data ?: emptyMap())) }, { message ->
            ToastUtils.show(message)
            onResult(null)
        })
    }

    /**
     * The OCR fields sit under ocrDTO, else ocrResult. Each field takes its first key that is
     * present, in the order the upload handlers read them: the ID card, driver licence and
     * qualification certificate each report their own keys.
     */
    private fun ocrResultOf(data: Map<String, Any?>): OcrResult {
        // The cast is unchecked, so ocr is used as a map of String keys.
        val ocr = MapDataUtils.extractOcrData(data) as Map<String, Any?>
        // This returns the value of the first listed key that holds a String, skipping absent and
        // non-string values. For example, if ocr has a String under "validTo" and under "endDate",
        // the "validTo" value is returned.
        fun text(vararg keys: String): String? = keys.firstNotNullOfOrNull { ocr[it] as? String }
        // The validity is read once, so isLongTerm and validEnd always describe the same string.
        val validity = text("idcardValidity", "validTo", "driverLicenseValidity", "endDate")
        // A long-term validity has no end date.
        val isLongTerm = MapDataUtils.isLongTerm(validity)
        // A numeric licence type code takes priority over the quasiDriveType text.
        val typeCode = (ocr["driverLicenseType"] as? Number)?.toInt()
        // fileId is read from the top-level data, not from ocr. Some fields borrow other
        // documents' keys: licenseNumber falls back to idcard, and certNo falls back to
        // driverLicense. So a licence scan can fill certNo with the licence number.
        return OcrResult(
            fileId = MapDataUtils.getFileResourceId(data),
            name = text("contactName"),
            idNumber = text("idcard"),
            address = text("idcardAddress"),
            validStart = MapDataUtils.parseDate(text("idcardValidFrom", "validFrom", "driverLicenseFrom", "beginDate")),
            validEnd = if (isLongTerm) null else MapDataUtils.parseDate(validity),
            isLongTerm = isLongTerm,
            vehicleType = if (typeCode != null) LicenseCodeMap.lookupLabel(typeCode) else text("quasiDriveType"),
            licenseNumber = text("driverLicense", "idcard"),
            issuingAuthority = text("driverLicenseIssuingOrg", "issuingAuthority"),
            fileNumber = text("driverLicenseFileNumber"),
            certNo = text("roadLicense", "qualificationCertificate", "driverLicense"),
            issueDate = MapDataUtils.parseDate(text("roadLicenseValidity", "qualificationCertificateValidity", "driverLicenseValidity"))
        )
    }

    /**
     * If the user id resolves to 0, no request is sent and onError gets the default upload-failure
     * text.
     */
    private fun uploadDocument(
        file: File,
        apiCall: suspend (Long, MultipartBody.Part) -> ApiResult<Any>,
        onSuccess: (Map<String, Any?>) -> Unit,
        onError: (String) -> Unit
    ) {
        // The upload starts only after a non-zero user ID is available, either cached or fetched
        // first. Without one, onError runs instead.
        ensureUserId { userId ->
            if (userId == 0L) onError("上传失败") else startUpload(file,this, apiCall , onSuccess , onError , userId)
        }
    }

    /**
     * The model parameter only provides the coroutine scope, and callers pass this, so the upload
     * is cancelled together with the view model.
     */
    private fun startUpload(
        file: File,
        model: DriverCertificationViewModel,
        apiCall: suspend (Long, MultipartBody.Part) -> ApiResult<Any>,
        onSuccess: (Map<String, Any?>) -> Unit,
        onError: (String) -> Unit,
        userId: Long
    ) {
        // asRequestBody reads the file only when the request is written, so the file must still
        // exist when apiCall runs.
        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        // The multipart field name is "file", and the file's own name is used as the upload
        // filename.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        model.viewModelScope.launch {
            val result = apiCall(userId, part)
            // Messages and fallbacks follow the same rules as loadDriverCertInfo.
            if (result is Success) {
                // The upload response is an untyped map (fileResourceId plus the OCR fields).
                onSuccess(result.data as Map<String, Any?>)
            } else if (result is ErrorResult) {
                // Any result that is neither Success nor ErrorResult reaches neither callback.
                onError(result.message.takeUnless { it.isNullOrEmpty() } ?: "上传失败")
            }
        }
    }

    /**
     * Callers run action on the user id, which is either cached or fetched once; the result is
     * never null, and 0 means it could not be obtained.
     */
    private fun ensureUserId(action: (Long) -> Unit) {
        // With a cached id, action runs at once on the caller's thread, before ensureUserId
        // returns.
        if (currentUserId != 0L) {
            action(currentUserId)
            return
        }
        // If the user request fails or returns userId 0, action receives 0. Calls made before the
        // first fetch completes each start their own fetch.
        viewModelScope.launch {
            val result = userRepository.getUserInfo()
            if (result is Success) {
                // Only a successful fetch updates the cache. A later call after a failure tries
                // again.
                currentUserId = result.data.userId
            }
            action(currentUserId)
        }
    }

    /**
     * Null or empty input gives null without logging. Text that does not begin with a yyyy-MM-dd
     * date throws inside parse, which is logged and turned into null, so a bad date from the
     * server never stops loading.
     */
    private fun parseDate(dateStr: String?): Long? {
        return try {
            if (dateStr.isNullOrEmpty()) null else dateFormat.parse(dateStr)?.time
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            null
        }
    }
}
