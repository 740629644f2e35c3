package unnamed

import com.quadavel.driver.network.api.UserApiService

/**
 * The user's own data from the backend, each call run through requestApi.
 */
object UserRepository {
    val service: UserApiService get() = UserApiClients.userApiService()

    suspend fun getUserInfo(): ApiResult<UserInfo> = requestApi { service.getUserInfo() }

    suspend fun getDriverCert(): ApiResult<DriverCertStatusDto> = requestApi { service.getDriverCertStatus() }

    @Suppress("UNCHECKED_CAST")
    suspend fun uploadPosition(position: AppLocation): ApiResult<Unit> =
        requestApi { ApiClients.commonApiService().addAppLocation(position) as retrofit2.Response<BaseResponse<Unit>> }
}
