/*
 * Invoking it suspends while ApiClient2.driverCertService uploads licenseFile for licenseId.
 */
package unnamed

import okhttp3.MultipartBody

class LicenseUploadCall(
    private val licenseId: Long,
    private val licenseFile: MultipartBody.Part
) {
    suspend operator fun invoke() =
        ApiClient2.driverCertService.uploadRoadTransportLicense(licenseId, licenseFile)
}
