/*
 * Uploads one file as a multipart part named "file" through ApiRequester.safeApiCall with the tag
 * "complaint". The call is bracketed by onUploading(true) and onUploading(false), and the outcome
 * is passed to onResult as a string or null.
 */
package unnamed

import android.content.Context

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadImageLambda(
    val onUploading: (Boolean) -> Unit,
    val file: File,
    val apiClient: ApiClient,
    val onResult: (String?) -> Unit,
    val context: Context
) {
    suspend fun invokeSuspend() {
        onUploading(true)
        // If the media type fails to parse and comes back null, the request body is simply built
        // without a content type.
        val mediaType = "image/*".toMediaTypeOrNull()
        val requestBody: RequestBody = file.asRequestBody(mediaType)
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val result = ApiRequester.safeApiCall(UploadFilesLambda("complaint", filePart, null))
        when (result) {
            is Success -> {
                // Both branches clear the uploading flag before calling onResult, so callers see
                // loading end before the result arrives.
                onUploading(false)
                onResult(result.data as String?)
            }
            is ErrorResult -> {
                onUploading(false)
                // On failure the user also sees a toast with the error message, then onResult gets
                // null.
                ToastUtils.show("图片上传失败: ${result.message}")
                onResult(null)
            }
        }
    }
}
