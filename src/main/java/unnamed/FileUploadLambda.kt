/*
 * Sends the tag and file part to the shared file API's addFiles call.
 */
package unnamed

import okhttp3.MultipartBody

class FileUploadLambda(private val requestTag: String, private val filePart: MultipartBody.Part) {

    suspend fun invoke(): Any? {
        return FileApiClient.fileApiService.addFiles(requestTag, filePart)
    }
}
