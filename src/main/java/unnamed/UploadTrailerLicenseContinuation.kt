/*
 * Suspending upload of a trailer road-transport license file for an id.
 */
package unnamed

import okhttp3.MultipartBody

suspend fun uploadTrailerLicense(
    id: Long,
    file: MultipartBody.Part
) = ApiClient2.driverCertService.uploadTrailerRoadTransportLicense(id, file)
