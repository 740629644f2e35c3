/*
 * Builds the Compose screen on which the user records a loading or an unloading: a quantity for
 * each goods line, up to three scene photos, up to three receipt photos, the waybill number and
 * the current address, then submits. Data flows one way. CargoViewModel exposes uiState, which the
 * screen only reads, and every user action (confirming a quantity, adding or deleting an image,
 * submitting) calls back into the view model. One-shot view-model events reach the screen through
 * CargoEventCollector, which raises the network, GPS and location dialog flags. Photos come back
 * from camera or gallery activity results that sit behind runtime permission requests, and they go
 * to processAndUploadImage with the isSceneImage flag set by whichever grid started the request.
 */
package unnamed

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.core.content.FileProvider
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.quadavel.driver.R
import com.quadavel.driver.ui.activities.ImagePreviewActivity
import com.quadavel.driver.ui.viewmodels.CargoViewModel

val zeroInt = 0
/**
 * Top-level colors shared by every composable in this file; dividerColor draws both the section
 * dividers and the underline in CargoQuantityInputField.
 */
val textColor = Color(0xFF333333)
val secondaryTextColor = Color(0xFF666666)
val dividerColor = Color(0xFFEEEEEE)
val backgroundColor = Color(0xFFF5F5F5)
val whiteColor = Color.White
/**
 * buttonColor and headerColor hold the same value but are separate vals. headerColor also colors
 * the bold receipt warning text, so changing one does not recolor the places that use the other.
 */
val buttonColor = Color(0xFF5F91FE)
val headerColor = Color(0xFF5F91FE)
val titleColor = Color.White

/**
 * mode decides all the wording: 1 gives the loading labels, and any other value gives the
 * unloading ones. orderNo and waybillNo reach the view model only through initData. onBack is both
 * the back arrow's action and the callback handed to the event collector.
 */
