package unnamed

import com.quadavel.driver.network.api.FileApiService
import okhttp3.MultipartBody

/**
 * Suspend call (run by ApiRequester) that passes the captured string and file part to
 * `FileApiService.addFiles` and returns its result.
 */
class UploadFilesLambda(
    val folder: String,
    val filePart: MultipartBody.Part,
    completion: Any? = null,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // ApiClient.fileApi is read again on every invoke.
        val api: FileApiService = ApiClient.fileApi
        return api.addFiles(folder, filePart)
    }
}
