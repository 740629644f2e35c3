/*
 * Keeps the whole certification form as local Compose state inside one composable, and drives it
 * through a single currentDialog value that opens one picker, example dialog or input sheet at a
 * time. On start it loads saved data through the view model. Each picked image goes to a
 * recognition call on the view model, whose result brings a file id and field values. Submit runs
 * a check that stops at the first gap, then passes every field, including values kept only to be
 * sent back, to submitDriverCertification. The view model's uiEvent flow ends the submitting
 * state. dateMillis turns picked dates into epoch millis, and IdNumberInputSheet edits the ID
 * number.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.DriverCertificationUiEvent
import com.quadavel.driver.ui.viewmodels.DriverCertificationViewModel
import java.io.File
import java.util.Calendar

/**
 * Driver certification form with ID card, driver licence and qualification certificate. It
 * prefills from existing data, fills fields from scanned images and submits everything in a single
 * call.
 */
@Composable
fun DriverCertificationScreen(
    onBack: () -> Unit,
    onNext: () -> Unit,
    isH5: Boolean,
    viewModel: DriverCertificationViewModel = viewModel(),
) {
    // Used for the toasts in both effects and passed to each recognition call on the view model.
    val context = LocalContext.current
    // Remembered across recompositions, so opening and closing a dialog does not move the form
    // back to the top.
    val scrollState = rememberScrollState()
    // May be null when no keyboard controller is available, which is why the keyboard is hidden
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Selects which dialog or sheet the switch at the end of the screen renders, with NONE meaning
    // none.
    var currentDialog by remember { mutableStateOf(CertificationDialog.NONE) }

    // 收起键盘的公共逻辑（弹窗关闭时执行）
    LaunchedEffect(currentDialog) {
        // This also runs on first composition, because the state starts at NONE. Every dismiss or
        // confirm path in the dialog switch sets NONE, so the keyboard is hidden after each
        // dialog.
        if (currentDialog == CertificationDialog.NONE) {
            keyboardController?.hide()
        }
    }

    // Passed to SubmitButtonArea and checked at the start of the submit lambda. It is set true
    // just before the view-model call and set false by the next uiEvent of either kind.
    var isSubmitting by remember { mutableStateOf(false) }
    // Controls the recognition overlay, which is shared by all five upload dialogs.
    var isShowRecognizing by remember { mutableStateOf(false) }

    // 提交结果
    LaunchedEffect(Unit) {
        // Collected once for the screen's lifetime. Any event ends the submitting state. Success
        // moves on through onNext, and failure shows the returned message as a toast.
        viewModel.uiEvent.collect { event ->
            isSubmitting = false
            // Events are handled in arrival order. After a ShowToast the form keeps everything, so
            // the user can correct it and submit again.
            when (event) {
                is DriverCertificationUiEvent.SubmitSuccess -> onNext()
                is DriverCertificationUiEvent.ShowToast -> Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 证件图片
    var idCardFrontImageUri by remember { mutableStateOf<Uri?>(null) }
    // These are the previews of the five upload slots. Each holds a picked local Uri, a server Uri
    // from the prefill, or null, which a failed recognition restores.
    var idCardBackImageUri by remember { mutableStateOf<Uri?>(null) }
    var driverLicenseFrontImageUri by remember { mutableStateOf<Uri?>(null) }
    var driverLicenseBackImageUri by remember { mutableStateOf<Uri?>(null) }
    var qualificationImageUri by remember { mutableStateOf<Uri?>(null) }

    // 证件图片上传后的文件编号
    var idCardFrontFileId by remember { mutableStateOf(0) }
    // 0 means no uploaded file. The submit check rejects 0, the prefill copies stored ids, and a
    // successful recognition writes the new id. A failed recognition keeps the previous value.
    var idCardBackFileId by remember { mutableStateOf(0) }
    var driverLicenseFrontFileId by remember { mutableStateOf(0) }
    var driverLicenseBackFileId by remember { mutableStateOf(0) }
    var qualificationFileId by remember { mutableStateOf(0) }

    var inputText1 by remember { mutableStateOf("") } // 身份证姓名
    var inputText2 by remember { mutableStateOf("") } // 身份证号
    var inputText3 by remember { mutableStateOf("") } // 身份证地址
    // The roles of these fields follow from the submit call: inputText6 is driverLicense,
    // inputText8 is driverLicenseFileNumber and inputText7 is issuingAuthority.
    var inputText6 by remember { mutableStateOf("") }
    var inputText8 by remember { mutableStateOf("") }
    var inputText7 by remember { mutableStateOf("") }
    var inputText13 by remember { mutableStateOf("") } // 从业资格证号

    // 身份证有效期
    var userInfoValidStart by remember { mutableStateOf<Long?>(null) }
    // The end date may stay null only while userInfoLongTerm is true, and the submit check
    // enforces that pairing.
    var userInfoValidEnd by remember { mutableStateOf<Long?>(null) }
    // Set by the prefill, by the PersonalInfoSection toggle or by the back-side scan. Picking an
    // end date by hand turns it off.
    var userInfoLongTerm by remember { mutableStateOf(false) }

    // 驾驶证有效期
    var driverStartDate by remember { mutableStateOf<Long?>(null) }
    // Same pairing as the ID card: a null end date passes the check only while
    // driverLicenseLongTerm is true.
    var driverEndDate by remember { mutableStateOf<Long?>(null) }
    // Set by the DriverLicenseSection toggle, by the prefill or by either licence scan. Picking an
    // end date turns it off.
    var driverLicenseLongTerm by remember { mutableStateOf(false) }

    //资格证发证日期
    var qualificationLicenseDate by remember { mutableStateOf<Long?>(null) }

    var inputText28 by remember { mutableStateOf("") } // 准驾车型

    // 回填后随提交一并回传的信息
    var inputText15 by remember { mutableStateOf("") }
    // inputText15 to inputText34 are only written by the prefill and read by the submit call, so
    // they send back the loaded values unchanged. If the load fails or has not finished yet, they
    // go out as empty strings and zeros.
    var inputText16 by remember { mutableStateOf("") }
    var inputText17 by remember { mutableStateOf("") }
    var inputText18 by remember { mutableStateOf("") }
    var inputText19 by remember { mutableStateOf(0) }
    var inputText20 by remember { mutableStateOf("") }
    var inputText21 by remember { mutableStateOf(0) }
    var inputText22 by remember { mutableStateOf(0) }
    var inputText23 by remember { mutableStateOf(0) }
    var inputText24 by remember { mutableStateOf("") }
    var inputText25 by remember { mutableStateOf("") }
    var inputText26 by remember { mutableStateOf("") }
    var inputText27 by remember { mutableStateOf(0) }
    var inputText29 by remember { mutableStateOf(0) }
    var inputText30 by remember { mutableStateOf(0) }
    var inputText31 by remember { mutableStateOf(0) }
    var inputText32 by remember { mutableStateOf("") }
    var inputText33 by remember { mutableStateOf(0) }
    var inputText34 by remember { mutableStateOf("") }

    // 审核结果
    var errorCode by remember { mutableStateOf<Int?>(null) }
    // Read only by the rejection banner; neither errorCode nor errorMsg is sent on submit.
    var errorMsg by remember { mutableStateOf("") }

    // 回填已有的认证信息
    LaunchedEffect(Unit) {
        // A successful load overwrites all fields, including anything the user typed. A failed
        // load only shows its message, so the current inputs are kept.
        viewModel.loadDriverCertInfo(onSuccess = { info ->
            // Missing strings arrive as empty strings. Missing dates stay null, so the pickers open
            // without a preselected value.
            inputText1 = info.contactName
            inputText2 = info.idNumber
            userInfoValidStart = info.idValidFrom
            userInfoValidEnd = info.idValidTo
            userInfoLongTerm = info.isLongTerm
            inputText6 = info.driverLicense
            inputText8 = info.driverLicenseFileNumber
            inputText28 = info.drivingLicenseType
            driverStartDate = info.licenseValidFrom
            driverEndDate = info.licenseValidTo
            driverLicenseLongTerm = info.isLicenseLongTerm
            inputText7 = info.issuingAuthority
            inputText3 = info.idAddress
            inputText13 = info.qualificationCertificate
            qualificationLicenseDate = info.certificateValidTo
            // Prefilled file ids are kept so a resubmit can reuse images already on the server
            // without uploading them again.
            idCardFrontFileId = info.idCardFrontPhotoId
            idCardBackFileId = info.idCardBackPhotoId
            driverLicenseFrontFileId = info.driverLicenseFrontPhotoId
            driverLicenseBackFileId = info.driverLicenseBackPhotoId
            qualificationFileId = info.qualificationCertificatePhotoId
            // The server URLs arrive as Uris so each section shows the stored image in the same
            // slot as a freshly picked one.
            idCardFrontImageUri = info.idCardFrontUri
            idCardBackImageUri = info.idCardBackUri
            driverLicenseFrontImageUri = info.driverLicenseFrontUri
            driverLicenseBackImageUri = info.driverLicenseBackUri
            qualificationImageUri = info.qualificationCertificateUri
            inputText15 = info.belongCompany
            inputText16 = info.businessLicense
            inputText17 = info.carOwnerBankcardAddress
            inputText18 = info.carOwnerBankcardNumber
            inputText19 = info.carOwnerBankcardPhoto
            inputText20 = info.carOwnerIdcard
            inputText21 = info.carOwnerIdcardPhoto
            inputText22 = info.carOwnerIdcardPhotoBack
            inputText23 = info.carOwnerIdcardPhotoHold
            inputText24 = info.carOwnerIdcardValidity
            inputText25 = info.carOwnerName
            inputText26 = info.contactPhone
            inputText27 = info.driverPhoto
            inputText29 = info.idcardPhotoHold
            inputText30 = info.isCarOwner
            inputText31 = info.latestInspection
            inputText32 = info.license
            inputText33 = info.licensePhoto
            inputText34 = info.licenseValidity
            // The audit status and remark are held only to decide whether the rejection banner is
            // shown.
            errorCode = info.auditStatus
            errorMsg = info.reason
        }, onError = { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        })
    }

    // The blue background shows behind the status bar and header. The content area below paints
    // its own light background.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF5F91FE)),
        contentAlignment = Alignment.TopStart
    ) {
        // statusBarsPadding moves the content below the status bar, while the blue Box behind it
        // still fills that strip.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 调用封装的头部组件
            DriverCertificationHeader(
                onBackClick = onBack
            )

            // 中间页面的内容
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color(0xFFFAFAFA)),
                contentAlignment = Alignment.TopStart
            ) {
                // verticalScroll comes before padding, so the 12dp inset scrolls with the content
                // instead of staying fixed at the edges.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The red asterisk legend explains the marker used on required fields.
                    Text(
                        text = buildAnnotatedString {
                            // Two styled spans make up one Text, so the red asterisk and the grey
                            // explanation wrap together as a single line of text.
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFFFF2E29),
                                )
                            ) {
                                append("* ")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFF7F8695),
                                )
                            ) {
                                append("为必填项，请按要求填写")
                            }
                        },
                        fontSize = 13.sp,

                        )

                    // Gives 10dp between the legend and whatever follows: the step indicator in H5
                    // mode, the banner or the first section.
                    Spacer(modifier = Modifier.height(10.dp))
                    //顶部横向浮标
                    if (isH5) {
                        // The step indicator is shown only when the screen runs in the H5 flow.
                        NavigationStepIndicator()
                    }

                    // 审核不通过原因
                    if (errorCode == 100004 && errorMsg.length > 0) {
                        // The order of modifiers matters here. The first padding adds space below
                        // the banner, outside its pink background, and the second pads the text
                        // inside that background.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                                .background(Color(0xFFFFF2F0), RoundedCornerShape(8.dp))
                                .padding(12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The label and the reason sit side by side and top-aligned, so a
                            // reason that wraps keeps the label level with its first line.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = "审核不通过：",
                                    color = Color(0xFFFF4D4F),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = errorMsg,
                                    color = Color(0xFFFF4D4F), fontSize = 14.sp
                                )
                            }
                        }
                    }
                    // The ID number is passed without a setter. Its field opens the input sheet
                    // instead of editing in place.
                    PersonalInfoSection(
                        userInfoValidStart,
                        userInfoValidEnd,
                        userInfoLongTerm,
                        { currentDialog = CertificationDialog.ID_CARD_START_DATE },
                        { currentDialog = CertificationDialog.ID_CARD_END_DATE },
                        { userInfoLongTerm = it },
                        { currentDialog = CertificationDialog.ID_CARD_FRONT_EXAMPLE },
                        { currentDialog = CertificationDialog.ID_CARD_BACK_EXAMPLE },
                        idCardFrontImageUri,
                        idCardBackImageUri,
                        { currentDialog = CertificationDialog.ID_NUMBER_INPUT },
                        inputText2,
                        inputText1,
                        { inputText1 = it.text },
                        inputText3,
                        { inputText3 = it.text }
                    )

                    // Unlike PersonalInfoSection, whose setters read it.text, these setters take
                    // the new string directly.
                    DriverLicenseSection(
                        driverStartDate,
                        driverEndDate,
                        { currentDialog = CertificationDialog.DRIVER_LICENSE_START_DATE },
                        { currentDialog = CertificationDialog.DRIVER_LICENSE_END_DATE },
                        driverLicenseFrontImageUri,
                        driverLicenseBackImageUri,
                        {
                            currentDialog = CertificationDialog.DRIVER_LICENSE_FRONT_EXAMPLE
                        },
                        { currentDialog = CertificationDialog.DRIVER_LICENSE_BACK_EXAMPLE },
                        inputText28,
                        {
                            // The vehicle type field does not take typed text; it opens the
                            // selector, and the choice comes back through the VEHICLE_TYPE_SELECT
                            // branch.
                            currentDialog = CertificationDialog.VEHICLE_TYPE_SELECT
                        },
                        inputText6,
                        { inputText6 = it },
                        inputText7,
                        { inputText7 = it },
                        driverLicenseLongTerm,
                        { driverLicenseLongTerm = it },
                        inputText8,
                        { inputText8 = it }
                    )
                    // 其他证件上传部分
                    QualificationCertificateSection(
                        qualificationLicenseDate,
                        { currentDialog = CertificationDialog.QUALIFICATION_DATE },
                        qualificationImageUri,
                        {
                            currentDialog = CertificationDialog.QUALIFICATION_CERTIFICATE_EXAMPLE
                        },
                        inputText13,
                        { inputText13 = it }
                    )
                    // The submit area is overlaid at the bottom of the outer Box. This spacer lets
                    // the last fields scroll clear of it.
                    Spacer(modifier = Modifier.height(120.dp))
                }

            }


        }
        //底部提交按钮区域
        SubmitButtonArea(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(), // 避免底部导航栏遮挡
            submit@{
                // A tap while submitting is ignored. The fields are checked in form order and only
                // the first gap is reported.
                if (isSubmitting) return@submit
                // For example, with the name filled but the ID number and address empty, only
                // 请输入身份证号 is shown, and the address is reported on the next tap.
                val missing = when {
                    inputText1.isEmpty() -> "请输入姓名"
                    inputText2.isEmpty() -> "请输入身份证号"
                    inputText3.isEmpty() -> "请输入身份证地址"
                    userInfoValidStart == null -> "请选择身份证有效期始"
                    // With userInfoLongTerm true and no end date, this branch is false, so the
                    // check moves on to the front photo.
                    !userInfoLongTerm && userInfoValidEnd == null -> "请选择身份证有效期至"
                    // A file id from the prefill counts here, so a resubmit passes without
                    // uploading the images again.
                    idCardFrontFileId == 0 -> "请上传身份证正面照"
                    idCardBackFileId == 0 -> "请上传身份证反面照"
                    inputText6.isEmpty() -> "请输入驾驶证编号"
                    inputText28.isEmpty() -> "请选择准驾车型"
                    inputText7.isEmpty() -> "请输入驾驶证发证机关"
                    driverStartDate == null -> "请选择驾驶证有效期始"
                    !driverLicenseLongTerm && driverEndDate == null -> "请选择驾驶证有效期至"
                    driverLicenseFrontFileId == 0 -> "请上传驾驶证正页"
                    driverLicenseBackFileId == 0 -> "请上传驾驶证副页"
                    inputText8.isEmpty() -> "请输入档案编号"
                    inputText13.isEmpty() -> "请输入从业资格证号"
                    qualificationLicenseDate == null -> "请选择从业资格证有效期至"
                    qualificationFileId == 0 -> "请上传从业资格证"
                    else -> null
                }
                // A failed check never sets isSubmitting, so the button stays usable after the
                // toast.
                if (missing != null) {
                    ToastUtils.show(missing)
                    return@submit
                }
                // Cleared only by an event from the view model. If none ever arrives, the flag
                // stays true.
                isSubmitting = true
                // Arguments are named, so each value lands on its field whatever the order. The
                // validity values go as start, end and long-term flag.
                viewModel.submitDriverCertification(
                    contactName = inputText1,
                    idNumber = inputText2,
                    idAddress = inputText3,
                    idValidFrom = userInfoValidStart,
                    idValidTo = userInfoValidEnd,
                    isLongTerm = userInfoLongTerm,
                    idCardFrontPhotoId = idCardFrontFileId,
                    idCardBackPhotoId = idCardBackFileId,
                    driverLicense = inputText6,
                    driverLicenseFileNumber = inputText8,
                    drivingLicenseType = inputText28,
                    licenseValidFrom = driverStartDate,
                    licenseValidTo = driverEndDate,
                    isLicenseLongTerm = driverLicenseLongTerm,
                    driverLicenseFrontPhotoId = driverLicenseFrontFileId,
                    driverLicenseBackPhotoId = driverLicenseBackFileId,
                    issuingAuthority = inputText7,
                    qualificationCertificate = inputText13,
                    certificateValidTo = qualificationLicenseDate,
                    qualificationCertificatePhotoId = qualificationFileId,
                    belongCompany = inputText15,
                    businessLicense = inputText16,
                    carOwnerBankcardAddress = inputText17,
                    carOwnerBankcardNumber = inputText18,
                    carOwnerBankcardPhoto = inputText19,
                    carOwnerIdcard = inputText20,
                    carOwnerIdcardPhoto = inputText21,
                    carOwnerIdcardPhotoBack = inputText22,
                    carOwnerIdcardPhotoHold = inputText23,
                    carOwnerIdcardValidity = inputText24,
                    carOwnerName = inputText25,
                    contactPhone = inputText26,
                    driverPhoto = inputText27,
                    idcardPhotoHold = inputText29,
                    isCarOwner = inputText30,
                    latestInspection = inputText31,
                    license = inputText32,
                    licensePhoto = inputText33,
                    licenseValidity = inputText34
                )
            },
            isSubmitting
        )
        // At most one dialog is shown at a time, chosen by currentDialog. Each branch must set
        // NONE again on close, or the dialog stays open.
        when (currentDialog) {
            // Reads the JSZLX dictionary from DictionaryLookup each time this branch is composed,
            // so a dictionary that loads while the selector is open replaces the fixed list.
            // mapNotNull drops entries whose vname is null.
            CertificationDialog.VEHICLE_TYPE_SELECT -> {
                // When the dictionary lookup returns no entries, the fixed list below is used, so
                // the selector is never empty.
                var userCereTypeOptions = DictionaryLookup.entries?.get("JSZLX")?.mapNotNull { it.vname } ?: emptyList()
                val userInfoCardTypeOptions =
                    if (userCereTypeOptions.isEmpty()) listOf("A1", "A2", "A3", "B1", "B2", "C1", "C2", "D", "E", "F") else userCereTypeOptions
                // Picking a type replaces inputText28 even if a licence scan filled it. Dismissing
                // keeps the old value.
                showSelectDialog(
                    "准驾车型",
                    itemList = userInfoCardTypeOptions,
                    onDismiss = { currentDialog = CertificationDialog.NONE },
                    onCallBack = {
                        inputText28 = it
                        currentDialog = CertificationDialog.NONE
                    }
                )
            }

            //身份证有效期开始日期选择
            CertificationDialog.ID_CARD_START_DATE -> CustomDatePickerDialog(
                { year, month, day ->
                    userInfoValidStart = dateMillis(year, month, day)
                    // Picking a start date leaves the long-term flag and the end date unchanged;
                    // only the end-date pickers clear long-term.
                    currentDialog = CertificationDialog.NONE
                },
                { currentDialog = CertificationDialog.NONE },
                userInfoValidStart
            )

            //身份证有效期结束日期选择
            CertificationDialog.ID_CARD_END_DATE -> CustomDatePickerDialog(
                { year, month, day ->
                    userInfoValidEnd = dateMillis(year, month, day)
                    // Picking an end date turns the long-term flag off.
                    userInfoLongTerm = false
                    currentDialog = CertificationDialog.NONE
                },
                { currentDialog = CertificationDialog.NONE },
                userInfoValidEnd
            )

            //驾驶证有效期开始日期选择
            CertificationDialog.DRIVER_LICENSE_START_DATE -> CustomDatePickerDialog(
                { year, month, day ->
                    driverStartDate = dateMillis(year, month, day)
                    // As with the ID card start date, only the start value changes.
                    currentDialog = CertificationDialog.NONE
                },
                { currentDialog = CertificationDialog.NONE },
                driverStartDate
            )

            //驾驶证有效期结束日期选择
            CertificationDialog.DRIVER_LICENSE_END_DATE -> CustomDatePickerDialog(
                { year, month, day ->
                    driverEndDate = dateMillis(year, month, day)
                    // Same rule as the ID card end date: a picked end date is not long-term.
                    driverLicenseLongTerm = false
                    currentDialog = CertificationDialog.NONE
                },
                { currentDialog = CertificationDialog.NONE },
                driverEndDate
            )

            //资格证发证日期选择
            CertificationDialog.QUALIFICATION_DATE -> CustomDatePickerDialog(
                { year, month, day ->
                    qualificationLicenseDate = dateMillis(year, month, day)
                    // The qualification certificate has one date and no long-term flag, so the
                    // picked day is stored as it is.
                    currentDialog = CertificationDialog.NONE
                },
                { currentDialog = CertificationDialog.NONE },
                qualificationLicenseDate
            )

            //身份证正面图片选择
            CertificationDialog.ID_CARD_FRONT_EXAMPLE -> DocumentUploadExampleDialog(
                { currentDialog = CertificationDialog.NONE },
                "身份证上传示例",
                R.drawable.id_card_example,
                listOf(
                    R.drawable.id_card_err_example1,
                    R.drawable.id_card_err_example1,
                    R.drawable.id_card_err_example2
                ),
                null,
                { uri ->
                    idCardFrontImageUri = uri
                    // The picked image is shown at once, and the recognizing overlay covers the
                    // wait. On a null result the image is cleared again, so a failed recognition
                    // does not leave a picture that looks accepted.
                    isShowRecognizing = true
                    // The view model gets the context and the picked Uri. Its callback gets either
                    // null or a result that carries fileId and the recognized text fields.
                    viewModel.recognizeIdCardFront(context, uri) { result ->
                        isShowRecognizing = false
                        if (result == null) {
                            idCardFrontImageUri = null
                        } else {
                            // The new id replaces any prefilled id, so the submit refers to the
                            // image that was just uploaded.
                            idCardFrontFileId = result.fileId
                            // A successful front-side scan replaces name, ID number and address
                            // even if they were edited by hand. Missing values become empty
                            // strings.
                            inputText1 = result.name ?: ""
                            inputText2 = result.idNumber ?: ""
                            inputText3 = result.address ?: ""
                        }
                    }
                }
            )

            //身份证反面图片选择
            CertificationDialog.ID_CARD_BACK_EXAMPLE -> DocumentUploadExampleDialog(
                { currentDialog = CertificationDialog.NONE },
                "身份证上传示例",
                R.drawable.id_card_example,
                listOf(
                    R.drawable.id_card_err_example1,
                    R.drawable.id_card_err_example1,
                    R.drawable.id_card_err_example2
                ),
                null,
                { uri ->
                    idCardBackImageUri = uri
                    isShowRecognizing = true
                    // Same pattern as the front side: the preview is shown first, the overlay
                    // covers the call, and the preview is cleared on null.
                    viewModel.recognizeIdCardBack(context, uri) { result ->
                        isShowRecognizing = false
                        if (result == null) {
                            idCardBackImageUri = null
                        } else {
                            idCardBackFileId = result.fileId
                            // The back side supplies the ID card validity period and long-term
                            // flag, replacing any values picked by hand.
                            userInfoValidStart = result.validStart
                            userInfoLongTerm = result.isLongTerm
                            // When the scan reports long-term, validEnd may be null. The submit
                            // check still passes, because userInfoLongTerm comes from the same
                            // result.
                            userInfoValidEnd = result.validEnd
                        }
                    }
                }
            )

            //驾驶证正面图片选择
            CertificationDialog.DRIVER_LICENSE_FRONT_EXAMPLE -> DocumentUploadExampleDialog(
                { currentDialog = CertificationDialog.NONE },
                "驾驶证上传示例",
                R.drawable.driver_license_front_side,
                listOf(R.drawable.upload_example1, R.drawable.upload_example2, R.drawable.upload_example3),
                null,
                { uri ->
                    driverLicenseFrontImageUri = uri
                    isShowRecognizing = true
                    // recognizeDriverLicense reads the front page. The back page goes through
                    // recognizeDriverLicenseBack below, and the two fill the fields by different
                    // rules.
                    viewModel.recognizeDriverLicense(context, uri) { result ->
                        isShowRecognizing = false
                        if (result == null) {
                            driverLicenseFrontImageUri = null
                        } else {
                            // The front side replaces every driver licence field it returns,
                            // without checking what is already filled in.
                            driverLicenseFrontFileId = result.fileId
                            // A missing value becomes an empty string, which also clears a field
                            // that held text before the scan.
                            inputText6 = result.licenseNumber ?: ""
                            inputText28 = result.vehicleType ?: ""
                            inputText7 = result.issuingAuthority ?: ""
                            // Start date, long-term flag and end date all come from one result, so
                            // they stay consistent with each other.
                            driverStartDate = result.validStart
                            driverLicenseLongTerm = result.isLongTerm
                            driverEndDate = result.validEnd
                        }
                    }
                }
            )

            //驾驶证反面图片选择
            CertificationDialog.DRIVER_LICENSE_BACK_EXAMPLE -> DocumentUploadExampleDialog(
                { currentDialog = CertificationDialog.NONE },
                "驾驶证上传示例",
                R.drawable.driver_license_back_side,
                listOf(R.drawable.upload_example1, R.drawable.upload_example2, R.drawable.upload_example3),
                null,
                { uri ->
                    driverLicenseBackImageUri = uri
                    // Shown at once, like the other slots, and cleared again if recognition
                    // returns null.
                    isShowRecognizing = true
                    viewModel.recognizeDriverLicenseBack(context, uri) { result ->
                        isShowRecognizing = false
                        if (result == null) {
                            driverLicenseBackImageUri = null
                        } else {
                            driverLicenseBackFileId = result.fileId
                            // The back side always replaces the file number, but it fills licence
                            // number, vehicle type, issuing authority and start date only where they are
                            // still empty. A front-side scan done earlier, or a manual edit,
                            // therefore takes precedence over what the back reports.
                            inputText8 = result.fileNumber ?: ""
                            // For example, after a front scan has set inputText6, a back scan that
                            // reports another number leaves it as it is. If the field was empty,
                            // the back's number is used, or an empty string when the back reports
                            // none.
                            if (inputText6.isEmpty()) inputText6 = result.licenseNumber ?: ""
                            if (inputText28.isEmpty()) inputText28 = result.vehicleType ?: ""
                            if (inputText7.isEmpty()) inputText7 = result.issuingAuthority ?: ""
                            if (driverStartDate == null) driverStartDate = result.validStart
                            // End date and long-term flag are copied together, and only when
                            // neither an end date nor long-term is set yet. Copying one without
                            // the other could leave a long-term licence that also has an end date.
                            if (driverEndDate == null && !driverLicenseLongTerm) {
                                driverLicenseLongTerm = result.isLongTerm
                                driverEndDate = result.validEnd
                            }
                        }
                    }
                }
            )

            //从业资格证照片选择
            CertificationDialog.QUALIFICATION_CERTIFICATE_EXAMPLE -> DocumentUploadExampleDialog(
                { currentDialog = CertificationDialog.NONE },
                "从业资格证上传示例",
                R.drawable.qualification_certificate,
                listOf(R.drawable.upload_example1, R.drawable.upload_example2, R.drawable.upload_example3),
                null,
                { uri ->
                    qualificationImageUri = uri
                    // Same preview, overlay and clear-on-null pattern as the other four uploads.
                    isShowRecognizing = true
                    viewModel.recognizeQualificationCertificate(context, uri) { result ->
                        isShowRecognizing = false
                        if (result == null) {
                            qualificationImageUri = null
                        } else {
                            // Replaces any prefilled id, as in the other upload branches.
                            qualificationFileId = result.fileId
                            // Certificate number and issue date come from the scan, and a missing
                            // number becomes an empty string.
                            inputText13 = result.certNo ?: ""
                            qualificationLicenseDate = result.issueDate
                        }
                    }
                }
            )

            //身份证号输入
            CertificationDialog.ID_NUMBER_INPUT -> Box(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                // The ID number can be changed only through this sheet. Confirm stores the value
                // and closes in one step.
                IdNumberInputSheet(
                    inputText2,
                    {
                        // An empty confirm clears the ID number, and the submit check then stops
                        // at 请输入身份证号.
                        inputText2 = it
                        currentDialog = CertificationDialog.NONE
                    },
                    { currentDialog = CertificationDialog.NONE }
                )
            }

            // NONE renders nothing, so only the form and the submit area remain.
            CertificationDialog.NONE -> {}
        }
        // Drawn after the dialog switch so it sits on top of any open dialog. Dismissing it only
        // hides the overlay; the recognition callback still applies its result when it arrives.
        if (isShowRecognizing) {
            // All five uploads share this overlay and its default 识别中 caption.
            DialogComponents.showRecognizingDialog(
                onDismiss = { isShowRecognizing = false }
            )
        }
    }
}

