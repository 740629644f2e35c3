/*
 * Three suspend helpers called from UI code. The first gates the scanner behind the driver
 * certification check and the camera permission, reporting outcomes by writing Compose
 * MutableState values. The second applies a staged H5 resource update while holding the
 * H5ResourceManager task queue lock. The third builds a watermarking image config and runs
 * ImageProcessor on a picked image. The class holds no state; the shared state is
 * H5ResourceManager's pending-update flag and lock, which must be held before the cache
 * directories are touched.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.IOException

class H5UpdateCoroutine {
    /**
     * 检查司机认证状态与相机权限，并处理扫码
     */
    suspend fun checkCameraPermission(
        context: Context,
        statusLoadingVisibleCallback: MutableState<Boolean>, // 状态加载可见回调
        cameraCallback: ActivityLauncherHolder, // 处理照片回调
        errorMessageCallback: MutableState<String>, // 错误信息回调
        showPermissionDialogCallback: MutableState<Boolean>, // 显示权限对话框回调
    ) {
        // 检查下司机是否已认证
        when (val result = UserRepository.getDriverCert()) {
            is Success<*> -> {
                // 认证状态
                val status = result.data as? DriverCertStatusDto
                // A status of 100001 only turns on the status prompt; any other status, or a
                // payload that is null or not a DriverCertStatusDto, goes on to the permission
                // check.
                if (status != null && status.authStatus == 100001) {
                    // 更新提示
                    statusLoadingVisibleCallback.value = true
                } else {
                    // 首先检查相机权限是否已授予
                    val permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    val isPermissionGranted = permissionResult == PackageManager.PERMISSION_GRANTED

                    // 调试信息
                    LogUtils.d("Camera permission check result: $isPermissionGranted, SDK: ${Build.VERSION.SDK_INT}")

                    // 检查相机权限是否已授予
                    if (isPermissionGranted) {
                        // 已授予权限，处理扫码逻辑
                        ScanFeatures.launchScanner(context, cameraCallback)
                    } else {
                        // 未授予权限，显示权限说明对话框
                        errorMessageCallback.value = "应用需要访问摄像头来拍摄照片。摄像头仅用于拍照功能，不会用于其他用途。"
                        showPermissionDialogCallback.value = true
                    }
                }
            }
            is ErrorResult -> {
                // Only a null message falls back to the generic network-failure text.
                val errorMsg = result.message ?: "网络请求失败"
                ToastUtils.show(errorMsg)
            }
        }
    }

    /**
     * 应用待替换的更新
     * 在协程中执行替换和清理操作
     */
    suspend fun applyPendingH5Update(context: Context, version: String) {
        val taskQueue = H5ResourceManager.taskQueue
        // The lock is taken before the pending check, so only one caller at a time can read the
        // flag and move directories; the finally block unlocks on every return below.
        taskQueue.lock()
        try {
            // 再次检查：确保仍处于待替换状态（可能已被其他协程应用）
            if (!H5ResourceManager.hasPendingUpdate()) {
                LogUtils.d("待替换更新已被其他协程应用，退出")
                return
            }

            try {
                val pendingDir = File(context.cacheDir, "h5_update_temp") // 更新资源临时目录
                val extractDir = File(pendingDir, "h5_extracted") // 资源解压目录（解压后的临时目录，替换为正式目录）

                // 检查解压目录是否存在
                if (!extractDir.exists()) {
                    LogUtils.e("待替换的解压目录不存在，清除标记")
                    // With no extracted directory there is nothing to apply, so the flag is
                    // cleared and later calls exit early.
                    H5ResourceManager.clearPendingUpdate()
                    return
                }

                // 执行缓存替换（直接从解压目录替换）
                LogUtils.d("---------- 执行缓存替换 ----------")
                val replaceResult = H5ResourceManager.replaceCache(context, extractDir)
                // On failure the flag is cleared but the staged files in pendingDir are left in
                // place.
                if (!replaceResult) {
                    LogUtils.e("缓存替换失败")
                    H5ResourceManager.clearPendingUpdate()
                    return
                }

                // 更新版本号
                LogUtils.d("---------- 更新版本号 ----------")
                // A blank version only skips saving; the replaced cache is kept either way.
                if (version.isNotBlank()) {
                    AppHelper.setLocalH5Version(version)
                    LogUtils.d("H5版本号已保存: $version")
                } else {
                    LogUtils.w("版本号为空，不保存")
                }
                LogUtils.d("版本号已更新为: $version")

                // 清理临时目录
                LogUtils.d("---------- 清理 ----------")
                // Deleting pendingDir also removes extractDir, which sits inside it; the pending
                // flag is cleared only after this deletion.
                if (pendingDir.exists()) {
                    pendingDir.deleteRecursively()
                }
                H5ResourceManager.clearPendingUpdate()

                LogUtils.d("========== 待替换更新应用成功 ==========")

            } catch (e: Exception) {
                LogUtils.e("应用待替换更新失败: ${e.message}", e)
                // IOExceptions are wrapped in IoWrapperException before reporting, other
                // exceptions are reported as they are, and the pending flag is cleared in both
                // cases.
                val exceptionToReport = when (e) {
                    is IOException -> IoWrapperException(e.message, e)
                    else -> e
                }
                BuglyManager.reportException(exceptionToReport)
                H5ResourceManager.clearPendingUpdate()
            }
        } finally {
            // Runs on every exit, including the early returns and caught failures, so the queue is
            // never left locked by this method.
            taskQueue.unlock(null)
        }
    }


    /**
     * 处理图片
     */
    suspend fun processPickedImage(
        address: String?,
        context: Context,
        result: ProcessResult,
    ): ProcessResult {
        // "地址: Main St" gives "Main St"; null, or text without the prefix, gives an empty address;
        // "地址:Main St" without the space keeps the whole string, since substringAfter returns its
        // input when the delimiter is missing.
        val config = ImagePickerConfig(
            artTemplateId = 16,
            address = address?.let { if (it.startsWith("地址:")) it.substringAfter("地址: ").trim() else "" } ?: "",
            addWatermark = true
        )
        // Only originalUri is read from the incoming result; the returned ProcessResult is the one
        // ImageProcessor produces.
        val processResult = ImageProcessor(context, config).processImage(result.originalUri)
        return processResult
    }
}
