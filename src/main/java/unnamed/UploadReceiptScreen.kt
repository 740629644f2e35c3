/*
 * Builds a Compose screen for adding loading and unloading receipt photos to one waybill and
 * submitting them through UploadReceiptViewModel. The screen reads uiState for the chosen receipt
 * type, the two image lists and the busy flags, and it collects uiEvent for toasts and for
 * finishing. Adding a photo runs through a source sheet, then an optional rationale dialog and a
 * runtime permission request, then launchCamera or launchGallery. The activity result is passed to
 * processAndUploadImage together with isLoadingReceipt, so the add tile must set that flag before
 * the sheet opens. ImageUploadSection draws up to three thumbnails plus an add tile for each
 * section, and the two dialog wrappers configure CustomComposeConfirmDialog.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import java.io.File
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.content.FileProvider
import com.quadavel.driver.R
import com.quadavel.driver.ui.activities.ImagePreviewActivity
import com.quadavel.driver.ui.viewmodels.UploadReceiptUiEvent
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel
import com.quadavel.driver.utils.LogUtils

/**
 * id is only passed to submitReceipts, and waybillNo is only displayed. Flags that belong only to
 * the UI use remember and are lost on recreation. isLoadingReceipt and tempPhotoPath use
 * rememberSaveable, so a camera or gallery result that arrives after the activity is recreated
 * still knows its target section and file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("LocalContextResourcesRead", "LocalContextGetResourceValueCall")
@Composable
fun UploadReceiptScreen(
    id: String,
    waybillNo: String,
    onBack: () -> Unit,
    viewModel: UploadReceiptViewModel = viewModel()
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // pushed while the screen is in the background is applied when it returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The collector starts once when the screen enters composition. SubmitSuccess finishes the
    // host only if the context is an Activity; otherwise it does nothing.
    LaunchedEffect(Unit) {
        // ShowToast and ShowError are handled the same way here: both show their message as a
        // short toast.
        viewModel.uiEvent.collect { effect ->
            when (effect) {
                is UploadReceiptUiEvent.ShowToast -> ToastUtils.showShortToast(effect.message)
                is UploadReceiptUiEvent.ShowError -> ToastUtils.showShortToast(effect.message)
                is UploadReceiptUiEvent.SubmitSuccess -> (context as? Activity)?.finish()
            }
        }
    }

    // expanded drives both the dropdown menu and the trailing arrow icon. Picking an item or
    // dismissing the menu sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    // An add tile sets showSourceSheet. It is cleared as soon as the sheet is dismissed or an
    // option is picked, before any permission check runs.
    var showSourceSheet by remember { mutableStateOf(false) }
    // The add tiles open the source sheet only while this flag is true. Both result callbacks set
    // it to true again, whatever the result code.
    var isGalleryRequestActive by remember { mutableStateOf(true) }
    // Which section's add tile opened the source sheet: true for loading, false for unloading.
    var isLoadingReceipt by rememberSaveable { mutableStateOf(true) }
    
    // 持久化拍照文件路径，即使系统杀进程也不丢
    val tempPhotoPath = rememberSaveable { mutableStateOf<String?>(null) }
    
    // pendingPermissionType holds "CAMERA" or "STORAGE". The rationale dialog reads it on confirm
    // to choose which launcher runs, and the denied dialog reads it to choose its message; any
    // value other than "CAMERA" counts as storage.
    var showPermissionRequestDialog by remember { mutableStateOf(false) }
    var permissionRequestMessage by remember { mutableStateOf("") }
    var showPermissionDeniedDialog by remember { mutableStateOf(false) }
    var pendingPermissionType by remember { mutableStateOf<String?>(null) }

    // Only RESULT_OK leads to processing; a cancel just enables the add tiles again. The photo is
    // read from the path that launchCamera saved and is handed on as a FileProvider content URI,
    // not a file URI.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // When the saved path is null, this falls back to a new picker's tempPhotoPath, built
            // with the same config as launchCamera. If both are null, nothing is uploaded.
            val path = tempPhotoPath.value ?: run {
                val imagePicker = ImagePicker(context, ImagePickerConfig(false, true, 3.0f, 2.0f, ""))
                imagePicker.tempPhotoPath
            }
            // A photo whose file cannot be found or shared shows a toast instead of uploading.
            val photoUri = path?.let { File(it) }?.takeIf { it.exists() }?.let { file ->
                try {
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // when no provider with that authority covers the file's directory; the
                    // exception is caught here and ends in the failure toast.
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                } catch (e: Exception) {
                    LogUtils.e("自动捕获异常", e)
                    null
                }
            }
            // isLoadingReceipt is read when the result arrives, so the photo goes to the section
            // whose add tile last opened the sheet.
            if (photoUri != null) viewModel.processAndUploadImage(photoUri, isLoadingReceipt)
            else ToastUtils.showToast("获取照片失败")
        }
        isGalleryRequestActive = true
    }

    // The picked item's content URI goes straight to processAndUploadImage for the section in
    // isLoadingReceipt. A RESULT_OK without a URI goes to ToastUtils.d and nothing is uploaded.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val uri = result.data?.data
            if (uri != null) {
                viewModel.processAndUploadImage(uri, isLoadingReceipt)
            } else {
                ToastUtils.d("获取图片失败")
            }
        }
        isGalleryRequestActive = true
    }

    // This launcher runs only from the rationale dialog's confirm button. A grant opens the camera
    // at once. A refusal shows the denied dialog, which picks its camera message because
    // pendingPermissionType is still "CAMERA".
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) launchCamera(context, cameraLauncher, tempPhotoPath)
            else showPermissionDeniedDialog = true
        }
    )

    // The array passed in holds one permission, chosen by SDK level, so the map holds one entry.
    // Every entry must be granted before the gallery opens.
    val galleryMultiPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permissionsMap ->
            val allGranted = permissionsMap.values.all { it }
            if (allGranted) {
                launchGallery(context, galleryLauncher)
            } else {
                showPermissionDeniedDialog = true
            }
        }
    )

    // The outer Box has the same color as the title bar, so the status bar area left uncovered by
    // statusBarsPadding matches the header. The content column below uses the light page color.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF5F91FE))) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().background(Color(0xFFFAFAFA))) {
            Box(modifier = Modifier.fillMaxWidth().background(Color(0xFF5F91FE))) {
                Row(
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBack, modifier = Modifier.size(48.dp)) {
                        Icon(Icons.Filled.ArrowBack, "Back", tint = Color.White)
                    }
                    // The end padding equals the 48 dp width of the back button. The weighted
                    // title is therefore centered across the whole bar, not only in the space to
                    // the right of the button.
                    Text(
                        text = "补传回单", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White,
                        textAlign = TextAlign.Center, modifier = Modifier.weight(1f).padding(end = 48.dp)
                    )
                }
            }

            // Only this middle column scrolls. weight(1f) gives it the remaining height, which
            // keeps the submit button fixed at the bottom.
            Column(modifier = Modifier.weight(1f).verticalScroll(scrollState).padding(16.dp)) {
                Box(modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp)) {
                    Column {
                        // 运输单号
                        Text("运输单号", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E2A45))
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier.fillMaxWidth().height(48.dp)
                                .background(Color(0xFFF5F6F8), RoundedCornerShape(4.dp))
                                .border(1.dp, Color(0xFFE1E4EA), RoundedCornerShape(4.dp))
                                .padding(horizontal = 12.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(text = waybillNo, fontSize = 15.sp, color = Color(0xFF1E2A45))
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        HorizontalDivider(thickness = 1.dp, color = Color(0xFFF0F0F0))
                        Spacer(modifier = Modifier.height(24.dp))

                        Text("请选择回单类型", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E2A45))
                        Spacer(modifier = Modifier.height(8.dp))
                        // 下拉项下标减一即回单类型，-1 表示未选择
                        val receiptTypes = listOf("请选择", "装货回单", "卸货回单", "装货与卸货回单")
                        // Reads and writes both go through the offset of one. When
                        // uiState.receiptType is 1, the field shows receiptTypes[2]; tapping index
                        // 3 calls updateReceiptType(2), and tapping the placeholder sends -1. The
                        // lookup needs receiptType to stay within -1..2.
                        ExposedDropdownMenuBox(
                            expanded = expanded,
                            onExpandedChange = { expanded = it }
                        ) {
                            // readOnly together with an empty onValueChange means the field only
                            // reflects state. menuAnchor places the menu under it, and the text
                            // changes only through a menu pick.
                            OutlinedTextField(
                                value = receiptTypes[uiState.receiptType + 1],
                                onValueChange = {},
                                readOnly = true,
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                                modifier = Modifier.menuAnchor().fillMaxWidth()
                            )
                            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                                receiptTypes.forEachIndexed { index, label ->
                                    DropdownMenuItem(
                                        text = { Text(label) },
                                        onClick = {
                                            viewModel.updateReceiptType(index - 1)
                                            expanded = false
                                        }
                                    )
                                }
                            }
                        }

                        // The divider under the selector appears only when a real type is chosen,
                        // because no section follows while the type is -1.
                        if (uiState.receiptType != -1) {
                            Spacer(modifier = Modifier.height(24.dp))
                            HorizontalDivider(thickness = 1.dp, color = Color(0xFFF0F0F0))
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        val receiptType = uiState.receiptType
                        // Type 0 shows only the loading section and type 1 only the unloading one.
                        // Type 2 shows both, with an extra divider between them, and -1 shows
                        // neither.
                        if (receiptType == 0 || receiptType == 2) {
                            // Delete passes the cell index, which equals the position in
                            // loadingImages because images are laid out before the add tile.
                            // Preview opens with an empty string when url is null.
                            ImageUploadSection(
                                "补传装货回单(最多3张)",
                                uiState.loadingImages,
                                onAdd = { if (isGalleryRequestActive) { isLoadingReceipt = true; showSourceSheet = true } },
                                onDelete = { viewModel.removeLoadingImage(it) },
                                onPreview = { ImagePreviewActivity.start(context, it.url.orEmpty()) }
                            )
                            if (receiptType == 2) {
                                Spacer(modifier = Modifier.height(24.dp))
                                HorizontalDivider(thickness = 1.dp, color = Color(0xFFF0F0F0))
                                Spacer(modifier = Modifier.height(24.dp))
                            }
                        }
                        if (receiptType == 1 || receiptType == 2) {
                            ImageUploadSection(
                                "补传卸货回单(最多3张)",
                                uiState.unloadingImages,
                                onAdd = { if (isGalleryRequestActive) { isLoadingReceipt = false; showSourceSheet = true } },
                                onDelete = { viewModel.removeUnloadingImage(it) },
                                onPreview = { ImagePreviewActivity.start(context, it.url.orEmpty()) }
                            )
                        }
                    }
                }
            }

            // Submission is refused here while no type is chosen. Otherwise submitReceipts(id)
            // runs, and the screen closes only if the view model later emits SubmitSuccess.
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp).background(Color(0xFFFAFAFA))) {
                androidx.compose.material3.Button(
                    onClick = {
                        if (uiState.receiptType == -1) {
                            ToastUtils.d("请选择回单类型")
                            return@Button
                        }
                        viewModel.submitReceipts(id)
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(24.dp),
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF5F91FE)
                    )
                ) {
                    Text("提交", fontSize = 16.sp, color = Color.White)
                }
            }
        }

        // While either busy flag is set, this scrim covers everything declared before it in the
        // Box. Its empty clickable takes up taps, so the form, the add tiles and the submit button
        // cannot be used during an upload or submit.
        if (uiState.isUploading || uiState.isSubmitting) {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)).clickable {}, 
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.White)
            }
        }

        // The dialog hides itself before the system request starts. Storage asks for
        // READ_MEDIA_IMAGES on API 33 and later and READ_EXTERNAL_STORAGE below that, the same
        // choice the source sheet uses for its check.
        if (showPermissionRequestDialog) {
            PermissionRequestDialog(
                message = permissionRequestMessage,
                onConfirm = {
                    showPermissionRequestDialog = false
                    if (pendingPermissionType == "CAMERA") {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        galleryMultiPermissionLauncher.launch(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        )
                    }
                },
                onDismiss = { showPermissionRequestDialog = false }
            )
        }

        if (showPermissionDeniedDialog) {
            val isCamera = pendingPermissionType == "CAMERA"
            PermissionDeniedDialog(
                message = if (isCamera) "您已拒绝或永久禁止了相机权限，无法拍照。\n\n请前往系统设置手动开启相机权限。"
                         else "您已拒绝或永久禁止了存储权限，无法访问相册。\n\n请前往系统设置手动开启存储权限。",
                onConfirm = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI with the app's own package name makes the settings intent
                        // open this app's details page. FLAG_ACTIVITY_NEW_TASK is added for
                        // contexts that are not a ComponentActivity, because starting an activity
                        // from a non-activity context needs a new task.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                    if (context !is ComponentActivity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    showPermissionDeniedDialog = false
                },
                onDismiss = { showPermissionDeniedDialog = false }
            )
        }

        // Index 0 is the camera and any other index is the gallery. Each branch checks the
        // permission first and goes straight to the launcher if it is already granted. Otherwise
        // it records the type and message and shows the rationale dialog, which leads on to the
        // permission launchers above.
        if (showSourceSheet) {
            SelectionBottomSheet(
                "选择图片来源",
                listOf("拍照", "相册"),
                { showSourceSheet = false },
                { index ->
                    showSourceSheet = false
                    if (index == 0) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            launchCamera(context, cameraLauncher, tempPhotoPath)
                        } else {
                            pendingPermissionType = "CAMERA"
                            permissionRequestMessage = "需要使用相机权限拍摄回单照片"
                            showPermissionRequestDialog = true
                        }
                    } else {
                        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                            else Manifest.permission.READ_EXTERNAL_STORAGE
                        if (ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED) {
                            launchGallery(context, galleryLauncher)
                        } else {
                            pendingPermissionType = "STORAGE"
                            permissionRequestMessage = "需要使用存储权限从相册选择回单照片"
                            showPermissionRequestDialog = true
                        }
                    }
                }
            )
        }
    }
}

/**
 * Builds an ImagePicker with the same config as the fallback in the camera callback and asks it
 * for a capture intent. The temp path is stored in the saved state after the intent is created and
 * before the launch, so the result callback can find the file. If creating or launching the intent
 * throws, the error is logged, a message goes to ToastUtils.d, and the camera does not open.
 */
