/*
 * Processes a picked image, then hands the resulting file to uploadFile, with isSceneImage passed
 * through unchanged. If no file results, or any step throws, it shows a toast and clears the
 * loading flag on the main thread.
 */
package com.quadavel.driver.ui.viewmodels

import android.net.Uri
import com.quadavel.driver.utils.LogUtils
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.ImagePicker

suspend fun CargoViewModel.`processAndUploadImageTask`(picker: ImagePicker, uri: Uri, isSceneImage: Boolean) {
    try {
        // The picker's processing is run to completion on the current thread
        val result = runBlocking(EmptyCoroutineContext) { picker.processImage(uri) }
        val compressedFilePath = result.processedFilePath
        val compressedUri = result.processedUri

        // The returned file path wins, and the URI's path is used only when no path came back.
        val finalFile = when {
            compressedFilePath != null -> File(compressedFilePath)
            compressedUri != null && compressedUri.getPath() != null -> File(compressedUri.getPath() ?: "")
            else -> null
        }

        // A file that does not exist on disk fails the same way as having no result at all.
        if (finalFile != null && finalFile.exists()) {
            this@`processAndUploadImageTask`.uploadFile(finalFile, isSceneImage)
        } else {
            withContext(Dispatchers.Main) {
                sendToast("图片处理失败")
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
        withContext(Dispatchers.Main) {
            sendToast("图片处理异常: ${e.message}")
            _uiState.update { it.copy(isLoading = false) }
        }
    }
}
