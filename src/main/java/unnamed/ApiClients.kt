package unnamed

import com.quadavel.driver.network.api.CommonApiService
import com.quadavel.driver.network.api.DriverCertApiService
import com.quadavel.driver.network.api.UserApiService

object ApiClients {
    @JvmStatic
    fun commonApiService(): CommonApiService = RetrofitClient.createService(CommonApiService::class.java) as CommonApiService

    @JvmStatic
    fun getCommonApiService(): CommonApiService = commonApiService()
}

object ApiClient2 {
    val driverCertService: DriverCertApiService
        get() = RetrofitClient.createService(DriverCertApiService::class.java) as DriverCertApiService

    @JvmStatic
    fun getDriverCertApiService(): DriverCertApiService = driverCertService
}

object UserApiClients {
    @JvmStatic
    fun userApiService(): UserApiService = RetrofitClient.createService(UserApiService::class.java) as UserApiService
}
