/*
 * Copies the bundled h5 asset tree into an h5_cache folder under the app's files storage. It
 * builds page URLs that point either at a debug base URL saved in the debug_h5_prefs preferences
 * or at the cached index.html, and opens such a URL in a CommonWebViewFragment. copyH5Assets has
 * to run first for a local URL to exist, because getIndexHtmlPath returns null until index.html is
 * in the cache. readAssetsVersion and readCacheVersion both pass a version.json through
 * parseVersion, so the bundled and cached versions come back in the same form.
 */
package unnamed

import android.content.Context
import android.content.res.AssetManager
import androidx.fragment.app.FragmentActivity
import com.quadavel.driver.R
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject

/**
 * H5 文件工具类
 * 提供 H5 文件的复制、缓存管理、页面跳转等功能
 */
object H5FileUtils {

    /**
     * 递归复制 assets 目录
     */
    fun copyAssetsDir(assetManager: AssetManager, assetDir: String, targetDir: File): Boolean {
        try {
            // A null listing is treated as empty, so a missing asset directory returns false.
            val files = assetManager.list(assetDir) ?: emptyArray()
            
            if (files.isEmpty()) {
                LogUtils.e("assets/$assetDir 目录下没有文件")
                return false
            }
            
            var successCount = 0
            var totalCount = 0
            
            files.forEach { fileName ->
                try {
                    val currentPath = if (assetDir.isEmpty()) {
                        fileName
                    } else {
                        "$assetDir/$fileName"
                    }
                    
                    // 检查是否是目录
                    val subFiles = assetManager.list(currentPath)
                    
                    // A non-empty listing marks a directory. An empty asset directory therefore
                    // takes the file branch, where open throws and the entry is counted as a
                    // failure.
                    if (subFiles != null && subFiles.isNotEmpty()) {
                        // 是目录，递归处理
                        val subDir = File(targetDir, fileName)
                        if (!subDir.exists()) {
                            subDir.mkdirs()
                        }
                        // A nested directory counts as one entry in this level's tally. A
                        // subdirectory that copied 3 of 4 files adds 0 successes and 1 total here.
                        val result = copyAssetsDir(assetManager, currentPath, subDir)
                        if (result) successCount++
                        totalCount++
                    } else {
                        // 是文件，直接复制
                        val inputStream = assetManager.open(currentPath)
                        val targetFile = File(targetDir, fileName)
                        // FileOutputStream truncates an existing target, so a repeated copy
                        // overwrites the cached files.
                        val outputStream = FileOutputStream(targetFile)
                        
                        inputStream.copyTo(outputStream)
                        inputStream.close()
                        outputStream.close()
                        
                        // Passing false for ownerOnly makes the file readable by all users, not
                        // only the owner.
                        targetFile.setReadable(true, false)
                        
                        successCount++
                        totalCount++
                        
                        LogUtils.d("成功复制文件: $currentPath -> ${targetFile.absolutePath}")
                    }
                } catch (e: Exception) {
                    LogUtils.e("自动捕获异常", e)
                    LogUtils.e("复制文件失败: $fileName, error: ${e.message}")
                    // A failed entry still raises totalCount, so the overall result becomes false,
                    // while the remaining entries keep copying.
                    totalCount++
                }
            }
            
            LogUtils.d("H5文件复制完成，成功: $successCount/$totalCount")
            // For example, 5 entries with one failure log 4/5 and return false.
            return successCount == totalCount
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            ComposeUtils.logError("", e.message)
            return false
        }
    }
    
    /**
     * 复制 H5 文件到缓存目录并返回是否成功
     */
    fun copyH5Assets(context: Context): Boolean {
        return try {
            val targetDir = getH5CacheDir(context)
            if (!targetDir.exists()) {
                targetDir.mkdirs()
            }
            // Because targetDir is passed directly, the contents of assets/h5 land straight inside
            // h5_cache rather than in an h5 subfolder.
            copyAssetsDir(context.assets, "h5", targetDir)
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            ComposeUtils.logError("复制H5文件异常: ", e.message)
            false
        }
    }
    
