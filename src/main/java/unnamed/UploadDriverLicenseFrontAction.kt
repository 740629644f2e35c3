/*
 * Forwards the driver id and multipart image to the service's upload call.
 */
package unnamed

import okhttp3.MultipartBody

suspend fun uploadDriverLicenseFront(
    driverId: Long,
    imagePart: MultipartBody.Part
) = ApiClient2.getDriverCertApiService().uploadDriverLicenseFront(driverId, imagePart)