@Composable
fun CargoScreen(
    mode: Int,
    orderNo: String,
    waybillNo: String,
    onBack: () -> Unit,
    viewModel: CargoViewModel = viewModel()
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps the last state it received until it starts again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Index of the quantity row whose numeric keyboard is open, or null when none is open. Only
    // one keyboard can be open at a time, and it is drawn over the whole screen further down.
    var selectedInputIndex by remember { mutableStateOf<Int?>(null) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed and a new
    // one is added. A lifecycle registry replays events up to its current state when an observer
    // is added, so an already resumed owner starts polling at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> viewModel.startLocationPolling()
                Lifecycle.Event.ON_PAUSE -> viewModel.stopLocationPolling()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on Unit, so initData runs once each time the screen enters composition and not on
    // recomposition; later changes to mode, orderNo or waybillNo would not reload the data.
    LaunchedEffect(Unit) {
        viewModel.initData(mode, orderNo, waybillNo)
    }

    // 事件收集：处理网络、GPS、定位弹窗和 Toast
    val networkErrorState = remember { mutableStateOf(false) }
    val gpsDialogState = remember { mutableStateOf(false) }
    val locationDialogState = remember { mutableStateOf(false) }
    // The MutableState holders are kept apart from these delegated vars because the collector has
    // to write into the holders themselves, while the dialogs below read and clear the same states
    // through the delegates.
    var showNetworkError by networkErrorState
    var showGpsDialog by gpsDialogState
    var showLocationDialog by locationDialogState

    LaunchedEffect(Unit) {
        // Collected for as long as the screen is composed. Toasts are shown, the three dialog
        // events only raise flags that the dialogs below read, and SubmitSuccess sets RESULT_OK
        // on the host and goes back.
        CargoEventCollector(viewModel, context, onBack, networkErrorState, gpsDialogState, locationDialogState)
            .collectEvents()
    }

    // 位置权限管理
    val locationPermissionState = rememberLocationPermissionState()
    // Works on the remembered permission state. The location dialog further down is a separate
    // path that requests location again through locationPermissionLauncher.
    LocationPermissionFeature(
        state = locationPermissionState,
        showRationale = false
    )

    var showReceiptImageTypeDialog by remember { mutableStateOf(false) }
    // true: 现场照片，false: 单据照片
    var isSceneImage by remember { mutableStateOf(true) }
    // permissionType holds "CAMERA" or "STORAGE". It decides which launcher the rationale dialog's
    // confirm button calls and which message the denied dialog shows; any value other than
    // "CAMERA", including null, takes the gallery wording.
    var showPermissionRequestDialog by remember { mutableStateOf(false) }
    var permissionMessage by remember { mutableStateOf("") }
    var showStoragePermissionDeniedDialog by remember { mutableStateOf(false) }
    var permissionType by remember { mutableStateOf<String?>(null) }

    // Temp photo manager
    val tempPhotoManager = remember {
        // Remembered so that the same manager, and the capture path it saved, lasts across
        // recompositions between starting the camera and receiving its result.
        TempPhotoManager(context, ImagePickerConfig(60, null, false))
    }

    // Camera result launcher
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The saved capture state is cleared on every result, including the user backing out.
        tempPhotoManager.clearTempPhoto()
        // A result is used only when the camera reported RESULT_OK, a path was recorded and the
        // file exists on disk, so a cancelled capture uploads nothing.
        val photoPath = tempPhotoManager.state.tempPhotoPath
        if (result.resultCode == android.app.Activity.RESULT_OK && photoPath != null && java.io.File(photoPath).exists()) {
            // isSceneImage is set by the grid that started the capture, so the photo goes back to
            // the grid the user tapped.
            val photoUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", java.io.File(photoPath))
            viewModel.processAndUploadImage(photoUri, isSceneImage)
        }
    }

    // Gallery result launcher
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = if (result.resultCode == android.app.Activity.RESULT_OK) TempPhotoManager.resultFromIntent(result.data).originalUri else null
        if (uri != null) {
            viewModel.processAndUploadImage(uri, isSceneImage)
        }
    }

    // Permission launchers
    // Android 13 and later read images under READ_MEDIA_IMAGES; older versions under storage.
    val galleryPermissions = arrayOf(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
    val galleryPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.values.all { it }
        // Every requested permission must be granted. A denial records STORAGE so that the denied
        // dialog shows the gallery wording rather than the camera wording.
        if (!allGranted) {
            permissionType = "STORAGE"
            showStoragePermissionDeniedDialog = true
        } else {
            // Once permission is granted, the picker opens at once, and its result arrives in
            // galleryLauncher, which uses the isSceneImage value already set by the receipt grid.
            galleryLauncher.launch(ImagePicker.createPickIntent())
        }
    }

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // prepareCaptureIntent is called only after the grant, so a temp photo path is
            // prepared only when the camera can actually be opened.
            AppHelper2.launchCamera(
                context = context,
                launcher = cameraLauncher,
                intent = tempPhotoManager.prepareCaptureIntent()
            )
        } else {
            // A refusal opens the settings dialog with the camera wording; the capture is not
            // attempted.
            permissionType = "CAMERA"
            showStoragePermissionDeniedDialog = true
        }
    }

    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        // Only a fine-location grant fetches the location again.
        if (permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true) viewModel.updateLocation()
    }

    // 已有相机权限时直接拍照，否则先弹出权限说明
    fun launchCameraWithPermission() {
        if (!hasCameraPermission(context)) {
            if (!hasCameraPermission(context)) {
                // CAMERA is recorded before the rationale dialog appears, so its confirm button
                // calls cameraPermissionLauncher; the real system request happens only after the
                // user confirms.
                permissionType = "CAMERA"
                permissionMessage = "应用需要访问摄像头来拍摄照片。摄像头仅用于拍照功能，不会用于其他用途。"
                showPermissionRequestDialog = true
                return
            }
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        // The scene grid and the receipt sheet's first option both come through here, so the
        // caller must set isSceneImage before calling, because the camera result reads it later.
        AppHelper2.launchCamera(
            context = context,
            launcher = cameraLauncher,
            intent = tempPhotoManager.prepareCaptureIntent()
        )
    }

    // The label for mode 1 is the loading word, and every other mode gets the unloading word. The
    // same label serves as the title, the button text and the prefix of several row labels.
    val modeText = if (mode == 1) "装货" else "卸货"

    // Clearing focus and hiding the soft keyboard first stops it from covering the custom
    // NumericKeyboard, which opens simply because selectedInputIndex becomes non-null.
    val onQuantityClick: (Int) -> Unit = { index ->
        focusManager.clearFocus()
        keyboardController?.hide()
        selectedInputIndex = index
    }

    val waybillNoText = uiState.waybillNum

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // navigationBarsPadding on the outer column keeps the submit button above the system
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // statusBarsPadding is applied after background, so the header color also fills the
            // area behind the status bar while the title row sits below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(headerColor)
                    .statusBarsPadding()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(48.dp)
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "返回",
                            tint = Color.White
                        )
                    }
                    Text(
                        text = modeText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = titleColor,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            // weight(1f) gives the scrolling form all the height left over after the header and
            // the button, so the button stays fixed at the bottom instead of scrolling away.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // The scroll state is remembered here, so the scroll position survives
                // recomposition but resets when the screen leaves composition.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(10.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(whiteColor, RoundedCornerShape(8.dp))
                            .padding(10.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("${modeText}时间", fontSize = 16.sp, color = textColor)
                            Text(
                                uiState.cargoTime,
                                fontSize = 16.sp, color = secondaryTextColor
                            )
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 6.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("${modeText}总量", fontSize = 16.sp, color = secondaryTextColor)
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                val totalQuantityStr = uiState.totalLoadAmount
                                // An empty total shows as "0", while the unit beside it is shown
                                // as given, even when it is empty. The 100dp width matches the
                                // quantity fields below, so the numbers line up in one column.
                                Text(
                                    text = totalQuantityStr.ifEmpty { "0" },
                                    fontSize = 16.sp, color = secondaryTextColor,
                                    modifier = Modifier.width(100.dp),
                                    textAlign = TextAlign.Center
                                )
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(uiState.totalLoadUnit, fontSize = 16.sp, color = secondaryTextColor)
                            }
                        }

                        // One row per goods item, and every row after the first is shifted up 2dp.
                        // Each field reads inputQuantities at the same index and falls back to an
                        // empty string when that list is shorter; for example, three goods and two
                        // quantities leave the third field blank.
                        uiState.goodsList.forEachIndexed { index, item ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .offset(y = if (index != 0) (-2).dp else 0.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null goodsName falls back to the mode's quantity label, and a
                                // null unitName falls back to the ton unit; NumericKeyboard uses
                                // the same fallbacks.
                                Text(
                                    text = item.goodsName ?: "${modeText}数量", fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    color = textColor
                                )
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    CargoQuantityInputField(
                                        value = uiState.inputQuantities.getOrElse(index) { "" },
                                        onClick = { onQuantityClick(index) }
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(item.unitName ?: "吨", fontSize = 16.sp, color = textColor)
                                }
                            }
                        }
                        // With no goods, one row still appears and is bound to index 0, so a
                        // single quantity can still be entered and stored in the same slot the
                        // first goods row would use.
                        if (uiState.goodsList.isEmpty()) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("${modeText}数量", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = textColor)
                                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                                    CargoQuantityInputField(
                                        value = uiState.inputQuantities.getOrElse(0) { "" },
                                        onClick = { onQuantityClick(0) }
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text("吨", fontSize = 16.sp, color = textColor)
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(10.dp))
                        androidx.compose.material3.HorizontalDivider(
                            thickness = 1.dp,
                            color = dividerColor
                        )
                        Spacer(modifier = Modifier.height(10.dp))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("运输单号", fontSize = 16.sp, color = textColor)
                            Text(waybillNoText, fontSize = 16.sp, color = secondaryTextColor)
                        }

                        val photoTitle = if (mode == 1) {
                            "装货照片（需拍到车牌和货品，最多3张）"
                        } else {
                            "卸货照片（需拍到车牌和货品，最多3张）"
                        }
                        Text(photoTitle, fontSize = 16.sp, color = textColor, modifier = Modifier.padding(top = 10.dp))
                        Spacer(modifier = Modifier.height(10.dp))

                        val currentGoodsImages = uiState.sceneImages
                        // Scene photos go straight to the camera with isSceneImage = true; this
                        // grid offers no gallery option. Delete passes the slot index together
                        // with true, so the view model removes the image from the scene list.
                        ImageGrid(
                            images = currentGoodsImages,
                            onAdd = {
                                isSceneImage = true
                                launchCameraWithPermission()
                            },
                            onDelete = { index -> viewModel.removeImage(index, true) },
                            onImageClick = { image -> ImagePreviewActivity.start(context, image.url.orEmpty()) }
                        )

                        Spacer(modifier = Modifier.height(10.dp))
                        androidx.compose.material3.HorizontalDivider(
                            thickness = 1.dp,
                            color = dividerColor
                        )
                        Spacer(modifier = Modifier.height(10.dp))

                        val receiptTitle = if (mode == 1) {
                            "发货单照片（过磅单照片，最多3张）"
                        } else {
                            "签收单照片（过磅单照片，最多3张）"
                        }
                        Text(receiptTitle, fontSize = 16.sp, color = textColor)
                        Spacer(modifier = Modifier.height(10.dp))
                        val currentReceiptImages = uiState.receiptImages
                        // isSceneImage is set to false before the source sheet opens, so both
                        // camera and gallery results go into the receipt list; delete passes false
                        // for the same reason.
                        ImageGrid(
                            images = currentReceiptImages,
                            onAdd = {
                                isSceneImage = false
                                showReceiptImageTypeDialog = true
                            },
                            onDelete = { index -> viewModel.removeImage(index, false) },
                            onImageClick = { image -> ImagePreviewActivity.start(context, image.url.orEmpty()) }
                        )
                        // Shown whether or not any receipt image is present; only the document
                        // name changes with mode.
                        Text(
                            "缺少${if(mode == 1) "发货单" else "签收单"}会影响运费支付，请务必上传。",
                            fontSize = 16.sp,
                            color = headerColor,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        androidx.compose.material3.HorizontalDivider(thickness = 1.dp, color = dividerColor)
                        Spacer(modifier = Modifier.height(10.dp))

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_location),
                                contentDescription = "定位",
                                modifier = Modifier.size(34.dp),
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = uiState.locationAddress,
                                fontSize = 14.sp,
                                color = textColor
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // Drawn after the scrolling column in the same Box, so the watermark sits on top
                // of the form. Because it is outside the scroll, it stays in place while the form
                // moves.
                Watermark(Modifier.fillMaxSize())
            }

            // Before submit is called, focus is cleared, the soft keyboard is hidden and any open
            // numeric keyboard is closed. The outcome comes back as events through the collector.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    selectedInputIndex = null
                    viewModel.submit()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
            ) {
                Text(modeText, fontSize = 16.sp, color = Color.White)
            }
        }

        // Composed after the main column, so the dimmed layer and the spinner draw over everything
        // while isLoading is true.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = whiteColor)
            }
        }

        if (selectedInputIndex != null) {
            // The index is copied into idx so that both callbacks act on the row that was opened,
            // even though they set selectedInputIndex back to null.
            val idx = selectedInputIndex!!
            // getOrNull lets the index-0 fallback row work with an empty goodsList, which shows
            // the mode label and the ton unit. Confirm writes the value through onQuantityChanged,
            // and cancel only closes, leaving inputQuantities unchanged.
            NumericKeyboard(
                label = uiState.goodsList.getOrNull(idx)?.goodsName ?: "${modeText}数量",
                hint = uiState.goodsList.getOrNull(idx)?.unitName ?: "吨",
                initialValue = uiState.inputQuantities.getOrElse(idx) { "" },
                onConfirm = { value ->
                    viewModel.onQuantityChanged(idx, value)
                    selectedInputIndex = null
                },
                onCancel = { selectedInputIndex = null }
            )
        }

        // The sheet closes before either choice runs. Position 0 takes the camera path and
        // position 1 starts the gallery permission request; dismissing only closes the sheet, and
        // isSceneImage stays false.
        if (showReceiptImageTypeDialog) {
            SelectionBottomSheet(
                "选择图片来源",
                listOf("拍照", "相册"),
                { showReceiptImageTypeDialog = false }
            ) { position ->
                showReceiptImageTypeDialog = false
                when (position) {
                    0 -> launchCameraWithPermission()
                    1 -> galleryPermissionLauncher.launch(galleryPermissions)
                }
            }
        }

        // Confirm hides the dialog first and then starts the system request chosen by
        // permissionType; cancel and an outside tap only hide it.
        if (showPermissionRequestDialog) {
            CargoPermissionRequestDialog(
                message = permissionMessage,
                onConfirm = {
                    showPermissionRequestDialog = false
                    if (permissionType == "CAMERA") {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        galleryPermissionLauncher.launch(galleryPermissions)
                    }
                },
                onDismiss = { showPermissionRequestDialog = false }
            )
        }

        // Camera and gallery denials share this dialog. permissionType picks the wording, and
        // confirm opens the app's settings page before hiding it.
        if (showStoragePermissionDeniedDialog) {
            CargoPermissionDeniedDialog(
                message = if (permissionType == "CAMERA")
                    "您已拒绝或永久禁止了相机权限，无法拍照。\n\n请前往系统设置手动开启相机权限。"
                else
                    "您已拒绝或永久禁止了存储权限，无法访问相册。\n\n请前往系统设置手动开启存储权限。",
                onConfirm = {
                    PermissionHelper.openAppSettings(context)
                    showStoragePermissionDeniedDialog = false
                },
                onDismiss = { showStoragePermissionDeniedDialog = false }
            )
        }

        // The collector also writes these flags through the MutableState holders. Every button and
        // an outside tap clear the flag here, so the next matching event can show the dialog
        // again.
        if (showNetworkError) {
            CustomComposeConfirmDialog(
                show = true,
                title = "网络提示",
                message = "网络不可用，请检查网络连接",
                confirmText = "前往设置",
                cancelText = "取消",
                onConfirm = {
                    showNetworkError = false
                    PermissionHelper.goToNetworkSettings(context)
                },
                onCancel = { showNetworkError = false },
                onDismissRequest = { showNetworkError = false }
            )
        }

        if (showGpsDialog) {
            CustomComposeConfirmDialog(
                show = true,
                title = "位置服务提示",
                message = "请开启位置服务(GPS)，否则无法上报运输信息",
                confirmText = "前往设置",
                cancelText = "取消",
                onConfirm = {
                    showGpsDialog = false
                    PermissionHelper.goToLocationSettings(context)
                },
                onCancel = { showGpsDialog = false },
                onDismissRequest = { showGpsDialog = false }
            )
        }

        // Confirm requests fine and coarse location together, and the result handler above
        // refreshes the location only when fine location was granted.
        if (showLocationDialog) {
            CustomComposeConfirmDialog(
                show = true,
                title = "权限提示",
                message = "该功能需要访问您的位置权限，用于上报运输信息",
                confirmText = "确定",
                cancelText = "取消",
                onConfirm = {
                    showLocationDialog = false
                    locationPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                },
                onCancel = { showLocationDialog = false },
                onDismissRequest = { showLocationDialog = false }
            )
        }
    }
}

