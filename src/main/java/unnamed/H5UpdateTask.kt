/*
 * Downloads a ZIP of H5 resources, unpacks it in a scratch folder under the cache directory, and
 * then either swaps it into the live cache or, while H5 pages are open, records it as pending.
 * `run` handles one update under a lock on the shared `H5ResourceManager.taskQueue`. It reports
 * each outcome (downloaded, success or failure) through `H5ResourceManager` callbacks on the main
 * dispatcher. It always clears `isUpdating` and releases the lock at the end.
 */
package unnamed

import android.content.Context
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * H5 更新任务类
 *
 * 用于执行 H5 资源的下载、解压、缓存替换等更新流程。
 *
 * @property appContext 应用上下文，由调用方传入
 * @property url H5 更新包下载地址（ZIP 格式）
 * @property version 版本号，用于标记更新版本
 */
class H5UpdateTask(
    private val appContext: Context,
    private val url: String,
    private val version: String,
) {

    /**
     * 执行 H5 更新任务
     *
     * 执行流程：
     * 1. 准备临时工作目录
     * 2. 下载 ZIP 更新包
     * 3. 解压到临时目录
     * 4. 检查用户是否正在使用 H5：
     *    - 如果用户正在使用 H5：保存为待替换，等待用户离开后自动替换
     *    - 如果用户没有使用 H5：直接替换缓存，更新版本号
     * 5. 清理临时文件
     */
    suspend fun run() {
        // The lock is released only in the `finally` block with `unlock(null)`, so every exit path
        // frees it, including the early return and a failure.
        H5ResourceManager.taskQueue.lock()
        try {
            LogUtils.d("---------- 步骤1: 准备临时目录 ----------")
            val pkgTempFile = File(appContext.cacheDir, "h5_update_temp")
            // Leftovers from an earlier run are wiped first, so an old ZIP or old extracted files
            // never mix with the new package.
            if (pkgTempFile.exists()) pkgTempFile.deleteRecursively()
            pkgTempFile.mkdirs()
            LogUtils.d(message = "临时目录: ${pkgTempFile.absolutePath}")

            LogUtils.d("---------- 步骤2: 下载 ZIP 包 ----------")
            val zipFile = File(pkgTempFile, "h5_update.zip")
            var success = H5ResourceManager.downloadFile(url, zipFile, ZipProgressListener())
            // These exact message texts are matched in the `catch` block to skip crash reporting,
            // so changing one here without changing it there causes that failure to be reported.
            if (!success) throw Exception("下载失败")
            
            LogUtils.d(message = "下载完成，文件大小: ${zipFile.length()} bytes")

            LogUtils.d("---------- 步骤3: 解压 ZIP 包 ----------")
            val extractDir = File(pkgTempFile, "h5_extracted")
            if (!extractDir.exists()) extractDir.mkdirs()
            success = H5ResourceManager.unzipTo(zipFile, extractDir)
            if (!success) throw Exception("解压失败")
            
            LogUtils.d(message = "解压完成，目录: ${extractDir.absolutePath}")
            H5ResourceManager.logFileTree(dir = extractDir, indent = "  ")

            // If any H5 page is active, the new files are not swapped in now. On this path the
            // scratch folder is kept, and the next run deletes it in step 1.
            if (H5ResourceManager.activeCount > 0) {
                LogUtils.d("---------- 用户正在使用 H5，延迟替换 ----------")
                LogUtils.d(message = "当前 H5 活跃页面数: ${H5ResourceManager.activeCount}")
                LogUtils.d("已保存为待替换更新，等待用户离开 H5 页面后自动替换")
                H5ResourceManager.markPendingUpdate(version = version)
                LogUtils.d("========== H5 更新已下载，等待替换 ==========")
                // Callbacks always run on the main dispatcher, while the file work stays in the
                // caller's context.
                withContext(Dispatchers.Main) {
                    H5ResourceManager.onUpdateDownloaded(version)
                }
                return
            }

            LogUtils.d("---------- 步骤4: 替换缓存目录 ----------")
            success = H5ResourceManager.replaceCache(context = appContext, sourceDir = extractDir)
            if (!success) throw Exception("替换缓存失败")
            
            LogUtils.d("缓存替换完成")

            LogUtils.d("---------- 步骤5: 更新版本号 ----------")
            // `version` is a non-null String, so this only tests for blank text. For example, `""`
            // or `"  "` skips saving, but the cache has already been replaced by then.
            if (version.isNullOrBlank()) LogUtils.w(message = "版本号为空，不保存")
            else {
                AppHelper.setLocalH5Version(version)
                LogUtils.d("H5版本号已保存: $version")
            }
            // This line logs in both branches, even when the version was not saved.
            LogUtils.d(message = "版本号已更新为: $version")

            LogUtils.d("---------- 步骤6: 清理临时文件 ----------")
            if (pkgTempFile.exists()) pkgTempFile.deleteRecursively()
            LogUtils.d("临时文件已清理")

            LogUtils.d("========== H5 更新成功 ==========")
            withContext(Dispatchers.Main) {
                H5ResourceManager.onUpdateSuccess(version)
            }
        } catch (e: Exception) {
            LogUtils.e("========== H5 更新失败 ==========")
            LogUtils.e(message = "错误: ${e.message}", throwable = e)
            // Failures this class raises itself (for example, a `false` from `downloadFile`
            // becomes "下载失败") are only logged. Any other exception goes to `BuglyManager`, and an
            // `IOException` is first wrapped in `IoWrapperException` with the same message and
            // cause.
            when (e.message) {
                "下载失败",
                "解压失败",
                "替换缓存失败" -> Unit
                else -> {
                    val re = if (e is IOException) IoWrapperException(e.message, e) else e
                    BuglyManager.reportException(re)
                }
            }
            // The cleanup has its own `try`, so a delete error cannot stop `onUpdateFailed` from
            // being called.
            try {
                val tempDir = File(appContext.cacheDir, "h5_update_temp")
                if (tempDir.exists()) tempDir.deleteRecursively()
            } catch (e2: Exception) {
                LogUtils.e("清理临时目录失败: ${e2.message}")
            }
            withContext(Dispatchers.Main) {
                H5ResourceManager.onUpdateFailed(e)
            }
        } finally {
            // This runs after both success and the early return, so `isUpdating` is reset even
            // when the update is only pending.
            H5ResourceManager.isUpdating = false
            H5ResourceManager.taskQueue.unlock(null)
        }
    }

}
