package unnamed

import com.quadavel.driver.network.api.FileApiService
import com.quadavel.driver.network.api.WaybillApiService
import okhttp3.MultipartBody

/**
 * The files the backend keeps, each call run through requestApi.
 */
object ApiClient {
    val instance: ApiClient get() = this

    val waybillService: WaybillApiService get() = WaybillApiProvider.getApiService()

    val fileApi: FileApiService get() = RetrofitClient.createService(FileApiService::class.java) as FileApiService

    /** Uploads [part] under [remark]; the reply holds the kept file's id and url. */
    suspend fun uploadFile(remark: String, part: MultipartBody.Part): ApiResult<ResourceFileVo> =
        requestApi { fileApi.addFiles(remark, part) }
}