/**
 * Which dialog or sheet the certification screen shows; NONE shows none.
 */
enum class CertificationDialog {
    /**
     * Also what triggers hiding the keyboard in the LaunchedEffect keyed on currentDialog.
     */
    NONE,
    VEHICLE_TYPE_SELECT,
    /**
     * The five date entries each open CustomDatePickerDialog on one date field, starting from that
     * field's current value.
     */
    ID_CARD_START_DATE,
    ID_CARD_END_DATE,
    DRIVER_LICENSE_START_DATE,
    DRIVER_LICENSE_END_DATE,
    QUALIFICATION_DATE,
    /**
     * The five entries that end in EXAMPLE open DocumentUploadExampleDialog, and an image picked
     * there starts the matching recognition call.
     */
    ID_CARD_FRONT_EXAMPLE,
    ID_CARD_BACK_EXAMPLE,
    DRIVER_LICENSE_FRONT_EXAMPLE,
    DRIVER_LICENSE_BACK_EXAMPLE,
    QUALIFICATION_CERTIFICATE_EXAMPLE,
    /**
     * Unlike the other entries, this one does not show a Dialog. It draws IdNumberInputSheet
     * inside the outer Box, aligned to the bottom and after SubmitButtonArea, so it covers the
     * button area.
     */
    ID_NUMBER_INPUT
}

