/*
 * Top-level suspend wrappers that each make one call on a user, common or waybill API service
 * object and return its result unchanged. They let coroutine code make these calls without holding
 * a client itself.
 */
package unnamed

suspend fun getAppConfig() = ApiClients.commonApiService().getAppConfig()

suspend fun getDicListData() = ApiClients.commonApiService().getDicListData()

suspend fun checkLoginAuth() = UserApiClients.userApiService()
    .checkLoginAuth(214)

suspend fun getDriverCertStatus() = UserApiClients.userApiService().getDriverCertStatus()

suspend fun getUserInfo() = UserApiClients.userApiService().getUserInfo()

suspend fun stopAccount() = UserApiClients.userApiService().stopAccount()

suspend fun driverIsAuth() = WaybillApiProvider.getApiService().driverIsAuth()

suspend fun getNumOfWaybill() = WaybillApiProvider.getApiService().getNumOfWaybill()