fun launchCamera(context: Context, launcher: ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>, state: MutableState<String?>) {
    val config = ImagePickerConfig(false, true, 3.0f, 2.0f, "")
    val imagePicker = ImagePicker(context, config)
    try {
        val intent = imagePicker.createCaptureIntent()
        state.value = imagePicker.tempPhotoPath
        launcher.launch(intent)
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
        ToastUtils.d("无法打开相机: ${e.message}")
    }
}

/**
 * Unlike launchCamera, this writes no saved state, because the gallery result carries its own URI.
 * The shared-preferences values are read only for the log line, and nothing read from them affects
 * the intent.
 */
fun launchGallery(context: Context, launcher: ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>) {
    val config = ImagePickerConfig(false, true, 3.0f, 2.0f, "")
    val storage = ImagePicker(context, config)
    // 验证恢复状态
    val prefs = context.getSharedPreferences("image_picker_state", Context.MODE_PRIVATE)
    LogUtils.d("恢复状态: tempPhotoPath=${prefs.getString("temp_photo_path", null)}, tempPhotoUri=${prefs.getString("temp_photo_uri", null)?.let { Uri.parse(it) }}")
    try {
        // From API 33 the chooser uses ACTION_GET_CONTENT with CATEGORY_OPENABLE, so only URIs
        // that can be opened as streams come back. Earlier versions pick from the MediaStore
        // external images collection.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*"; addCategory(Intent.CATEGORY_OPENABLE) }
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply { type = "image/*" }
        }
        launcher.launch(intent)
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
        ToastUtils.d("无法打开相册: ${e.message}")
    }
}

