/*
 * Uploads the given image part for userId through the driver certificate API service and returns
 * its result.
 */
package unnamed

import okhttp3.MultipartBody

internal class UploadEmblemTask(private val userId: Long, private val imagePart: MultipartBody.Part) {
    suspend operator fun invoke(): Any = ApiClient2.getDriverCertApiService().uploadIdentityCardEmblem(userId, imagePart)
}
