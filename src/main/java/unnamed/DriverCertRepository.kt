/*
 * Forms a thin suspend layer between callers and ApiClient2's driverCertService. Each function
 * passes its arguments unchanged to one service method inside requestApi and keeps no state
 * between calls. The save call's response is cast to BaseResponse<Any> before it is wrapped, so
 * its data can be either a number or a string.
 */
package unnamed

import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The vehicle certification calls of app/driver/certificate and app/carDriver, each as an ApiResult.
 * Uploads answer with the file id and the OCR map.
 */
object DriverCertRepository {
    /**
     * A getter, not a stored value, so each call uses whatever service ApiClient2 holds at that
     * moment.
     */
    private val service get() = ApiClient2.driverCertService

    /**
     * Only the front page of the vehicle licence takes carId. The other uploads identify the
     * driver by userId alone.
     */
    suspend fun uploadVehicleLicenseFront(userId: Long, carId: String, file: MultipartBody.Part) =
        requestApi { service.uploadVehicleLicenseFront(userId, carId, file) }

    suspend fun uploadVehicleLicenseBack(userId: Long, file: MultipartBody.Part) =
        requestApi { service.uploadVehicleLicenseBack(userId, file) }

    suspend fun uploadRoadTransportLicense(userId: Long, file: MultipartBody.Part) =
        requestApi { service.uploadRoadTransportLicense(userId, file) }

    suspend fun uploadTrailerVehicleLicenseFront(userId: Long, file: MultipartBody.Part) =
        requestApi { service.uploadTrailerVehicleLicenseFront(userId, file) }

    suspend fun uploadTrailerVehicleLicenseBack(userId: Long, file: MultipartBody.Part) =
        requestApi { service.uploadTrailerVehicleLicenseBack(userId, file) }

    suspend fun uploadTrailerRoadTransportLicense(userId: Long, file: MultipartBody.Part) =
        requestApi { service.uploadTrailerRoadTransportLicense(userId, file) }

    suspend fun bindCar(carId: Long) = requestApi { service.bindCar(carId) }

    suspend fun getVehicleDetail(id: Long) = requestApi { service.driverCarInfo(id) }

    /** The saved car's id comes back as data, a number or a string. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitVehicleCertification(params: Map<String, Any>) =
        requestApi { service.carAuthSave(params) as Response<BaseResponse<Any>> }
}