    /**
     * 获取 H5 页面完整 URL（带路径）
     */
    fun buildH5Url(context: Context, path: String): String? {
        val prefs = context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE)
        // A missing or blank saved value counts as no debug URL.
        val debugH5Url = prefs.getString("debug_h5_url", null).takeIf { !it.isNullOrBlank() }
        if (debugH5Url != null) {
            // The debug form is base + "/#/" + path, so base B and path order give B/#/order.
            return "${debugH5Url.trimEnd(*charArrayOf())}/#/$path"
        }
        val indexPath = getIndexHtmlPath(context)
        return indexPath?.let { "file://$it#/$path" } ?: run {
            LogUtils.e("缓存目录中没有H5文件")
            null
        }
    }

    /**
     * 获取 H5 缓存目录
     */
    fun getH5CacheDir(context: Context): File {
        val cacheDir = File(context.filesDir, "h5_cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // Read and execute permissions for all users are applied again on every call, even when
        // the directory already exists.
        cacheDir.setReadable(true, false)
        cacheDir.setExecutable(true, false)
        return cacheDir
    }
    
    /**
     * 获取 index.html 路径
     */
    fun getIndexHtmlPath(context: Context): String? {
        return try {
            val cacheDir = getH5CacheDir(context)
            val indexFile = File(cacheDir, "index.html")
            val result = if (indexFile.exists()) {
                indexFile.setReadable(true, false)
                indexFile.absolutePath
            } else {
                null
            }
            result
        } catch (e: Exception) {
            ComposeUtils.logError("获取H5文件路径异常: ", e.message)
            null
        }
    }
    
    /**
     * 构建 H5 Fragment URL
     */
    fun buildH5FragmentUrl(context: Context, path: String): String? {
        val prefs = context.getSharedPreferences("debug_h5_prefs", Context.MODE_PRIVATE)
        val debugH5Url = prefs.getString("debug_h5_url", null).takeIf { !it.isNullOrBlank() }
        if (debugH5Url != null) {
            // Unlike buildH5Url, no slash is added after '#', so path must carry its own leading
            // slash: "/home" gives B/#/home. A missing local index also returns null here without
            // logging.
            return "${debugH5Url.trimEnd(*charArrayOf())}/#$path"
        }
        val indexPath = getIndexHtmlPath(context)
        val result = indexPath?.let { "file://$it#$path" }
        return result
    }
    
    /**
     * 打开 H5 页面
     * 使用 Fragment 显示 H5 内容
     */
    fun openH5Page(context: Context, path: String) {
        val url = buildH5Url(context, path)
        if (url != null) {
            val activity = context as? FragmentActivity
            // Returns without navigating when the context is not a FragmentActivity, or when the
            // activity is finishing or its fragment manager is saved or destroyed.
            if (activity == null || activity.isFinishing || activity.isDestroyed ||
                activity.supportFragmentManager.isStateSaved ||
                activity.supportFragmentManager.isDestroyed) {
                LogUtils.w("H5FileUtils: 界面状态已保存或 Activity/FragmentManager 已销毁，跳过 H5 页面跳转")
                return
            }

            try {
                val fragment = CommonWebViewFragment.newInstance(url)
                // The fragment replaces the nav_host_fragment content and is added to the back
                // stack, so Back returns to the previous screen.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                LogWarningHelper.warn("", e.message)
            }
        } else {
            // Reached when neither a debug URL nor a cached index.html is available.
            ToastUtils.show("")
        }
    }
    
    /**
     * 解析 JSON 字符串中的版本号
     */
    fun parseVersion(jsonString: String): String? {
        return try {
            val jsonObject = JSONObject(jsonString)
            // Yields null when the key is absent. Malformed JSON throws in the constructor and is
            // caught below.
            jsonObject.optString("version", null)
        } catch (e: Exception) {
            LogUtils.e("$jsonString, ${e.message}")
            null
        }
    }

    /**
     * 读取 Assets 中 h5/version.json 的版本号
     */
    fun readAssetsVersion(context: Context): String? {
        return try {
            val jsonString = context.assets.open("h5/version.json")
                .bufferedReader()
                .use { it.readText() }
            parseVersion(jsonString)
        } catch (e: Exception) {
            ComposeUtils.logError("读取Assets version.json失败: ", e.message)
            null
        }
    }

    /**
     * 读取缓存目录中版本号文件
     * @param cacheDir 缓存目录
     * @return 版本号，解析失败返回 null
     */
    fun readCacheVersion(cacheDir: File): String? {
        return try {
            val versionFile = File(cacheDir, "version.json")
            // A cache without version.json gives null, the same result as an unreadable or
            // unparsable file.
            if (!versionFile.exists()) {
                LogUtils.w("version.json不存在: ${versionFile.absolutePath}")
                null
            } else {
                parseVersion(versionFile.readText())
            }
        } catch (e: Exception) {
            ComposeUtils.logError("读取version.json文件失败: ", e.message)
            null
        }
    }

}
