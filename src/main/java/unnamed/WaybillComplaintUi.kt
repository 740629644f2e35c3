/*
 * Runs the waybill complaint form: the user writes a text, attaches up to three uploaded images
 * and submits them with the waybill id. The image picker dialog offers camera or gallery, and each
 * path is gated by its own permission launcher. A camera result goes through processSelectedImage,
 * while a gallery uri goes to imageImportTask along with the upload state holders; an upload that
 * succeeds appends a ResourceFileVo to the shared image list. Submit builds a parameter map from
 * the text and the file ids, then calls submit_complaint, whose callback clears the busy flag and,
 * on success, calls onSubmit. copyUriToCacheFile copies a content uri into a cache file.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 投诉货主页面：顶部标题栏 + 投诉内容 + 图片上传 + 提交按钮
 */
@Composable
fun WaybillComplaintScreen(
    waybillId: String,
    onBack: () -> Unit,
    onSubmit: () -> Unit
) {
    // The context serves the permission checks, TempPhotoManager and the uploads.
    val context = LocalContext.current
    // Coroutines launched from the result callbacks and from submit belong to this scope, so they
    // are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Held with remember rather than rememberSaveable, so the typed text survives recomposition
    // but not a configuration change.
    val descriptionState = remember { mutableStateOf("") }
    var description by descriptionState
    // Kept as MutableState objects rather than plain delegates so the result callbacks and
    // the submit action can write them. The delegates below only read them for the UI.
    val imageUrlsState = remember { mutableStateOf<List<ResourceFileVo>>(emptyList()) }
    val imageUrls by imageUrlsState
    val showImagePickerState = remember { mutableStateOf(false) }
    var showImagePicker by showImagePickerState
    val isSubmittingState = remember { mutableStateOf(false) }
    val isSubmitting by isSubmittingState
    val isUploadingState = remember { mutableStateOf(false) }
    var isUploading by isUploadingState
    // Built once per composition and shared by the camera launcher, which reads the photo path
    // from it, and by both places that build the capture intent.
    val tempPhotoManager = remember { TempPhotoManager(context, ImagePickerConfig(false)) }

    // 创建相机相关的 ActivityResultLauncher
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            // Only RESULT_OK uploads the photo; a cancelled or failed capture does nothing.
            if (result.resultCode == Activity.RESULT_OK) {
                tempPhotoManager.clearTempPhoto()
                // A null path becomes an empty string, so the single isNotEmpty check covers both
                // the null case and the empty case.
                val path = tempPhotoManager.state.tempPhotoPath ?: ""
                if (path.isNotEmpty()) {
                    // Appending with + creates a new list, and assigning it to the state triggers
                    // recomposition. For example, a third image makes size 3, which hides the add
                    // tile, but the callback itself does not check that cap.
                    processSelectedImage(scope, ApiClient, context, path, { isUploading = it }, { imageUrlsState.value = imageUrlsState.value + it })
                }
            }
        }
    )

    // 保存相册权限请求 launcher，供图片选择回调使用
    val permissionLauncherHolder = remember { ActivityLauncherHolder() }

    // 创建图片选择器相关的 ActivityResultLauncher
    val launchImagePicker = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            // Without RESULT_OK or a picked uri, no import is started.
            val uri = if (result.resultCode == Activity.RESULT_OK) result.data?.data else null
            if (uri != null) {
                // The state holders are passed themselves rather than their values, so the import
                // task can write the upload flag and the list after the callback has returned.
                scope.launch {
                    imageImportTask(context, uri, scope, ApiClient, permissionLauncherHolder, isUploadingState, imageUrlsState)
                }
            }
        }
    )
    
    // 创建相机权限请求 launcher
    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) cameraLauncher.launch(tempPhotoManager.prepareCaptureIntent())
        }
    )
    
    // 创建相册/存储权限请求 launcher
    val requestGalleryPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { grants ->
            if (grants.values.any { it }) launchImagePicker.launch(ImagePicker.createPickIntent())
        }
    )
    // Reassigned on every recomposition. The gallery result callback is built before this launcher
    // exists, so it reaches the gallery permission launcher through the remembered holder.
    permissionLauncherHolder.launcher = requestGalleryPermissionLauncher

    // The outer box paints the status bar and navigation bar areas blue, because the inner column
    // keeps out of them through inset padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF5F91FE))
    ) {
        // Both inset paddings come before the background, so the grey starts below the status bar
        // and ends above the navigation bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .background(Color(0xFFF5F5F5)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 50dp title bar with the back icon at the start and the title centred on the
            // same box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color(0xFF5F91FE))
            ) {
                // Tapping the 18dp icon calls onBack, and the icon is the only back control on
                // this screen.
                Image(
                    painter = painterResource(id = R.drawable.back_white),
                    contentDescription = "返回",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 16.dp)
                        .size(18.dp)
                        .appClickable { onBack() }
                )
                Text(
                    text = "投诉货主",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The form, spacing and button scroll together, while the title bar above stays fixed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Text("投诉内容", color = Color.Black, fontSize = 16.sp)
                    Spacer(Modifier.height(8.dp))
                    // Every edit is stored as typed, and the counter below reads the length of the
                    // same state.
                    OutlinedTextField(
                        value = description,
                        onValueChange = { description = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        placeholder = {
                            Text("详细说明情况，请按照规则投诉货主，谢谢！", color = Color.Gray, fontSize = 14.sp)
                        },
                        maxLines = 5,
                        colors = OutlinedTextFieldDefaults.colors(
                            cursorColor = Color(0xFF5F91FE),
                            focusedBorderColor = Color(0xFF5F91FE)
                        )
                    )
                    Spacer(Modifier.height(4.dp))
                    // maxLen is used only in the counter text. For example, 12 typed characters
                    // show "12/200".
                    val maxLen = 200
                    val currentLen = description.length
                    Text(
                        "${currentLen}/$maxLen",
                        color = Color(0xFFB0B3BD),
                        fontSize = 12.sp,
                        modifier = Modifier.align(Alignment.End)
                    )
                    Spacer(Modifier.height(16.dp))
                    Text("上传图片（最多3张）", color = Color.Black, fontSize = 16.sp)
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each uploaded file shows a 70dp thumbnail loaded from its url. The same
                        // drawable serves as placeholder and as error image, so a failed load
                        // still fills the tile.
                        imageUrls.forEach { resourceFile ->
                            Box(
                                modifier = Modifier.size(70.dp)
                            ) {
                                AsyncImage(
                                    model = resourceFile.url,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color(0xFFEFEFEF)),
                                    placeholder = painterResource(id = R.drawable.upload_example1),
                                    error = painterResource(id = R.drawable.upload_example1),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        // The add tile shows only while fewer than three images are held. With
                        // three, no tile is shown and the dialog cannot be opened from here.
                        if (imageUrls.size < 3) {
                            Box(
                                modifier = Modifier
                                    .size(70.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(Color(0xFFEFEFEF))
                                    .appClickable {
                                        // Only sets the flag; the dialog itself is composed at the
                                        // end of this function.
                                        showImagePicker = true
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text("+", color = Color(0xFF7F8695), fontSize = 24.sp)
                            }
                        }
                    }
                }
                Spacer(Modifier.height(40.dp))
                Button(
                    onClick = {
                        // Blank content, whitespace included, is rejected before the busy check.
                        if (description.isBlank()) {
                            // The busy flag is not set here, so the user can correct the text and
                            // tap again.
                            ToastUtils.show("请输入投诉内容")
                        } else if (!isSubmitting) {
                            // The flag is set before the coroutine starts. A second tap reads the
                            // state through the delegate, sees true and does nothing, and enabled
                            // turns false on the next recomposition.
                            isSubmittingState.value = true
                            // Files without an id are dropped; fileIds and waybillId go as strings.
                            val params = hashMapOf<String, Any>(
                                "content" to description,
                                "fileIds" to imageUrls.mapNotNull { it.getFileId() }.joinToString(","),
                                "waybillId" to waybillId
                            )
                            // For example, files with ids a and b plus one without an id give
                            // fileIds "a,b". With no images the value is an empty string.
                            scope.launch {
                                // The callback clears the busy flag first, and only success calls
                                // onSubmit. A failure leaves the form and its contents in place
                                // for another try.
                                submit_complaint(params) { success ->
                                    isSubmittingState.value = false
                                    if (success) onSubmit()
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 40.dp)
                        .height(45.dp),
                    enabled = !isSubmitting,
                    shape = RoundedCornerShape(22.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF5F91FE))
                ) {
                    // The label is shown the same way whether or not a submission is running; only
                    // enabled changes with isSubmitting.
                    Text("提 交", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.height(20.dp))
            }
        }
    }
    // 显示图片选择对话框
    if (showImagePicker) {
        // Each option closes the dialog first; the camera option comes before the gallery one.
        ImagePickerDialogs.ImagePickerDialog(
            { showImagePicker = false },
            {
                // The flag is cleared before anything launches, so the dialog is gone when the
                // camera or permission screen returns.
                showImagePicker = false
                // With the permission already held, the camera starts directly. Otherwise the
                // request launcher's callback starts it, but only if the permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // prepareCaptureIntent is called for each launch, so each capture gets an
                    // intent built by the manager at that moment.
                    cameraLauncher.launch(tempPhotoManager.prepareCaptureIntent())
                } else {
                    requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            {
                showImagePicker = false
                // The permission set depends on the platform level, and the order within the first
                // array does not matter because any grant is enough.
                val permissions = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    )
                    // Android 13 uses READ_MEDIA_IMAGES alone, and older versions fall back to
                    // READ_EXTERNAL_STORAGE.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // Android 14 grants partial photo access through READ_MEDIA_VISUAL_USER_SELECTED
                // alone, which is enough to pick an image.
                if (permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
                    // The picker intent comes from ImagePicker, and its result arrives in
                    // launchImagePicker's callback above.
                    launchImagePicker.launch(ImagePicker.createPickIntent())
                } else {
                    // The multi-permission callback opens the picker if at least one of the
                    // requested permissions was granted.
                    requestGalleryPermissionLauncher.launch(permissions)
                }
            }
        )
    }

    // 显示上传中对话框
    if (isUploading) {
        // Dismissing the dialog only clears the flag. An upload still in flight keeps running and
        // calls onUploading(false) when it ends.
        DialogComponents.showRecognizingDialog(
            message = "上传中",
            onDismiss = { isUploading = false }
        )
    }
}

/**
 * 复制URI内容到缓存文件
 */
fun copyUriToCacheFile(context: android.content.Context, sourceUri: Uri): File? {
    // FileNotFoundException and SecurityException reach the caller unchanged, while any other
    // failure is logged and turns into null.
    return try {
        // A provider that returns no stream gives null before any target file is created.
        val inputStream = context.contentResolver.openInputStream(sourceUri) ?: return null

        // 创建目标文件，优先放在外部缓存目录
        val targetDir = context.externalCacheDir ?: context.cacheDir
        // The name always ends in .jpg, whatever the source type, and is unique only as far as the
        // millisecond clock differs.
        val fileName = "complaint_${System.currentTimeMillis()}.jpg"
        // The external cache is preferred, and cacheDir is used only when externalCacheDir is
        // null.
        val targetFile = File(targetDir, fileName)

        // 复制文件内容
        inputStream.use { input ->
            FileOutputStream(targetFile).use { outputStream ->
                input.copyTo(outputStream)
            }
        }

        // Both streams are closed by use before this line, on success and on failure.
        targetFile
    } catch (e: FileNotFoundException) {
        // 如果是文件不存在的异常，直接抛出
        throw e
    } catch (e: SecurityException) {
        // 如果是权限相关的异常，直接抛出
        throw e
    } catch (e: Exception) {
        // 其他异常记录日志并返回null
        LogUtils.e("复制文件到缓存失败，未知异常: ${e.message}", e)
        // Callers must treat null as an ordinary failure, separate from the two exceptions
        // rethrown above.
        null
    }
}

/**
 * 处理选择的图片：文件存在时在协程中上传
 */
fun processSelectedImage(
    scope: CoroutineScope,
    apiClient: ApiClient,
    context: Context,
    selectedImagePath: String,
    onUploading: (Boolean) -> Unit,
    onImageUploaded: (ResourceFileVo) -> Unit
) {
    // 上传图片
    if (selectedImagePath.isNotEmpty()) {
        // The path is read as a local file, so a content uri string would fail the exists check.
        val file = File(selectedImagePath)
        // An empty path or a missing file is skipped silently: no upload starts and neither
        // callback runs.
        if (file.exists()) {
            // The upload runs in the caller's scope, so it is cancelled with the screen that owns
            // that scope.
            scope.launch {
                // Shows the upload dialog for as long as the request is running.
                onUploading(true)
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                // The "complaint" string is sent as the upload category for this screen.
                val result = apiClient.uploadFile("complaint", part)
                // The dialog is cleared before the result is checked, so a failure toast appears
                // with no dialog on screen.
                onUploading(false)
                // Anything but a kept file is treated as failure and reported with a retry message.
                if (result is ApiResult.Success) {
                    // Only this branch passes the file on, and the caller appends it to the list
                    // that submit later reads ids from.
                    onImageUploaded(result.data)
                } else {
                    // A failed upload leaves the image list unchanged.
                    ToastUtils.show("图片上传失败，请重试")
                }
            }
        }
    }
}

// 提交投诉
suspend fun submit_complaint(params: HashMap<String, Any>, callback: (Boolean) -> Unit) {
    // requestApi turns the service call into an ApiResult that the when below sorts into outcomes.
    val result = requestApi { ApiClient.waybillService.complaint(params) }
    // Empty is grouped with Success as a successful outcome.
    when (result) {
        is ApiResult.Success, is ApiResult.Empty -> {
            // The same success toast and callback(true) serve both Success and Empty.
            ToastUtils.d("投诉提交成功")
            callback(true)
        }
        is ApiResult.Error -> {
            // The server message is shown in the toast after a fixed prefix.
            ToastUtils.d("投诉提交失败: ${result.message}")
            // The caller then clears its busy flag and stays on the form.
            callback(false)
        }
        else -> {}
    }
}
