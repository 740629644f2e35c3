/*
 * Keeps the server configuration map in one process-wide object. Other code stores the map in
 * configs, and get reads single values from it.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app configuration from common/config/findAll, by key; null until the first fetch.
 */
object ConfigStore {
    /**
     * Volatile so that a map stored by a background fetch is seen by readers on other threads.
     */
    @JvmStatic
    @Volatile
    var configs: Map<String, AppConfigItemDto>? = null

    @JvmField
    val gson = Gson()

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reads the same field on each access, so it always matches configs.
     */
    val cache: Map<String, AppConfigItemDto>? get() = configs

    /** The value configured under [key], or null. */
    @JvmStatic
    fun get(key: String): String? = configs?.get(key)?.cvalue
}

/**
 * Both aliases name the same object, so all three names share one configs value.
 */
typealias ConfigRepository = ConfigStore

typealias GlobalConfig = ConfigStore
