package unnamed

/**
 * The loading or unloading report of a waybill (app/driver/waybill/loading and unload).
 */
data class WaybillLoadingReqVo(
    var waybillId: Int = 0,
    var waybillNum: String? = null,
    var cargoType: Int = 0,
    var address: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var submitTime: String? = null,
    var sceneImages: String? = null,
    var receiptImages: String? = null,
    var resourceFileList: List<ResourceFileVo>? = null,
    var imgNum: String? = null,
    var imgPaymentNum: String? = null,
    var input1: String? = null,
    var input2: String? = null,
    var input3: String? = null,
    var qty1: String? = null,
    var qty2: String? = null,
    var qty3: String? = null,
)
