/*
 * Handles the result of a location SDK authorization and, on success, brings local location
 * tracking in line with the backend's waybills. The listener clears
 * LocationSdkHelper.authInProgress on either outcome, records the result through
 * WaybillUtils.logSaveResult, and reports to the optional AuthCallback. On success the returned
 * notes are turned into keys, and runFindWaybills fetches the matching waybills in
 * WaybillUtils.scope. Each waybill's flag and status then decide whether it goes to stopTasks or
 * to startLocation. SharedPreferences keep the last authorization time and the first-run flag.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.SharedPreferences
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * requestId is passed on to handleErrorCode and PostAuthTask; firstRun decides whether a success
 * also writes auth_first_run.
 */
class AuthResultListener(
    private val context: Context,
    private val requestId: Int,
    private val callback: AuthCallback?,
    private val prefs: SharedPreferences,
    private val firstRun: Boolean,
) : OnResultListener {

    override fun onFailure(errCode: String, errMsg: String) {
        LogUtils.d("auth-onFailure, errCode=$errCode, errMsg=$errMsg")
        // Reset first, on every failure, whether or not handleErrorCode then takes over the error.
        LocationSdkHelper.authInProgress = false
        // When handleErrorCode returns true it has dealt with the error, and nothing more is
        // logged or reported here; only a false result is treated as a final failure and reaches
        // the callback.
        if (!LocationSdkHelper.handleErrorCode(context, errCode, errMsg, PostAuthTask(context, callback, requestId, 2), requestId)) {
            val msg =
                MessageBuilder.format("errCode=", errCode, ",errMsg=", errMsg)
            val homeKey = context.getString(R.string.key)
            val homeSecret = context.getString(R.string.secret)
            val enterpriseCode = context.getString(R.string.enterpriseSenderCode)
            val info = MessageBuilder.format(
                "appId=", homeKey, ",appSecurity=", homeSecret, ",enterpriseSenderCode=",
                enterpriseCode, ",environment=release"
            )
            // The success path logs with status 1 and this one with 2; the last argument stays
            // empty because no keys exist on failure.
            WaybillUtils.logSaveResult(2, msg, info, "auth", "")
            LogUtils.e(MessageBuilder.format("交通部SDK授权最终失败: ", errCode, ", ", errMsg))
            if (callback != null) {
                callback.onResult(errCode, errMsg)
            }
        }
    }

    override fun onSuccess(list: List<ShippingNoteInfo>?) {
        LogUtils.d("auth-onSuccess")
        LocationSdkHelper.authInProgress = false
        LocationSdkHelper.updateLocationList(list)
        val keys = ArrayList<String>()
        // The do-while body runs at least once, so this check is what keeps list[0] from being
        // read on a null or empty list; keys keep the order of the list.
        if (list != null && list.isNotEmpty()) {
            val count = list.size
            var i = 0
            do {
                val key = WaybillUtils.resolveNoteKey(list[i])
                LogUtils.d("auth-onSuccess-list[$i]=$key")
                keys.add(key)
                i++
            } while (i < count)
        }
        val appContext = context.applicationContext
        // The request carries the collected keys and is still sent when the key list is empty.
        val dto = CustomWayBillListDto("", 0, keys, 1L, 50L)
        // Launched in WaybillUtils.scope with the application context as receiver, so the lookup
        // is not tied to the caller's lifecycle.
        WaybillUtils.scope.launch { appContext.runFindWaybills(dto) }
        // auth_time is refreshed on every success, while auth_first_run is only written, as false,
        // when firstRun is true. The inner apply returns the editor, and the outer apply saves it
        // asynchronously.
        prefs.edit().apply {
            putLong("auth_time", System.currentTimeMillis())
            if (firstRun) {
                putBoolean("auth_first_run", false)
            }
        }.apply()
        LocationSdkHelper.updateLocationList(list)
        val json = MessageBuilder.format("json=", WaybillUtils.toJsonString(list))
        val homeKey = context.getString(R.string.key)
        val homeSecret = context.getString(R.string.secret)
        val enterpriseCode = context.getString(R.string.enterpriseSenderCode)
        val extra = MessageBuilder.format(
            "appId=", homeKey, ",appSecurity=", homeSecret, ",enterpriseSenderCode=",
            enterpriseCode, ",environment=release"
        )
        // Two notes with keys A and B give "A,B"; no notes give an empty string.
        val result = keys.joinToString(",")
        WaybillUtils.logSaveResult(1, json, extra, "auth", result ?: "")
        if (callback != null) {
            // Success is reported with the fixed code "000000" once the waybill lookup has been
            // started, not once it has finished.
            callback.onResult("000000", "success")
        }
    }
}

