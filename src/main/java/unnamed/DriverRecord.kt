package unnamed

/**
 * One report of the freight-location SDK for app/driver/waybill/sdkreportlogs/save.
 */
data class DriverRecord(
    val appCode: String?,
    val deviceType: String?,
    val deviceId: Int,
    val eventRemarks: String?,
    val eventLevel: String?,
)
