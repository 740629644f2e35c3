/*
 * Wraps nineteen remote calls as top-level suspend functions, each getting its service from one of
 * six providers, passing the parameter map through unchanged and returning the untyped result.
 * ApiCallCoroutine2 picks one of these wrappers by integer index, so a request can be held as a
 * plain suspend () -> Any? value and run later. Each wrapper asks its provider for the service on
 * every call and keeps no reference between calls.
 */
package unnamed

/**
 * Only this wrapper uses ApiClients; the driver-certification wrappers that follow use ApiClient2
 * instead.
 */
suspend fun sendVerifyCode(params: Map<String, Any>): Any? {
    val service = ApiClients.getCommonApiService()
    return service.sendVerifyCode(params)
}
/**
 * This wrapper and the next five all share the driver-certification service from ApiClient2.
 */
suspend fun agreementApply(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.agreementApply(params)
}
suspend fun carAuthSave(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.carAuthSave(params)
}
suspend fun driverAuthSave(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.driverAuthSave(params)
}
suspend fun driverCertInfo(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.driverCertInfo(params)
}
suspend fun getFaceAuthLink(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.getFaceAuthLink(params)
}
suspend fun scanOrder(params: Map<String, Any>): Any? {
    val service = ApiClient2.getDriverCertApiService()
    return service.scanOrder(params)
}
suspend fun findPage(params: Map<String, Any>): Any? {
    // The message service is read through apiService.value on every call, as in the next two
    // wrappers.
    val service = MessageRepository.apiService.value
    return service.findPage(params)
}
suspend fun getMessageList(params: Map<String, Any>): Any? {
    val service = MessageRepository.apiService.value
    return service.getMessageList(params)
}
suspend fun getUnreadMessageCount(params: Map<String, Any>): Any? {
    val service = MessageRepository.apiService.value
    return service.getUnreadMessageCount(params)
}
suspend fun addRecipient(params: Map<String, Any>): Any? {
    // The four recipient wrappers share the service held in DefaultLazyHolder.lazyDefault.
    val service = DefaultLazyHolder.lazyDefault.value
    return service.addRecipient(params)
}
suspend fun getRecipientCarList(params: Map<String, Any>): Any? {
    val service = DefaultLazyHolder.lazyDefault.value
    return service.getRecipientCarList(params)
}
suspend fun getRecipientList(params: Map<String, Any>): Any? {
    val service = DefaultLazyHolder.lazyDefault.value
    return service.getRecipientList(params)
}
suspend fun updateRecipient(params: Map<String, Any>): Any? {
    val service = DefaultLazyHolder.lazyDefault.value
    return service.updateRecipient(params)
}
suspend fun modifyPhone(params: Map<String, Any>): Any? {
    // Phone and password changes both go through the user service from UserRepository.
    val service = UserRepository.getUserApiService()
    return service.modifyPhone(params)
}
suspend fun updatePassword(params: Map<String, Any>): Any? {
    val service = UserRepository.getUserApiService()
    return service.updatePassword(params)
}
suspend fun backlogWayBillImg(params: Map<String, Any>): Any? {
    // The three waybill wrappers share the service returned by WaybillApiProvider.getApiService.
    val service = WaybillApiProvider.getApiService()
    return service.backlogWayBillImg(params)
}
suspend fun getDriverWaybillList(params: Map<String, Any>): Any? {
    val service = WaybillApiProvider.getApiService()
    return service.getDriverWaybillList(params)
}
suspend fun getDriverWaybillListNum(params: Map<String, Any>): Any? {
    val service = WaybillApiProvider.getApiService()
    return service.getDriverWaybillListNum(params)
}

/**
 * One of the wrappers above, chosen by its place in this file (0 sendVerifyCode … 18
 * getDriverWaybillListNum), as a call that ApiRequester runs.
 */
class ApiCallCoroutine2(private val params: Map<String, Any>, completion: Any?, private val index: Int) : suspend () -> Any? {
    /**
     * Indices follow the wrapper order in this file, so index 9 runs getUnreadMessageCount. Any
     * index outside 0–17 reaches the else branch, including negatives and values above 18. That
     * branch runs getDriverWaybillListNum, so no index throws here.
     */
    override suspend fun invoke(): Any? = when (index) {
        0 -> sendVerifyCode(params)
        1 -> agreementApply(params)
        2 -> carAuthSave(params)
        3 -> driverAuthSave(params)
        4 -> driverCertInfo(params)
        5 -> getFaceAuthLink(params)
        6 -> scanOrder(params)
        7 -> findPage(params)
        8 -> getMessageList(params)
        9 -> getUnreadMessageCount(params)
        10 -> addRecipient(params)
        11 -> getRecipientCarList(params)
        12 -> getRecipientList(params)
        13 -> updateRecipient(params)
        14 -> modifyPhone(params)
        15 -> updatePassword(params)
        16 -> backlogWayBillImg(params)
        17 -> getDriverWaybillList(params)
        else -> getDriverWaybillListNum(params)
    }
}

/**
 * RequestLambda is another name for ApiCallCoroutine2, so constructing either one builds the same
 * index-dispatching call.
 */
typealias RequestLambda = ApiCallCoroutine2
