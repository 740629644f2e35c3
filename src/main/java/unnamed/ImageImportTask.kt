/*
 * Imports a gallery image for the complaint upload. The URI is copied to a cache file, and that
 * file's path goes to processSelectedImage with callbacks that set onResult and append to onError.
 * Read failures show a toast, and each caught exception is also logged. A SecurityException
 * additionally asks again for image-read permission.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import com.quadavel.driver.utils.LogUtils
import java.io.FileNotFoundException

// ═══════════════════════════════════════════════════════════
// 投诉上传页面
// ═══════════════════════════════════════════════════════════

/**
 * 从相册选取的投诉图片：先复制为本地文件，再交给 [processSelectedImage] 处理。
 * 读取失败时提示用户；无权读取时重新申请读取图片的权限。
 */
suspend fun imageImportTask(
    context: Context,
    imageUri: Uri,
    scope: TaskScope,
    apiService: ApiClient,
    permissionLauncher: ActivityLauncherHolder,
    onResult: MutableState<Boolean>,
    onError: MutableState<List<ResourceFileVo>>,
) {
    try {
        val cacheFile = copyUriToCacheFile(context, imageUri)
        // A null result or a missing file shows the read-failure toast without logging anything.
        if (cacheFile != null && cacheFile.exists()) {
            val path = cacheFile.absolutePath
            // Errors are appended to the existing onError list, so earlier entries are kept.
            processSelectedImage(
                scope, apiService, context, path,
                { onResult.value = it }, { onError.value = onError.value + it },
            )
        } else {
            ToastUtils.showMessage("图片读取失败，请重新选择")
        }
    } catch (e: FileNotFoundException) {
        // This catch and the SecurityException catch sit ahead of the generic Exception clause,
        // which would otherwise take them and skip their specific messages.
        ToastUtils.showError("图片文件不存在或无法读取，请重新选择图片")
        LogUtils.e("投诉上传图片从相册解析图片失败：文件不存在或无权读取，请排查是否是文件已删除或临时 URI 授权失效。Uri: $imageUri", e)
    } catch (e: SecurityException) {
        ToastUtils.showError("无权读取该图片，正在尝试重新申请权限...")
        LogUtils.e("投诉上传图片从相册解析图片失败：安全权限拒绝，请检查是否有该 URI 的临时读取权限。Uri: $imageUri", e)
        // If launcher is null, the safe call skips the request and the user only sees the toast.
        permissionLauncher.launcher?.launch(
            when {
                // Android 14 and up also requests READ_MEDIA_VISUAL_USER_SELECTED for partial
                // photo access, Android 13 needs only READ_MEDIA_IMAGES, and older versions fall
                // back to READ_EXTERNAL_STORAGE.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            },
        )
    } catch (e: Exception) {
        LogUtils.e("复制投诉文件失败，Uri: $imageUri", e)
        ToastUtils.showMessage("图片读取失败，请重新选择")
    }
}
