/*
 * Runs one processing pass for the item only when it has an original image, no processed image and
 * no error, and processing is enabled. H5UpdateTool.processImage runs on Dispatchers.IO with the
 * current model path, and either its result or an error result replaces the item.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片处理协程：对尚未处理的图片在后台执行处理，并写回处理结果
 */
internal suspend fun ImageProcessCoroutine(
    itemState: MutableState<H5UpdateTool.ProcessResult?>,
    enabledState: MutableState<Boolean>,
    modelPathState: MutableState<String?>,
    appContext: Context
) {
    val item = itemState.value ?: return
    if (item.originalUri == null || item.processedUri != null || item.error != null || !enabledState.value) return
    try {
        val modelPath = modelPathState.value
        val result = withContext(Dispatchers.IO) {
            H5UpdateTool().processImage(modelPath, appContext, item)
        }
        itemState.value = result
        result.processedUri?.let { uri ->
            LogUtils.d("图片处理完成: $uri")
        }
    } catch (e: Exception) {
        LogUtils.e("自动捕获异常", e)
        itemState.value = H5UpdateTool.ProcessResult(error = "图片处理失败: ${e.message}")
    } finally {
        // The flag is cleared in finally even on failure, so later calls do nothing until it is
        // set again; the early returns above leave it untouched.
        enabledState.value = false
    }
}
