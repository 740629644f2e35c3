/*
 * Downloads a zip over HTTP into a file and unpacks it into a directory, rejecting any entry that
 * would land outside that directory. It then swaps the unpacked tree into filesDir/h5_cache,
 * keeping a backup in cacheDir/h5_backup that is copied back if the copy fails or index.html is
 * missing. A pending-update flag and version live in default preferences: markPendingUpdate sets
 * them, clearPendingUpdate resets them, and applyPendingUpdate reads them and starts
 * H5UpdateCoroutine on the IO scope. downloadAndUpdate hands the whole job to H5UpdateTask.
 * downloadFile, unzipTo and replaceCache return false instead of throwing, and report the error to
 * BuglyManager; none of the methods here reads or writes isUpdating, progress, activeCount or
 * taskQueue.
 */
package unnamed

import android.content.Context
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * H5 资源管理器
 *
 * 职责：
 * - H5 资源下载
 * - H5 资源解压
 * - H5 资源管理（版本管理、文件管理）
 */
object H5ResourceManager {
    @JvmField
    var isUpdating = false

    @JvmField
    var progress = 0

    /** The number of H5 pages on screen now; an update that lands while it is above 0 waits. */
    @JvmField
    var activeCount = 0

    /**
     * Jobs run on the IO dispatcher under a SupervisorJob, so one failed launch does not cancel
     * the scope or its other jobs. Nothing in this object cancels the scope.
     */
    @JvmField
    val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField
    val taskQueue = Mutex()

    /**
     * Both keys are written together by markPendingUpdate and clearPendingUpdate. hasPendingUpdate
     * looks only at the flag.
     */
    private const val LEGACY_PENDING_UPDATE_FLAG = "h5_pending_update"
    private const val LEGACY_PENDING_VERSION = "h5_pending_version"

    /**
     * 检查是否有待替换的更新
     */
    fun hasPendingUpdate(): Boolean {
        // A missing key and a stored value that is not a Boolean both read as false.
        return PreferenceUtils.getDefaultPreferenceValue(false, LEGACY_PENDING_UPDATE_FLAG) as? Boolean ?: false
    }

    /**
     * 应用待替换的更新
     */
    fun applyPendingUpdate(context: Context) {
        // Returns at once when no update is marked, so no coroutine is started.
        if (!hasPendingUpdate()) return

        // A missing or non-String version becomes an empty string and is still passed on.
        val pendingVersion = PreferenceUtils.getDefaultPreferenceValue("", LEGACY_PENDING_VERSION) as? String ?: ""
        LogUtils.d("========== 应用待替换更新: $pendingVersion ==========")

        // Returns before the update finishes. This method does not clear the flag, so calling it
        // again before the flag is cleared starts another apply.
        scope.launch { H5UpdateCoroutine().applyPendingH5Update(context, pendingVersion) }
    }

    /**
     * 清除待替换标记
     */
    fun clearPendingUpdate() {
        PreferenceUtils.putDefaultPreferenceValue(false, LEGACY_PENDING_UPDATE_FLAG)
        PreferenceUtils.putDefaultPreferenceValue("", LEGACY_PENDING_VERSION)
        LogUtils.d("已清除待替换更新标记")
    }

    /**
     * 保存待替换更新信息
     */
    fun markPendingUpdate(version: String) {
        PreferenceUtils.putDefaultPreferenceValue(true, LEGACY_PENDING_UPDATE_FLAG)
        PreferenceUtils.putDefaultPreferenceValue(version, LEGACY_PENDING_VERSION)
        LogUtils.d("已保存待替换更新: $version")
    }

    /**
     * 下载、解压并替换 H5 资源（见 H5UpdateTask）
     */
    suspend fun downloadAndUpdate(context: Context, url: String, version: String) {
        // Runs in the caller's coroutine, so the caller chooses the dispatcher and waits for the
        // whole task.
        H5UpdateTask(context, url, version).run()
    }

    /**
     * This hook and the two after it only write a log line and change no state.
     */
    fun onUpdateDownloaded(version: String) {
        LogUtils.d("H5 更新已下载，待替换: $version")
    }

    fun onUpdateSuccess(version: String) {
        LogUtils.d("H5 更新完成: $version")
    }

    fun onUpdateFailed(e: Exception) {
        LogUtils.e("H5 更新失败: ${e.message}")
    }

