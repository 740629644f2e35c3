/*
 * Processes a picked image once, off the main thread, and writes the outcome into shared Compose
 * state. The caller must set the original URI and turn loading on. On success, the processed URI
 * is passed to onUriReady and then onDone. On failure, the result is replaced with an error-only
 * ProcessResult.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

internal class ImagePickHandler(
    private val resultState: MutableState<ProcessResult?>,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val onUriReady: (Uri) -> Unit,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        val result = resultState.value ?: return
        // Runs only for a picked image that is not yet processed and has no error while loading is
        // on, so repeat calls after completion do nothing.
        if (result.originalUri != null && result.processedUri == null && result.error == null && loadingState.value) {
            try {
                val success = withContext(DispatcherHolder.IO) { processPickedImage(context, result) }
                resultState.value = success
                val processedUri = success.processedUri
                if (processedUri != null) {
                    onUriReady(processedUri)
                    onDone()
                    com.quadavel.driver.utils.LogUtils.d("图片处理完成: $processedUri")
                }
            } catch (error: Exception) {
                com.quadavel.driver.utils.LogUtils.e("自动捕获异常", error)
                resultState.value = ProcessResult(
                    error = "图片处理失败: ${error.message}"
                )
            } finally {
                // Loading is cleared on every path, which also stops the guard above from
                // re-running the work.
                loadingState.value = false
            }
        }
    }
}
