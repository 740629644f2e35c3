/*
 * Builds the vehicle certification page as one Box. A status-bar-padded column holds the header
 * and a scrolling form, a submit area is pinned to the bottom, and overlays follow for each
 * VehicleDialog value. Values flow down from the collected uiState into the section composables,
 * and their callbacks flow back up as view model calls. Three effects run beside the layout: one
 * hides the keyboard when dialogs close, one loads data for taskId, and one turns one-off events
 * into toasts or the next-step callback. Children later in the Box draw above earlier ones, so any
 * open overlay covers the form and the submit button.
 */
package unnamed

import android.widget.Toast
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quadavel.driver.R
import com.quadavel.driver.ui.viewmodels.LicenseType
import com.quadavel.driver.ui.viewmodels.VehicleCertificationViewModel
import com.quadavel.driver.ui.viewmodels.VehicleDateField
import com.quadavel.driver.ui.viewmodels.VehicleDialog
import com.quadavel.driver.ui.viewmodels.VehicleUiEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Vehicle certification form. Every dialog, keyboard and picker is driven by
 * uiState.currentDialog, and all edits go through the view model. The caller receives the
 * plate number and car id only after the view model emits SubmitSuccess.
 */
@Composable
fun VehicleCertificationScreen(
    taskId: String,
    onBack: () -> Unit,
    onNextStep: (cert: String, cli: String) -> Unit,
    showStepIndicator: Boolean = true,
    viewModel: VehicleCertificationViewModel = viewModel(),
) {
    // Captured by the toast handler and by every takePhoto callback, so the view model's photo
    // handling receives the composition's context.
    val context = LocalContext.current
    // Remembered, so the form keeps its scroll position while dialogs open and close and uiState
    // changes recompose the screen.
    val scrollState = rememberScrollState()
    // Null when no software keyboard controller is available, which is why the hide call is
    // null-safe.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Any change to uiState recomposes this whole screen, including whichever dialog is open.
    val uiState by viewModel.uiState.collectAsState()

    // 弹窗关闭后收起键盘
    LaunchedEffect(uiState.currentDialog) {
        // Runs whenever currentDialog changes, including on first composition. Returning to None
        // hides any soft keyboard left open by a text field, so it does not cover the form or the
        // submit button.
        if (uiState.currentDialog == VehicleDialog.None) {
            keyboardController?.hide()
        }
    }

    // 将taskId传递给ViewModel
    LaunchedEffect(taskId) {
        // A blank taskId skips loading entirely. The effect reruns when taskId changes, so a new
        // id reloads the page data.
        if (taskId.isNotBlank()) {
            viewModel.loadVehicleInfo(taskId)
        }
    }


    // 处理ViewModel发出的界面事件
    LaunchedEffect(viewModel.uiEvent) {
        // collectLatest cancels the handling of an earlier event when a newer one arrives. Every
        // branch here returns without suspending, so each event is still handled in full.
        // Collection restarts only if the uiEvent instance changes, not on every recomposition.
        viewModel.uiEvent.collectLatest { event ->
            when (event) {
                is VehicleUiEvent.SubmitSuccess -> {
                    // The plate number and car id from the event are handed to the caller, which
                    // decides where the next step goes.
                    onNextStep(event.plateNumber, event.carId.toString())
                }

                is VehicleUiEvent.ShowToast -> {
                    // context and onNextStep are the values captured when this effect launched.
                    // Because the effect is keyed only on uiEvent, newer values passed in later
                    // recompositions are not picked up.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // The blue background shows only in the status-bar inset and behind the title bar. The content
    // Box paints its own light background over everything below.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF5F91FE))) {
        // statusBarsPadding moves the header below the status bar while the outer Box's blue fills
        // that inset. The weighted content Box then takes all height the header leaves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header receives only onBack, so leaving the screen is handled by the caller and
            // not by the view model.
            VehicleCertificationHeader(onBack)

            // 主内容区域
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color(0xFFFAFAFA)),
                contentAlignment = Alignment.TopStart,
            ) {
                // fillMaxSize before verticalScroll sets the visible viewport. Padding after the
                // scroll sits inside the scrolled content, so the 12dp margin moves with the
                // fields instead of staying fixed at the edges.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // 必填项提示
                    Text(
                        text = buildAnnotatedString {
                            // Two styled spans in one Text, so the red asterisk and the gray hint
                            // wrap together as a single paragraph.
                            withStyle(style = SpanStyle(color = Color(0xFFFF2E29))) {
                                append("* ")
                            }
                            withStyle(style = SpanStyle(color = Color(0xFF7F8695))) {
                                append("为必填项，请按要求填写")
                            }
                        },
                        fontSize = 13.sp,
                    )

                    // A fixed 10dp gap follows the hint, whether the step indicator or the first
                    // section comes next.
                    Spacer(modifier = Modifier.height(10.dp))

                    // 步骤指示器（根据显示状态决定是否显示）
                    if (showStepIndicator) {
                        // This screen is step 2 of the indicator. Callers that embed it outside
                        // the step flow pass showStepIndicator = false.
                        NavigationStepIndicator(currentStep = 2)
                    }

                    // 审核不通过原因
                    if (uiState.auditStatus == 100004 && uiState.reason.isNotEmpty()) {
                        // The first padding lies outside the pink background and leaves a 12dp gap
                        // below the card. The second pads the text inside it. Both conditions must
                        // hold: auditStatus equal to 100004 and a non-empty reason.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                                .background(Color(0xFFFFF2F0), RoundedCornerShape(8.dp))
                                .padding(12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Top alignment keeps the label on the first line when a long reason
                            // wraps. The reason Text takes the rest of the row's width, so its
                            // lines stay to the right of the label.
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = "审核不通过：",
                                    color = Color(0xFFFF4D4F),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    text = uiState.reason.toString(),
                                    color = Color(0xFFFF4D4F),
                                    fontSize = 14.sp,
                                )
                            }
                        }

                    }

                    // 车辆行驶证区域
                    VehicleRegistrationCertificateSection(
                        frontImageUri = uiState.vehicleRegistrationCertificateFrontUri,
                        backImageUri = uiState.vehicleRegistrationCertificateBackUri,
                        subPageImageUri = uiState.vehicleRegistrationCertificateSubPageUri,
                        onFrontClick = { viewModel.showDialog(VehicleDialog.VehicleRegistrationCertificateFrontExample) },
                        onBackClick = { viewModel.showDialog(VehicleDialog.VehicleRegistrationCertificateBackExample) },
                        onSubPageClick = { viewModel.showDialog(VehicleDialog.VehicleRegistrationCertificateSubPageExample) },
                        onValidUntilClick = { viewModel.showDialog(VehicleDialog.ValidUntilPicker) },
                        onRegistrationDateClick = { viewModel.showDialog(VehicleDialog.RegistrationDatePicker) },
                        onIssueDateClick = { viewModel.showDialog(VehicleDialog.IssueDatePicker) },
                        onForceScrapDateClick = { viewModel.showDialog(VehicleDialog.ForceScrapDatePicker) },
                        validUntil = uiState.validUntil,
                        registrationDate = uiState.registrationDate,
                        issueDate = uiState.issueDate,
                        forceScrapDate = uiState.forceScrapDate,
                        plateNumber = uiState.plateNumber,
                        onPlateClick = { viewModel.showDialog(VehicleDialog.LicensePlateKeyboard) },
                        plateColor = uiState.plateColor,
                        onPlateColorClick = { viewModel.showDialog(VehicleDialog.PlateColorSelector) },
                        vehicleType = uiState.vehicleType,
                        onVehicleTypeClick = { viewModel.showDialog(VehicleDialog.VehicleTypeSelector) },
                        energyType = uiState.energyType,
                        onEnergyTypeClick = { viewModel.showDialog(VehicleDialog.EnergyTypeSelector) },
                        outsideDimension = uiState.outsideDimension,
                        onOutsideDimensionChange = { viewModel.updateVehicleOutsideDimension(it) },
                        vehicleIdentification = uiState.vehicleIdentification,
                        onVehicleIdentificationClick = { viewModel.showDialog(VehicleDialog.VehicleIdentificationSelector) },
                        totalMass = uiState.totalMass,
                        onTotalMassClick = { viewModel.showDialog(VehicleDialog.TotalMassKeyboard) },
                        approvedLoad = uiState.approvedLoad,
                        onApprovedLoadClick = { viewModel.showDialog(VehicleDialog.ApprovedLoadKeyboard) },
                        onCarOwnerChange = { viewModel.updateVehicleCarOwner(it) },
                        carOwner = uiState.carOwner,
                        onCarvinNoChange = { viewModel.updateVehicleVinNo(it) },
                        carvinNo = uiState.vinNo,
                        onCarIssuingOrgChange = { viewModel.updateVehicleIssuingOrg(it) },
                        carIssuingOrg = uiState.carIssuingOrg,
                        onCarUseCharacterChange = { viewModel.updateVehicleUseCharacter(it) },
                        carUseCharacter = uiState.carUseCharacter,
                        onDrivingLicenseChange = { viewModel.updateVehicleDrivingLicense(it) },
                        drivingLicense = uiState.drivingLicense,
                        onEngineNoChange = { viewModel.updateVehicleEngineNo(it) },
                        vehicleEngineNo = uiState.engineNo
                    )

                    // 道路运输证区域
                    RoadTransportCertificateSection(
                        onClick = { viewModel.showDialog(VehicleDialog.RoadTransportCertificateExample) },
                        imageUri = uiState.roadTransportCertificateUri,
                        onRoadTransportValidUntilClick = { viewModel.showDialog(VehicleDialog.RoadTransportValidUntilPicker) },
                        roadTransportValidUntil = uiState.roadTransportValidUntil,
                        vehicleRoadLicense = uiState.roadLicense,
                        onVehicleRoadLicenseChange = { viewModel.updateVehicleRoadLicense(it) },
                        vehicleCarLicensePlate = uiState.licenseCar,
                        onVehicleCarLicensePlateChange = { viewModel.updateVehicleCarLicensePlate(it) }
                    )

                    // 挂车信息区域（条件显示）
                    if (uiState.showTrailerSections) {
                        // Both trailer sections are composed only while showTrailerSections is
                        // true. When it is false, their fields and upload dialogs cannot be opened
                        // from this screen.
                        TrailerVehicleInfoSection(
                            onFrontClick = { viewModel.showDialog(VehicleDialog.TrailerFrontExample) },
                            onBackClick = { viewModel.showDialog(VehicleDialog.TrailerBackExample) },
                            onSubPageClick = { viewModel.showDialog(VehicleDialog.TrailerSubPageExample) },
                            frontImageUri = uiState.trailerFrontUri,
                            backImageUri = uiState.trailerBackUri,
                            subPageImageUri = uiState.trailerSubPageUri,
                            plateNumber = uiState.trailerPlateNumber,
                            onPlateClick = { viewModel.showDialog(VehicleDialog.TrailerPlateNumberKeyboard) }
                        )
                        // The same section composable as the main vehicle's road certificate,
                        // bound to trailer fields and trailer update methods, so edits here never
                        // change the main vehicle's values.
                        TrailerRoadTransportCertificateSection(
                            onClick = { viewModel.showDialog(VehicleDialog.TrailerRoadTransportCertificateExample) },
                            imageUri = uiState.trailerRoadTransportCertificateUri,
                            onRoadTransportValidUntilClick = { viewModel.showDialog(VehicleDialog.TrailerRoadTransportValidUntilPicker) },
                            roadTransportValidUntil = uiState.trailerRoadTransportValidUntil,
                            vehicleRoadLicense = uiState.trailerRoadLicense,
                            onVehicleRoadLicenseChange = { viewModel.updateTrailerRoadLicense(it) },
                            vehicleCarLicensePlate = uiState.trailerLicenseCar,
                            onVehicleCarLicensePlateChange = { viewModel.updateTrailerCarLicensePlate(it) }
                        )
                    }

                    // Extra space at the end of the scroll content lets the last fields scroll
                    // above the submit button. The button overlays this Column from the bottom of
                    // the outer Box rather than taking its own layout space.
                    Spacer(modifier = Modifier.height(120.dp))
                }
            }
        }

        // 提交按钮区域
        val currentDialog = uiState.currentDialog
        // isLoading follows isSubmitting, so the button reflects an in-flight submission.
        SubmitButtonArea(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            onSubmitClick = { viewModel.submitVehicleCertification() },
            isLoading = uiState.isSubmitting
        )

        // 当当前弹窗为车牌号键盘时显示
        if (currentDialog is VehicleDialog.LicensePlateKeyboard) {
            // Aligned to the bottom of the outer Box, so the plate keyboard covers the submit
            // button while open. Its onDone writes the main vehicle plate.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Opens on the plate already held in uiState, so reopening shows the last entry
                // and it can be edited rather than retyped.
                LicensePlateKeyboard(
                    plateNumber = uiState.plateNumber,
                    onDone = { viewModel.updateVehiclePlateNumber(it) },
                    onDismiss = { viewModel.dismissDialog() }
                )
            }
        }

        // 当当前弹窗为挂车车牌号键盘时显示
        if (currentDialog is VehicleDialog.TrailerPlateNumberKeyboard) {
            // Placed the same way as the main plate keyboard, so either keyboard takes the same
            // bottom area over the submit button.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Same keyboard with isTrailer set. onDone writes trailerPlateNumber, not the main
                // plate.
                LicensePlateKeyboard(
                    plateNumber = uiState.trailerPlateNumber,
                    onDone = { viewModel.updateTrailerPlateNumber(it) },
                    onDismiss = { viewModel.dismissDialog() },
                    isTrailer = true
                )
            }
        }

        // 当当前弹窗为车牌颜色选择器时显示
        if (currentDialog is VehicleDialog.PlateColorSelector) {
            // 优先从字典获取车牌颜色数据，如果字典为空则使用默认值
            val carPlateColor = DictionaryLookup.getDictLabels("CAR_PLATE_COLOR")
            // An empty dictionary result falls back to the fixed list below, so the selector never
            // opens with no options. The lookup runs again on each recomposition while this dialog
            // is shown.
            val displayOptions: List<String> = if (carPlateColor.isNotEmpty()) carPlateColor else listOf("黄色", "蓝色", "绿色", "黑色", "白色")

            // The label the user picks is handed as is to updateVehiclePlateColor. For example,
            // with an empty dictionary, choosing 蓝色 from the fallback list stores that text.
            showSelectDialog(
                title = "车牌颜色",
                itemList = displayOptions,
                onDismiss = { viewModel.dismissDialog() },
                onCallBack = { viewModel.updateVehiclePlateColor(it) }
            )
        }

        // 当当前弹窗为车型选择器时显示
        if (currentDialog is VehicleDialog.VehicleTypeSelector) {
            // The "CX" key is used as it stands, and its labels become the vehicle type options.
            val carType = DictionaryLookup.getDictLabels("CX")
            // Same fallback rule as the plate colors: a built-in list is used only when the "CX"
            // lookup returns nothing.
            val displayOptions = if (carType.isNotEmpty()) carType else listOf("重型半挂牵引车", "重型普通货车", "重型厢式货车", "重型自卸货车", "中型普通货车")

            // The chosen label goes to updateVehicleType, and onDismiss only asks the view model
            // to close the dialog.
            showSelectDialog(
                title = "车型",
                itemList = displayOptions,
                onDismiss = { viewModel.dismissDialog() },
                onCallBack = { viewModel.updateVehicleType(it) }
            )
        }

        // 当当前弹窗为能源类型选择器时显示
        if (currentDialog is VehicleDialog.EnergyTypeSelector) {
            // 优先从字典获取车辆能源类型数据，如果字典为空则使用默认值
            val energyTypes = DictionaryLookup.getDictLabels("CAR_ENERGY_TYPE")
            // Same fallback rule: the built-in energy types are used only when the dictionary
            // returns an empty list.
            val displayOptions = if (energyTypes.isNotEmpty()) energyTypes else listOf("汽油", "柴油", "纯电动", "油电混合", "天然气", "液化石油气")

            // As with the other selectors, the picked label is stored through
            // updateVehicleEnergyType without any mapping to a code here.
            showSelectDialog(
                title = "车辆能源类型",
                itemList = displayOptions,
                onDismiss = { viewModel.dismissDialog() },
                onCallBack = { viewModel.updateVehicleEnergyType(it) }
            )
        }

        // 当当前弹窗为车辆标识选择器时显示
        if (currentDialog is VehicleDialog.VehicleIdentificationSelector) {
            // 优先从字典获取车辆标识数据，如果字典为空则使用默认值
            val outsideSize = DictionaryLookup.getDictLabels("CAR_OUTSIDE_SIZE")
            // Options for vehicle identification come from the CAR_OUTSIDE_SIZE dictionary key,
            // with the fixed list used only when it is empty.
            val displayOptions = if (outsideSize.isNotEmpty()) outsideSize else listOf("重型货车", "普通货车（4.5吨以下轻卡）")

            // The choice writes vehicleIdentification. The separate outsideDimension field is
            // typed directly in the section through updateVehicleOutsideDimension.
            showSelectDialog(
                title = "车辆标识",
                itemList = displayOptions,
                onDismiss = { viewModel.dismissDialog() },
                onCallBack = { viewModel.updateVehicleIdentification(it) }
            )
        }

        // 当当前弹窗为总质量键盘时显示
        if (currentDialog is VehicleDialog.TotalMassKeyboard) {
            // The keyboard opens on the current totalMass string, and only its confirmed value
            // reaches updateVehicleTotalMass. Cancelling leaves the stored value as it was.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Input above the 40.0 cap is not taken (总质量不能超过40吨).
                NumericKeyboard(
                    label = "总质量",
                    hint = "吨",
                    initialValue = uiState.totalMass,
                    onConfirm = { viewModel.updateVehicleTotalMass(it) },
                    onCancel = { viewModel.dismissDialog() },
                    maxValue = 40.0
                )
            }
        }

        // 当当前弹窗为核定载质量键盘时显示
        if (currentDialog is VehicleDialog.ApprovedLoadKeyboard) {
            // Same placement as the total-mass keyboard. With caps of 35.0 here and 40.0 there,
            // the largest approved load accepted is 5 tonnes under the largest total mass.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                // Input above the 35.0 cap is not taken (核定载质量不能超过35吨).
                NumericKeyboard(
                    label = "核定载质量",
                    hint = "吨",
                    initialValue = uiState.approvedLoad,
                    onConfirm = { viewModel.updateVehicleApprovedLoad(it) },
                    onCancel = { viewModel.dismissDialog() },
                    maxValue = 35.0
                )
            }
        }

        // 当当前弹窗为挂车行驶证上传示例时显示
        if (currentDialog is VehicleDialog.TrailerFrontExample) {
            // The null fills the parameter between exampleImages and onTakePhoto by position. The
            // license type is fixed by which dialog is open, so the picked photo always lands in
            // this slot. The other upload dialogs below follow the same rule.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "挂车行驶证上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_front_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.TrailerVehicleLicenseFront) },
            )
        }

        // 当当前弹窗为挂车行驶证背面上传示例时显示
        if (currentDialog is VehicleDialog.TrailerBackExample) {
            // Reuses the back-side hint image of the main license. The title and
            // LicenseType.TrailerVehicleLicenseBack set it apart from the main back-side dialog.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "挂车行驶证上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_back_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.TrailerVehicleLicenseBack) },
            )
        }

        // 当当前弹窗为挂车行驶证副页背面上传示例时显示
        if (currentDialog is VehicleDialog.TrailerSubPageExample) {
            // Shares the back-side hint image with TrailerBackExample. The title and
            // LicenseType.TrailerVehicleLicenseSubPage tell the two apart.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "挂车行驶证副页背面上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_back_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.TrailerVehicleLicenseSubPage) },
            )
        }

        // 当当前弹窗为车辆注册证书正面上传示例时显示
        if (currentDialog is VehicleDialog.VehicleRegistrationCertificateFrontExample) {
            // Uses the same front hint image as TrailerFrontExample, but the photo is stored as
            // VehicleRegistrationCertificateFront.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "行驶证上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_front_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.VehicleRegistrationCertificateFront) },
            )
        }

        // 当当前弹窗为车辆注册证书副页上传示例时显示
        if (currentDialog is VehicleDialog.VehicleRegistrationCertificateSubPageExample) {
            // Shows the same title and hint image as the back-side dialog below. The LicenseType
            // passed to takePhoto is the only difference between them.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "行驶证上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_back_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.VehicleRegistrationCertificateSubPage) },
            )
        }

        // 当当前弹窗为车辆注册证书背面上传示例时显示
        if (currentDialog is VehicleDialog.VehicleRegistrationCertificateBackExample) {
            // Back side of the main license, stored as VehicleRegistrationCertificateBack. It is
            // opened from the section's onBackClick.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "行驶证上传示例",
                hintImage = R.drawable.vehicle_registration_certificate_back_side,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.VehicleRegistrationCertificateBack) },
            )
        }

        // 当当前弹窗为道路运输证上传示例时显示
        if (currentDialog is VehicleDialog.RoadTransportCertificateExample) {
            // Photo for the main vehicle's road transport certificate. The trailer version further
            // down reuses this hint image with its own title and LicenseType.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "道路运输证上传示例",
                hintImage = R.drawable.road_transportation_certificate,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.RoadTransportCertificate) },
            )
        }

        // 当当前弹窗为行驶证有效期选择器时显示
        if (currentDialog is VehicleDialog.ValidUntilPicker) {
            // Each date picker passes a VehicleDateField key. The view model uses that key to
            // store the picked year, month and day in the matching field. initialDate supplies
            // the value already held for that field.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.VEHICLE_VALID_UNTIL) },
                initialDate = uiState.validUntil,
            )
        }

        // 当当前弹窗为车辆注册证书注册日期选择器时显示
        if (currentDialog is VehicleDialog.RegistrationDatePicker) {
            // The registration date picker opens on uiState.registrationDate and writes back under
            // VEHICLE_REGISTRATION_DATE.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.VEHICLE_REGISTRATION_DATE) },
                initialDate = uiState.registrationDate,
            )
        }

        // 当当前弹窗为车辆注册证书发证日期选择器时显示
        if (currentDialog is VehicleDialog.IssueDatePicker) {
            // The issue date picker works the same way, keyed by VEHICLE_ISSUE_DATE and seeded
            // from uiState.issueDate.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.VEHICLE_ISSUE_DATE) },
                initialDate = uiState.issueDate,
            )
        }

        // 当当前弹窗为车辆注册证书强制报废日期选择器时显示
        if (currentDialog is VehicleDialog.ForceScrapDatePicker) {
            // The forced scrap date picker writes VEHICLE_FORCE_SCRAP_DATE and starts from
            // uiState.forceScrapDate.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.VEHICLE_FORCE_SCRAP_DATE) },
                initialDate = uiState.forceScrapDate,
            )
        }

        // 当当前弹窗为道路运输证有效期选择器时显示
        if (currentDialog is VehicleDialog.RoadTransportValidUntilPicker) {
            // The main vehicle's road transport validity uses VEHICLE_ROAD_TRANSPORT_VALID_UNTIL.
            // The trailer's has its own key below, so the two dates never overwrite each other.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.VEHICLE_ROAD_TRANSPORT_VALID_UNTIL) },
                initialDate = uiState.roadTransportValidUntil,
            )
        }

        // 当当前弹窗为挂车道路运输证上传示例时显示
        if (currentDialog is VehicleDialog.TrailerRoadTransportCertificateExample) {
            // Reachable only from TrailerRoadTransportCertificateSection, so it can open only
            // while showTrailerSections is true. The photo is stored as
            // TrailerRoadTransportCertificate.
            DocumentUploadExampleDialog(
                onDismiss = { viewModel.dismissDialog() },
                title = "挂车道路运输证上传示例",
                hintImage = R.drawable.road_transportation_certificate,
                exampleImages = listOf(R.drawable.upload_example1,R.drawable.upload_example2,R.drawable.upload_example3),
                null,
                onTakePhoto = { uri -> viewModel.takePhoto(context, uri, LicenseType.TrailerRoadTransportCertificate) },
            )
        }

        // 当当前弹窗为挂车道路运输证有效期选择器时显示
        if (currentDialog is VehicleDialog.TrailerRoadTransportValidUntilPicker) {
            // Writes TRAILER_ROAD_TRANSPORT_VALID_UNTIL and opens on
            // uiState.trailerRoadTransportValidUntil, independent of the main vehicle's road
            // transport date.
            CustomDatePickerDialog(
                onDismiss = { viewModel.dismissDialog() },
                onDateSelected = { year, month, day -> viewModel.onDateSelected(year, month, day, VehicleDateField.TRAILER_ROAD_TRANSPORT_VALID_UNTIL) },
                initialDate = uiState.trailerRoadTransportValidUntil,
            )
        }

        // 当当前弹窗为存在车辆确认弹窗时显示
        if (currentDialog is VehicleDialog.ExistCarConfirmDialog) {
            // show is always true because the enclosing if already controls visibility. Confirm
            // binds the existing vehicle through bindCar, and cancel calls cancelBindCar, which
            // also drops the match. Dismissing only closes the dialog.
            CustomComposeConfirmDialog(
                show = true,
                title = "提示",
                message = "当前车辆已存在，是否绑定该车辆？",
                confirmText = "绑定车辆",
                cancelText = "更换车辆",
                onDismissRequest = { viewModel.dismissDialog() },
                onConfirm = { viewModel.bindCar() },
                onCancel = { viewModel.cancelBindCar() }
            )
        }

        // 正在识别时显示识别加载弹窗
        if (uiState.isRecognizing) {
            // Keyed on isRecognizing, not on currentDialog, so this dialog can appear together
            // with any other dialog. Being last in the Box, it draws above all of them.
            DialogComponents.showRecognizingDialog(
                onDismiss = { viewModel.stopRecognizing() }
            )
        }
    }
}