    /**
     * 下载文件（带进度报告）
     */
    fun downloadFile(url: String, targetFile: File, listener: ZipProgressListener): Boolean {
        // These are declared outside the try so that finally can close whatever was opened before
        // a failure.
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var connection: HttpURLConnection? = null

        return try {
            LogUtils.d("开始下载: $url")

            val urlConnection = URL(url).openConnection() as HttpURLConnection
            connection = urlConnection
            // Allows 30 s to connect and 60 s between reads. A timeout throws, ends in the catch,
            // and returns false.
            connection.connectTimeout = 30000
            connection.readTimeout = 60000
            connection.requestMethod = "GET"
            connection.connect()

            val responseCode = connection.responseCode
            LogUtils.d("HTTP 响应码: $responseCode")

            // Any status other than 200 returns false before targetFile is opened; finally still
            // disconnects.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                LogUtils.e("HTTP 请求失败: $responseCode")
                return false
            }

            // HttpURLConnection gives -1 when the length is unknown or larger than Int can hold.
            // In that case no progress is reported.
            val fileLength = connection.contentLength
            LogUtils.d("文件大小: $fileLength bytes")

            val input = connection.inputStream
            inputStream = input
            // Overwrites any existing targetFile. A failure later on leaves the partial file where
            // it is.
            val output = FileOutputStream(targetFile)
            outputStream = output

            val buffer = ByteArray(8192)
            var read: Int
            var totalBytesRead: Long = 0
            var lastProgress = 0

            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
                totalBytesRead += read

                if (fileLength > 0) {
                    // Gives a whole percent: for example, 4,096 of 10,000 bytes is 409,600 /
                    // 10,000 = 40. The listener fires only when this value changes, so at most
                    // once per percent.
                    val progress = (totalBytesRead * 100 / fileLength).toInt()
                    if (progress != lastProgress) {
                        lastProgress = progress
                        LogUtils.d("下载进度: $progress%")
                        listener.invoke(progress)
                    }
                }
            }

