/*
 * Routes p to one of four service calls by op; any other op falls through to goods detail.
 */
package unnamed

suspend fun requestApi(op: Int, p: String): Any? = when (op) {
    0 -> CommonRepository.service.isApplyPermission("1", "8", p)
    1 -> UserRepository.service.uploadHeadportrait(p)
    2 -> WaybillRepository.service.getWayBillById(p)
    else -> WaybillRepository.service.getWayBillGoodsDetail(p)
}
