package unnamed

/**
 * The track points of one waybill for app/driver/waybill/addAppLocation.
 */
data class AppLocation(val waybillId: Int, val locusList: List<DriverMarkDto>)