            output.flush()
            LogUtils.d("下载完成，总大小: $totalBytesRead bytes")
            true
        } catch (e: Exception) {
            LogUtils.e("下载异常: ${e.message}", e)
            // An IOException is wrapped in IoWrapperException before reporting; any other
            // exception is reported as it is. unzipTo and replaceCache report the same way.
            val throwable = if (e is IOException) IoWrapperException(e.message, e) else e
            BuglyManager.reportException(throwable)
            false
        } finally {
            try {
                // A failure while closing is logged and not rethrown, so it does not change the
                // returned result.
                inputStream?.close()
                outputStream?.close()
                connection?.disconnect()
            } catch (e: Exception) {
                ComposeUtils.logError("关闭连接异常: ", e.message, null, 2, null)
            }
        }
    }

    /**
     * 解压 ZIP 到指定目录
     */
    fun unzipTo(zipFile: File, targetDir: File): Boolean {
        return try {
            LogUtils.d("开始解压: ${zipFile.absolutePath}")

            // use closes the zip stream, and the file stream under it, whether the loop ends
            // normally or throws.
            val zipInputStream = ZipInputStream(FileInputStream(zipFile))
            zipInputStream.use { zis ->
                val targetPath = targetDir.canonicalPath
                var entry = zis.nextEntry
                var fileCount = 0

                while (entry != null) {
                    val entryFile = File(targetDir, entry.name)

                    // 防止条目路径越出目标目录
                    val entryPath = entryFile.canonicalPath
                    // A path passes if it equals the target or starts with the target plus a
                    // separator. With target /a/out, "../x" resolves to /a/x and throws. Because
                    // the separator is part of the prefix, /a/outside is also rejected. Files
                    // already extracted stay on disk.
                    if (entryPath != targetPath && !entryPath.startsWith(targetPath + File.separator)) {
                        throw IOException("非法的压缩条目: ${entry.name}")
                    }

                    if (entry.isDirectory) {
                        entryFile.mkdirs()
                    } else {
                        entryFile.parentFile?.mkdirs()

                        FileOutputStream(entryFile).use { fos ->
                            val buffer = ByteArray(8192)
                            var len: Int
                            // read returns -1 at the end of the current entry, so this loop copies
                            // exactly one entry.
                            while (zis.read(buffer).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }

                        // 设置可读权限
                        entryFile.setReadable(true, false)
                        // Counts regular files only; directories are not counted.
                        fileCount++
                    }

                    zis.closeEntry()
                    entry = zis.nextEntry
                }

                LogUtils.d("解压完成，共 $fileCount 个文件")
            }
            true
        } catch (e: Exception) {
            LogUtils.e("解压异常: ${e.message}", e)
            val throwable = if (e is IOException) IoWrapperException(e.message, e) else e
            BuglyManager.reportException(throwable)
            false
        }
    }

    /**
     * 替换缓存目录
     * 流程：备份 -> 删除 -> 复制 -> 验证 -> 删除备份
     */
    fun replaceCache(context: Context, sourceDir: File): Boolean {
        return try {
            // The live copy sits under filesDir, while the backup below goes under cacheDir.
            val cacheDir = File(context.filesDir, "h5_cache")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            cacheDir.setReadable(true, false)
            cacheDir.setExecutable(true, false)

            LogUtils.d("缓存目录: ${cacheDir.absolutePath}")

            // The archive may wrap its content in folders, so the first directory found holding
            // index.html is copied instead of sourceDir itself.
            val actualSourceDir = findIndexDirectory(sourceDir)
            if (actualSourceDir == null) {
                LogUtils.e("无法找到 H5 源文件目录")
                return false
            }
            LogUtils.d("H5 源目录: ${actualSourceDir.absolutePath}")

            // 备份目录
            val backupDir = File(context.cacheDir, "h5_backup")
            // Removes a backup left from an earlier run so it cannot mix with the copy made now.
            if (backupDir.exists()) {
                backupDir.deleteRecursively()
            }

            // 备份当前版本
            if (cacheDir.exists() && cacheDir.listFiles()?.isNotEmpty() == true) {
                LogUtils.d("备份当前缓存...")
                cacheDir.copyRecursively(backupDir)
            }

            // 删除当前缓存
            LogUtils.d("删除当前缓存...")
            // The cache is rebuilt from an empty directory, so files missing from the new version
            // do not remain.
            if (cacheDir.exists()) {
                cacheDir.deleteRecursively()
            }
            cacheDir.mkdirs()

            // 复制新版本
            LogUtils.d("复制新版本...")
            // copyRecursively throws on its first error. The backup, if there is one, is restored,
            // and the exception is rethrown to the outer catch, which returns false.
            try {
                actualSourceDir.copyRecursively(cacheDir)
            } catch (e: Exception) {
                LogUtils.e("复制新版本失败，回滚...")
                if (backupDir.exists()) {
                    cacheDir.deleteRecursively()
                    cacheDir.mkdirs()
                    backupDir.copyRecursively(cacheDir)
                }
                throw e
            }
            // Gives every directory read and execute permission for all users, and every file read
            // permission, at any depth.
            makeReadable(cacheDir)

            // 验证 - 重要：立即验证
            val indexFile = File(cacheDir, "index.html")
            // Only index.html at the cache root is checked; the other copied files are not
            // verified.
            if (!indexFile.exists()) {
                LogUtils.e("验证失败：index.html 不存在，回滚...")
                // 立即回滚
                if (backupDir.exists()) {
                    cacheDir.deleteRecursively()
                    cacheDir.mkdirs()
                    backupDir.copyRecursively(cacheDir)
                }
                return false
            }

            // 验证通过，删除备份
            LogUtils.d("删除备份...")
            // The backup is deleted only on success. On the index.html failure path it stays in
            // cacheDir until the next call removes it.
            backupDir.deleteRecursively()

            LogUtils.d("缓存替换成功，文件数: ${countFiles(cacheDir)}")
            true
        } catch (e: Exception) {
            // Errors from the backup, delete, copy or rollback steps end up here. They are
            // reported, and the method returns false.
            LogUtils.e("替换缓存异常: ${e.message}", e)
            val throwable = if (e is IOException) IoWrapperException(e.message, e) else e
            BuglyManager.reportException(throwable)
            false
        }
    }

    /**
     * 查找包含 index.html 的目录
     */
    fun findIndexDirectory(root: File): File? {
        // Search order is root first, then every direct child, then a depth-first search of each
        // child in listFiles order. So root/app/index.html is found before root/a/b/index.html.
        if (File(root, "index.html").exists()) {
            return root
        }

        // Keeps directories only. The result is null when root is not a directory or cannot be
        // read, and the method then returns null.
        val children = root.listFiles { file -> file.isDirectory }
        if (children != null) {
            for (child in children) {
                if (File(child, "index.html").exists()) {
                    return child
                }
            }
        }

        if (children != null) {
            for (child in children) {
                findIndexDirectory(child)?.let { return it }
            }
        }

        return null
    }

    /**
     * 递归设置目录和文件可读权限
     */
    fun makeReadable(dir: File) {
        // Execute permission on a directory is what allows it to be entered. Both permissions are
        // set for all users, and their results are ignored.
        dir.setReadable(true, false)
        dir.setExecutable(true, false)
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                makeReadable(file)
            } else {
                file.setReadable(true, false)
            }
        }
    }

    /**
     * 递归计算文件数量
     */
    fun countFiles(dir: File): Int {
        // Counts regular files at any depth. A directory that cannot be listed adds 0.
        var count = 0
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                count += countFiles(file)
            } else {
                count++
            }
        }
        return count
    }

    /**
     * 打印目录树
     */
    fun logFileTree(dir: File, indent: String) {
        // Each level adds two spaces to the indent. A directory that cannot be listed prints
        // nothing.
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                LogUtils.d("$indent[DIR] ${file.name}/")
                logFileTree(file, "$indent  ")
            } else {
                LogUtils.d("$indent${file.name} (${file.length()} bytes)")
            }
        }
    }
}