/**
 * Wraps CustomComposeConfirmDialog with a fixed title and fixed button texts. show is always true,
 * so callers control visibility by composing it or not, and both cancel and an outside tap call
 * onDismiss.
 */
@Composable
fun CargoPermissionRequestDialog(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    CustomComposeConfirmDialog(
        show = true,
        title = "权限说明",
        message = message,
        confirmText = "授权",
        cancelText = "取消",
        onConfirm = onConfirm,
        onCancel = onDismiss,
        onDismissRequest = onDismiss
    )
}

/**
 * Same shape as CargoPermissionRequestDialog, but with the permission-notice title and a confirm
 * button labelled for going to settings; the caller's onConfirm opens the settings.
 */
@Composable
fun CargoPermissionDeniedDialog(
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    CustomComposeConfirmDialog(
        show = true,
        title = "权限提示",
        message = message,
        confirmText = "前往设置",
        cancelText = "取消",
        onConfirm = onConfirm,
        onCancel = onDismiss,
        onDismissRequest = onDismiss
    )
}

/**
 * Looks like a text field but only shows value and reports taps. It has no editing of its own, so
 * the system keyboard never opens and all input goes through NumericKeyboard.
 */
@Composable
fun CargoQuantityInputField(
    value: String,
    onClick: () -> Unit
) {
    // drawBehind comes before padding, so the underline runs along the bottom edge of the full
    // 100dp box, not along the padded text area.
    Box(
        modifier = Modifier
            .width(100.dp)
            .drawBehind {
                // 底部下划线
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .padding(6.dp)
            .appClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value,
            fontSize = 16.sp,
            color = textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Always lays out exactly three equal-width slots. One null is appended to a list of fewer than
 * three entries and is drawn as the dashed add tile, and slots past the end become empty spacers.
 * For example, one image gives image, add, spacer; three images give no add tile; an empty list
 * gives add, spacer, spacer. Only the first three entries are shown, and a null already in images
 * is also drawn as an add tile.
 */
@Composable
fun ImageGrid(
    images: List<ResourceFileVo?>,
    onAdd: () -> Unit,
    onDelete: (Int) -> Unit,
    onImageClick: (ResourceFileVo) -> Unit
) {
    // Copied so that the add slot can be appended without changing the caller's list.
    val randomList = images.toMutableList()
    // 未满 3 张时追加一个添加按钮位
    if (randomList.size < 3) {
        randomList.add(null)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (index in 0 until 3) {
            if (index < randomList.size) {
                val item = randomList[index]
                if (item != null) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Tapping the image opens the preview. The delete icon on top reports the
                        // slot index, which matches the position in images because the add slot
                        // only ever comes after the images.
                        AsyncImage(
                            model = item.url,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .appClickable { onImageClick(item) },
                            contentScale = ContentScale.Crop
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_delete_photo),
                            contentDescription = "Delete",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp)
                                .size(20.dp)
                                .appClickable { onDelete(index) },
                            tint = Color.Unspecified
                        )
                    }
                } else {
                    // DrawScope measures this stroke in pixels, not dp: a 2px line with 10px
                    // dashes and 10px gaps, starting at phase 0.
                    val stroke = Stroke(
                        width = 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .background(Color(0xFFF5F6F8), RoundedCornerShape(4.dp))
                            .drawBehind {
                                drawRoundRect(
                                    color = Color(0xFFBBBBBB),
                                    topLeft = Offset(0f, 0f),
                                    size = Size(size.width, size.height),
                                    style = stroke
                                )
                            }
                            .appClickable { onAdd() },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_add_photo),
                                contentDescription = "Add",
                                modifier = Modifier.size(32.dp),
                                tint = Color(0xFF999999)
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            Text("上传图片", color = Color(0xFF999999), fontSize = 12.sp)
                        }
                    }
                }
            } else {
                // The spacer keeps an unused slot's share of the width, so the earlier tiles stay
                // one third wide instead of stretching across the row.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