/**
 * Lays out a fixed row of three equal, square cells. With two items, displayItems is [a, b, null],
 * so cells 0 and 1 show thumbnails and cell 2 shows the add tile. With no items it is [null],
 * which gives the add tile and then two empty spacers. With three items there is no add tile, and
 * items after the third are never drawn.
 */
@Composable
fun ImageUploadSection(
    title: String,
    items: List<ResourceFileVo>,
    onAdd: () -> Unit,
    onDelete: (Int) -> Unit,
    onPreview: (ResourceFileVo) -> Unit
) {
    Column {
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1E2A45))
        Spacer(modifier = Modifier.height(12.dp))
        
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Logic to show existing images or "Add" button
            // Max 3 images
            val displayItems = if (items.size < 3) items + null else items
            
            (0 until 3).forEach { index ->
                if (index < displayItems.size) {
                    val item = displayItems[index]
                    // The thumbnail and the delete icon have separate click targets, and the icon
                    // sits at the top end of the image. onDelete receives the cell index, which
                    // equals the item's index in items.
                    if (item != null) {
                        // Existing Image
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(4.dp))
                        ) {
                             // Coil Image
                             coil.compose.AsyncImage(
                                 model = item.url,
                                 contentDescription = null,
                                 modifier = Modifier.fillMaxSize().clickable { onPreview(item) },
                                 contentScale = ContentScale.Crop
                             )
                             // Delete button
                             Icon(
                                 painter = painterResource(id = R.drawable.ic_delete_photo),
                                 contentDescription = "Delete",
                                 modifier = Modifier
                                     .align(Alignment.TopEnd)
                                     .padding(4.dp)
                                     .size(20.dp)
                                     .clickable { onDelete(index) },
                                 tint = Color.Unspecified
                             )
                        }
                    } else {
                        // Add Button (Dashed)
                        val stroke = Stroke(
                            width = 2f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                        )
                        // The dashed outline is drawn behind the content with a 2 px stroke made
                        // of 10 px dashes and 10 px gaps. Its corner radius matches the 4 dp
                        // background shape, so the dashes follow the rounded fill.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .background(Color(0xFFF5F6F8), RoundedCornerShape(4.dp))
                                .drawBehind {
                                    drawRoundRect(color = Color(0xFFA0A3A7), style = stroke, cornerRadius = androidx.compose.ui.geometry.CornerRadius(4.dp.toPx(), 4.dp.toPx()))
                                }
                                .clickable(onClick = onAdd),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_add_photo),
                                    contentDescription = "Add",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color(0xFF999999)
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Text("上传图片", fontSize = 12.sp, color = Color(0xFF999999))
                            }
                        }
                    }
                } else {
                    // Empty cells still take weight(1f), so the tiles keep a third of the row's
                    // width whatever the item count.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * This rationale is shown before the system permission prompt, and its confirm callback is what
 * starts the permission request. Cancel launches nothing, and the source sheet is already closed
 * by then.
 */
@Composable
fun PermissionRequestDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog is always passed show = true. It is shown only while the caller's flag keeps
    // it in composition, and both cancel and dismiss clear that flag.
    CustomComposeConfirmDialog(
        show = true, title = "权限说明", message = message,
        confirmText = "授权", cancelText = "取消",
        onConfirm = onConfirm, onCancel = onDismiss, onDismissRequest = onDismiss
    )
}

@Composable
fun PermissionDeniedDialog(message: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Shown after a refusal; confirm opens the app's settings page. Cancel and a dismissal outside
    // the dialog both only clear the caller's flag.
    CustomComposeConfirmDialog(
        show = true, title = "权限提示", message = message,
        confirmText = "前往设置", cancelText = "取消",
        onConfirm = onConfirm, onCancel = onDismiss, onDismissRequest = onDismiss
    )
}
