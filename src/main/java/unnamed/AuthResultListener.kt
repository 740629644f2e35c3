package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.hdgq.locationlib.entity.ShippingNoteInfo
import com.hdgq.locationlib.listener.OnResultListener
import com.quadavel.driver.R
import com.quadavel.driver.utils.LogUtils

/**
 * Both result paths clear authInProgress first, so another authorization can start.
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
        LocationSdkHelper.authInProgress = false
        // If handleErrorCode returns true, it has taken over the error and receives a follow-up
        // PostAuthTask. Otherwise the failure is final: it is logged and reported to the callback.
        if (!LocationSdkHelper.handleErrorCode(context, errCode, errMsg, PostAuthTask(context, callback, requestId, 2), requestId)) {
            val msg =
                MessageBuilder.concat("errCode=", errCode, ",errMsg=", errMsg)
            val homeKey = context.getString(R.string.key)
            val homeSecret = context.getString(R.string.secret)
            val enterpriseCode = context.getString(R.string.enterpriseSenderCode)
            val info = LogWarningHelper.joinParts(
                enterpriseCode,
                ",environment=release",
                StringBuilderHelper.concat(
                    "appId=", homeKey, ",appSecurity=", homeSecret, ",enterpriseSenderCode="
                )
            )
            WaybillUtils.logSaveResult(2, msg, info, "auth", "")
            LogUtils.e(MessageBuilder.concat("交通部SDK授权最终失败: ", errCode, ", ", errMsg))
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
        if (list != null && list.isNotEmpty()) {
            val count = list.size
            var i = 0
            // A do-while is fine here because the list is already known to be non-empty.
            do {
                val key = WaybillUtils.resolveNoteKey(list[i])
                LogUtils.d("auth-onSuccess-list[$i]=$key")
                keys.add(key)
                i++
            } while (i < count)
        }
        val appContext = context.applicationContext
        val dto = CustomWayBillListDto("", 0, keys, 1L, 50L)
        // Starts a background fetch for the note keys returned by authorization.
        val task = DriverTaskCoroutine(dto, appContext, null, 6)
        CoroutineBuilders.asyncCoroutine(WaybillUtils.scope, null, null, task, 3)
        // The first-run flag is cleared only after a successful authorization. Both values go in
        // one edit.
        prefs.edit().apply {
            putLong("auth_time", System.currentTimeMillis())
            if (firstRun) {
                putBoolean("auth_first_run", false)
            }
        }.apply()
        LocationSdkHelper.updateLocationList(list)
        val json = ComposeNodeHelper.concat("json=", WaybillUtils.toJsonString(list))
        val homeKey = context.getString(R.string.key)
        val homeSecret = context.getString(R.string.secret)
        val enterpriseCode = context.getString(R.string.enterpriseSenderCode)
        val extra = LogWarningHelper.joinParts(
            enterpriseCode,
            ",environment=release",
            StringBuilderHelper.concat(
                "appId=", homeKey, ",appSecurity=", homeSecret, ",enterpriseSenderCode="
            )
        )
        // The keys are joined with commas, so two keys give "a,b" and an empty list gives "".
        val result = keys.joinToString(",")
        WaybillUtils.logSaveResult(1, json, extra, "auth", result ?: "")
        if (callback != null) {
            // "000000" is the code the callback receives on success.
            callback.onResult("000000", "success")
        }
    }
}
