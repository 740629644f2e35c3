package unnamed

import com.quadavel.driver.network.api.CommonApiService
import com.quadavel.driver.network.api.UserApiService

object ApiClients {
    @JvmStatic
    fun commonApiService(): CommonApiService = RetrofitClient.createService(CommonApiService::class.java) as CommonApiService
}

object UserApiClients {
    @JvmStatic
    fun userApiService(): UserApiService = RetrofitClient.createService(UserApiService::class.java) as UserApiService
}
