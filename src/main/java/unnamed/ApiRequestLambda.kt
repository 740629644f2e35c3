/*
 * Maps a numeric request type onto one suspending service call and returns that call's result.
 */
package unnamed

import java.io.Serializable
import java.util.HashMap

suspend fun apiRequest(type: Int, body: Serializable?): Any? {
    // Each cast throws when body is null or is not the type that branch expects.
    return when (type) {
        0 -> ApiClients.commonService().addAppLocation(body as AppLocation)
        1 -> ApiClients.commonService().findWayBillByCarDriver(body as CustomWayBillListDto)
        2 -> ApiClients.commonService().save(body as DriverRecord)
        else -> WaybillApiProvider.getApiService().complaint(body as HashMap<*, *>)
    }
}
