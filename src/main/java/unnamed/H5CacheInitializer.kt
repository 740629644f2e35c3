/*
 * Decides which local index.html a caller should load. On Dispatchers.IO it prepares the h5_cache
 * directory under filesDir and reuses an existing index.html when H5FileUtils can resolve its
 * path. Otherwise it copies the bundled assets and resolves the path afterwards. The result is a
 * ReadyState carrying the path or a CheckError carrying a message.
 */
package unnamed

import android.content.Context
import com.quadavel.driver.utils.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * H5 文件缓存初始化器
 * 检查 H5 文件缓存，缺失时从 assets 复制到缓存目录
 */
object H5CacheInitializer {

    /**
     * 检查 H5 文件状态
     * @param context 应用上下文
     * @return 检查结果
     */
    suspend fun checkH5Files(
        context: Context
    ): H5CheckResult = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO. Exceptions are turned into CheckError instead of
        // propagating to the caller.
        try {
            LogUtils.d("========== 开始检查H5文件状态 ==========")
            
            // 1. 验证缓存目录
            val cacheDir = File(context.filesDir, "h5_cache")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            // ownerOnly=false grants read and traverse permission to all users, not just the app;
            // the Boolean results are ignored, so a failure here does not stop the check.
            cacheDir.setReadable(true, false)
            cacheDir.setExecutable(true, false)
            
            LogUtils.d("H5缓存目录: ${cacheDir.absolutePath}")
            LogUtils.d("缓存目录是否存在: ${cacheDir.exists()}")
            
            if (cacheDir.exists()) {
                // Logging only: listFiles can return null, which is logged as 0 files.
                val files = cacheDir.listFiles()
                LogUtils.d("缓存目录文件数: ${files?.size ?: 0}")
                files?.forEach { file ->
                    LogUtils.d("  - ${file.name} (${if (file.isDirectory) "目录" else "${file.length()} bytes"})")
                }
            }
            
            // 2. 获取已保存的H5版本号
            val savedH5Version = AppHelper.getLocalH5Version()
            LogUtils.d("获取已保存的H5版本号: $savedH5Version")
            // The saved version is only logged; it plays no part in choosing between reuse and
            // copying.
            LogUtils.d("本地保存的H5版本号: ${savedH5Version.ifBlank { "(无)" }}")
            
            // 3. 检查 H5 文件是否已存在
            var indexHtmlExists = false
            try {
                val h5Dir = File(context.filesDir, "h5_cache")
                if (!h5Dir.exists()) {
                    h5Dir.mkdirs()
                }
                h5Dir.setReadable(true, false)
                h5Dir.setExecutable(true, false)
                indexHtmlExists = File(h5Dir, "index.html").exists()
            } catch (e: Exception) {
                // An error while probing leaves indexHtmlExists false, so the flow falls through
                // to a fresh copy rather than failing.
                LogUtils.e("检查H5文件存在性异常: ${e.message}")
            }
            LogUtils.d("index.html 是否存在: $indexHtmlExists")
            
            if (indexHtmlExists) {
                val indexHtmlPath = H5FileUtils.getIndexHtmlPath(context)
                if (indexHtmlPath != null) {
                    LogUtils.d("缓存中已有H5文件，直接使用: $indexHtmlPath")
                    LogUtils.d("注意：跳过了从assets复制H5文件的步骤")
                    return@withContext ReadyState(indexHtmlPath)
                } else {
                    LogUtils.e("缓存中有H5文件但获取路径失败")
                    // 需要重新复制
                }
            }
            
            LogUtils.d("缓存中没有H5文件，开始从assets复制...")

            // 先复制 H5 文件
            val copySuccess = H5FileUtils.copyH5Assets(context)

            // Both a failed copy and a copy whose path still can't be resolved end as CheckError,
            // with the same message logged and returned.
            if (copySuccess) {
                // 复制成功后获取 index.html 路径
                val indexHtmlPath = H5FileUtils.getIndexHtmlPath(context)
                if (indexHtmlPath != null) {
                    LogUtils.d("H5文件复制成功，路径: $indexHtmlPath")
                    ReadyState(indexHtmlPath)
                } else {
                    LogUtils.e("H5文件复制成功但获取路径失败")
                    CheckError("H5文件复制成功但获取路径失败")
                }
            } else {
                LogUtils.e("H5文件复制失败")
                CheckError("H5文件复制失败")
            }
        } catch (e: Exception) {
            LogUtils.e("检查H5文件状态异常: ${e.message}", e)
            CheckError("检查H5文件状态异常: ${e.message}")
        }
    }
}
