/*
 * Private suspend extension helpers that each delegate to one call: some feed flows into
 * collectors or producer scopes, others process a picked image, emit a value or collect view-model
 * UI events. The app-info helper fetches configuration with a token and, on success, writes
 * preferences, switches keep-alive and authorizes location; on error it only logs.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import com.quadavel.driver.MainActivity
import com.quadavel.driver.R
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private suspend fun ChannelFlow.runChannelFlow(scope: ProducerScope<Any?>) {
    collectTo(scope)
}

private suspend fun FlowOperator.runFlowCollector(collector: FlowCollector<Any?>) {
    doCollect(collector)
}

private suspend fun Flow<Any?>.runFlowAdapter(collector: ChannelFlowAdapter) {
    collect(collector)
}

private suspend fun Flow<Any?>.runCollectToFlow(scope: ProducerScope<Any?>) {
    collect(ChannelFlowCollectorAdapter(scope, 0))
}

private suspend fun ImagePicker.runImagePicker(uri: Uri) = processor.processImage(uri)

private suspend fun MainActivity.runAppInfo(token: String) {
    when (val result = ApiRequester.request { CommonApiService().appInfoUsingGET(token) }) {
        is RequestState.Success -> {
            val appInfo = result.data
            val approval = appInfo.approval

            LogUtils.d("app_info配置: approval=$approval")

            // 强制将 locationOpenApiFlag 写入本地
            val sharedPreferences =
                applicationContext.getSharedPreferences("LocationOpenApiData", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // The flag is written as true whatever the response holds, and apply() saves it
            // asynchronously.
            editor.putBoolean("locationOpenApiFlag", true)
            LogUtils.d("交通部SDK：已强制开启 locationOpenApiFlag=true")
            editor.apply()

            PreferenceUtils.putPreferenceValue(
                this@runAppInfo,
                "app_prefs",
                "approval_status",
                appInfo.approval
            )

            // 8 is not among 1, 2, 4 and 5, so this check is false and the approval branch below
            // decides keep-alive.
            if (listOf(1, 2, 4, 5).contains(8)) {
                LogUtils.d("当前渠道(8)无保活功能，跳过保活初始化逻辑")
            } else {
                if (approval == 1) {
                    LogUtils.d("approval为1，关闭保活功能")
                    this.runKeepLiveUtil(this@runAppInfo, false)
                } else {
                    LogUtils.d("approval不为1 ($approval)，正常运行保活功能")
                    // A failure while enabling keep-alive is logged and swallowed, so the login
                    // check below still runs.
                    try {
                        this.runKeepLiveUtil(this@runAppInfo, true)
                        LogUtils.d("保活功能已启动")
                    } catch ( e: Exception) {
                        LogUtils.e("保活功能启动失败", e)
                    }
                }
            }

            // Location authorization runs only for a logged-in user, after the preferences are
            // written.
            if (isUserLoggedIn()) {
                LocationSdkHelper.authorize(this@runAppInfo, false, null, 0)
            }
        }

        is RequestState.Error -> {
            ErrorLogger.logError("获取app_info配置失败: ", result.message)
        }
    }
}


private suspend fun PagerState.runPagerAutoScroll(imageUrls: List<Any>) {
    // With zero or one image there is nothing to rotate, so the helper returns instead of looping.
    if (imageUrls.size <= 1) return
    // The loop has no exit and ends only when its coroutine is cancelled; for example, from page 0
    // it animates to page 1 after 4 seconds.
    while (true) {
        delay(4000)
        // A tick during a drag or animation is skipped, and the next try comes 4 seconds later.
        if (!isScrollInProgress) {
            val nextPage = (currentPage + 1)
            animateScrollToPage(nextPage)
        }
    }
}

private suspend fun FlowCollector<Any?>.runEmitValue(value: Any?) {
    emit(value)
}

private suspend fun UploadReceiptViewModel.runUiEvents(context: Context) {
    uiEvent.collect(UiEventCollector(context))
}
