/*
 * Wraps user endpoints as suspend calls, each returning the ApiResult that requestApi builds from
 * the Retrofit response. Every call reads service again, because its getter runs
 * UserApiClients.userApiService() on each access. uploadPosition alone goes through the common API
 * service and casts its response type.
 */
package unnamed

import com.quadavel.driver.network.api.UserApiService

/**
 * The user's own data from the backend, each call run through requestApi.
 */
object UserRepository {
    val instance: UserRepository get() = this

    val service: UserApiService get() = UserApiClients.userApiService()

    fun getUserApiService(): UserApiService = service

    suspend fun getUserInfo(): ApiResult<UserInfo> = requestApi { service.getUserInfo() }

    suspend fun getDriverCert(): ApiResult<DriverCertStatusDto> = requestApi { service.getDriverCertStatus() }

    @Suppress("UNCHECKED_CAST")
    suspend fun uploadPosition(position: AppLocation): ApiResult<Unit> =
        requestApi { ApiClients.commonApiService().addAppLocation(position) as retrofit2.Response<BaseResponse<Unit>> }

    suspend fun stopAccount(): ApiResult<Unit> = requestApi { service.stopAccount() }

    suspend fun saveHeadportrait(id: String): ApiResult<Unit> = requestApi { service.uploadHeadportrait(id) }
}
