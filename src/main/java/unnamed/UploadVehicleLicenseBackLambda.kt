/*
 * Gets the driver certificate API service and forwards the timestamp and part to its
 * vehicle-license-back upload, returning that result.
 */
package unnamed

import com.quadavel.driver.network.api.DriverCertApiService
import okhttp3.MultipartBody

suspend fun uploadVehicleLicenseBack(timestamp: Long, part: MultipartBody.Part): Any? {
    val api: DriverCertApiService = ApiClient2.getDriverCertApiService()
    return api.uploadVehicleLicenseBack(timestamp, part)
}