/**
 * The picked day (month 1-12) at local midnight, in epoch millis.
 */
private fun dateMillis(year: Int, month: Int, day: Int): Long =
    Calendar.getInstance().apply {
        // clear() first zeroes the hour, minute, second and millisecond, so the result is midnight
        // in the default time zone rather than the current time of day. Month 1 becomes Calendar's
        // month 0.
        clear()
        set(year, month - 1, day)
    }.timeInMillis



/**
 * 身份证号输入：底部弹出的键盘，数字与 X
 */
@Composable
fun IdNumberInputSheet(
    idNumber: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on idNumber, so the draft restarts from that value whenever it changes. Closing the
    // sheet removes it from composition, so the next opening starts again from the current ID
    // number.
    var value by remember(idNumber) { mutableStateOf(idNumber) }
    // navigationBarsPadding keeps the keys above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF0F2F5))
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top
    ) {
        // SpaceBetween places cancel at the left edge, the draft in the middle and confirm at the
        // right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Calls only onDismiss, so the draft is dropped and the screen's ID number is left
            // unchanged.
            Text(
                text = "取消",
                modifier = Modifier.padding(8.dp).appClickable { onDismiss() },
                color = Color.Gray,
                fontSize = 14.sp
            )
            // Shows the draft as it is typed, or the placeholder while the draft is empty.
            Text(
                text = value.ifEmpty { "请输入18位身份证号" },
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Passes the draft as it stands, whatever its length.
            Text(
                text = "确定",
                modifier = Modifier.padding(8.dp).appClickable { onConfirm(value) },
                color = Color(0xFF5F91FE),
                fontSize = 14.sp
            )
        }
        // IdCardKeys gets the current draft and a callback that replaces it, so every key press
        // recomposes the header text.
        IdCardKeys(value) { value = it }
    }
}
