/*
 * Offers one shared IO-dispatched coroutine scope, whose SupervisorJob keeps a failed child from
 * cancelling the rest, and Gson JSON for user maps.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object UserDataStore {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The user map as the JSON the session stores. */
    @JvmStatic
    fun serialize(user: Map<String, Any?>): String = Gson().toJson(user)
}

typealias CoroutineRunner = UserSessionStore