/**
 * Fetches the waybills of the keys an authorization returned and brings the SDK in line with them:
 * unloaded or closed waybills are stopped, the others handed to startLocation.
 */
internal suspend fun Context.runFindWaybills(request: CustomWayBillListDto) {
    // requestApi wraps the call in an ApiResult; the response is cast to the paged DetailDto type
    // before wrapping.
    when (val result =
        requestApi { ApiClients.commonApiService().findWayBillByCarDriver(request) as Response<BaseResponse<PageResult<DetailDto>>> }) {
        is ApiResult.Success -> {
            LogUtils.d("findWayBillByCarDriver-accept-Success")

            // 获取后端返回的运单列表
            var detailBeanList: List<DetailDto> = result.data.records ?: listOf()

            // A null records field has already become an empty list, so a missing page and an
            // empty one both take the else branch.
            if (!detailBeanList.isNullOrEmpty()) {
                var carList: MutableList<DetailDto> = mutableListOf()
                var stopList: MutableList<DetailDto> = mutableListOf()
                // 记录是否存在 flag 为 2 或状态为 200003 的运单
                var containsLoadingOrder = false

                for (i in detailBeanList.indices) {
                    val detailBean = detailBeanList[i]
                    val status = detailBean.status
                    val flag = detailBean.flag
                    LogUtils.d("detailBeanList.get($i)::detailBean.getWaybillNum()=${detailBean.waybillNum},detailBean.getStatus()=$status,detailBean.getFlag()=$flag,detailBean.getDriverName()=${detailBean.driverName},detailBean.getCarNum()=${detailBean.carNum}")

                    // Flag 0 goes to carList; flag 2 marks a loading order and goes to stopList;
                    // flag 1 with status 200003 marks a loading order and goes to stopList only
                    // while locationList is empty; flag 1 with 200004 or 200008 stops that waybill
                    // at once, each with its own message. Any other flag or status is skipped.
                    when (flag) {
                        0 -> {
                            carList.add(detailBean)
                        }

                        1 -> {
                            when (detailBean.status) {
                                "200003" -> {
                                    LogUtils.d("LocationSdkHelper.locationList.size()=${LocationSdkHelper.locationList.size}")
                                    containsLoadingOrder = true
                                    if (LocationSdkHelper.locationList.isEmpty()) {
                                        stopList.add(detailBean)
                                    }
                                }

                                "200004" -> {
                                    // running is cleared before each stopTasks call, and a batch
                                    // holding several such waybills calls stopTasks once per
                                    // waybill.
                                    LocationSdkHelper.running = false
                                    LocationSdkHelper.stopTasks(0, this@runFindWaybills, this@runFindWaybills.getString(R.string.stop_01), detailBean)
                                }

                                "200008" -> {
                                    LocationSdkHelper.running = false
                                    LocationSdkHelper.stopTasks(0, this@runFindWaybills, this@runFindWaybills.getString(R.string.stop_00), detailBean)
                                }
                            }
                        }

                        2 -> {
                            containsLoadingOrder = true
                            stopList.add(detailBean)
                        }
                    }
                }

                // 列表不为空但没有需要处理的运单时，清空 SDK 的发送状态
                if (!containsLoadingOrder && !LocationSdkHelper.locationList.isEmpty()) {
                    // Records with flag 0 and flag 1 with status 200004 leave containsLoadingOrder
                    // false, so a non-empty locationList is emptied here, and the flag 0 waybill
                    // still goes to startLocation.
                    LogUtils.d("后端返回运单但全部不是装货状态，强制清空 SDK 空转状态")
                    LocationSdkHelper.updateLocationList(emptyList())
                }

                // Without fine location permission, the lists are built but startLocation is never
                // called. It runs in WaybillUtils.scope, so it is not cancelled with the caller's scope.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    WaybillUtils.scope.launch {
                        LocationSdkHelper.startLocation(this@runFindWaybills, carList, stopList)
                    }
                }
            } else {
                // 后端返回列表为空
                if (!LocationSdkHelper.locationList.isEmpty()) {
                    LogUtils.d("后端返回运单列表为空，强制清空本地 SDK 发送状态")
                    LocationSdkHelper.updateLocationList(emptyList())
                }
            }
        }

        is ApiResult.Error -> {
            // A failed lookup is only logged: locationList and running keep their values and no
            // retry is made.
            LogUtils.d("findWayBillByCarDriver-error: ${result.message}")
        }
    }
}
