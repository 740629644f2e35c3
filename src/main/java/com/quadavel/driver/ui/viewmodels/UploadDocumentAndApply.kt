/*
 * Sends a document image through the given upload call, clears the recognizing flag, then either
 * passes the success payload to onSuccess or shows the server's error message, falling back to a
 * fixed text when that message is null or empty.
 */
package com.quadavel.driver.ui.viewmodels

import kotlinx.coroutines.flow.update
import okhttp3.MultipartBody
import unnamed.ApiResult
import unnamed.ErrorResult
import unnamed.Success

// Upload data is the map of the file id and the OCR result.
@Suppress("UNCHECKED_CAST")
internal suspend fun VehicleCertificationViewModel.uploadDocumentAndApply(
    apiCall: suspend (Long, MultipartBody.Part) -> ApiResult<*>,
    userId: Long,
    body: MultipartBody.Part,
    onSuccess: (Map<String, Any?>) -> Unit
) {
    val result = apiCall(userId, body)
    // The flag is reset before the branch, so it clears on both success and error.
    _uiState.update { it.copy(isRecognizing = false) }
    when (result) {
        is Success<*> -> onSuccess(result.data as Map<String, Any?>)
        is ErrorResult -> {
            val message = result.message
            showToast(if (message.isNullOrEmpty()) "上传失败" else message)
        }
    }
}
