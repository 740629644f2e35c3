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

private suspend fun Context.runFindWaybills(request: CustomWayBillListDto) {
    when (val result =
        ApiRequester.request { CommonApiService().findWayBillByCarDriverUsingPost(request) }) {
        is RequestState.Success -> {
            LogUtils.d("findWayBillByCarDriver-accept-Success")

            // 获取后端返回的运单列表
            var detailBeanList: List<DetailDto> = result.data.records ?: listOf()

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

                    // Flag 0 goes to carList and flag 2 goes to stopList. Flag 1 acts by status.
                    // Any other flag is ignored.
                    when (flag) {
                        0 -> {
                            carList.add(detailBean)
                        }

                        1 -> {
                            when (detailBean.status) {
                                "200003" -> {
                                    LogUtils.d("LocationOpenApiUtils.auth_list.size()=${LocationOpenApiUtils.auth_list.size}")
                                    containsLoadingOrder = true
                                    // A 200003 waybill joins stopList only when auth_list is
                                    // empty, but it always counts as a loading order.
                                    if (LocationOpenApiUtils.auth_list.isEmpty()) {
                                        stopList.add(detailBean)
                                    }
                                }

                                "200004" -> {
                                    LocationOpenApiUtils.isRunning = false
                                    LocationOpenApiUtils.stopTasks(0, this@runFindWaybills, this@runFindWaybills.getString(R.string.stop_01), detailBean)
                                }

                                "200008" -> {
                                    LocationOpenApiUtils.isRunning = false
                                    LocationOpenApiUtils.stopTasks(0, this@runFindWaybills, this@runFindWaybills.getString(R.string.stop_00), detailBean)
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
                if (!containsLoadingOrder && !LocationOpenApiUtils.auth_list.isEmpty()) {
                    LogUtils.d("后端返回运单但全部不是装货状态，强制清空 SDK 空转状态")
                    LocationOpenApiUtils.updateAuthList(emptyList())
                }

                // Without fine location permission, the lists are built but startLocation is never
                // called. It runs in appScope, so it is not cancelled with the caller's scope.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    AppContainer.appScope.launch {
                        LocationOpenApiUtils.startLocation(this@runFindWaybills, carList, stopList)
                    }
                }
            } else {
                // 后端返回列表为空
                if (!LocationOpenApiUtils.auth_list.isEmpty()) {
                    LogUtils.d("后端返回运单列表为空，强制清空本地 SDK 发送状态")
                    LocationOpenApiUtils.updateAuthList(emptyList())
                }
            }
        }

        is RequestState.Error -> {
            LogUtils.d("findWayBillByCarDriver-error: ${result.message}")
        }
    }
}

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
            // Written as true whatever approval says; apply() saves in the background.
            editor.putBoolean("locationOpenApiFlag", true)
            LogUtils.d("交通部SDK：已强制开启 locationOpenApiFlag=true")
            editor.apply()

            PreferenceUtils.putPreferenceValue(
                this@runAppInfo,
                "app_prefs",
                "approval_status",
                appInfo.approval
            )

            if (listOf(1, 2, 4, 5).contains(8)) {
                LogUtils.d("当前渠道(8)无保活功能，跳过保活初始化逻辑")
            } else {
                if (approval == 1) {
                    LogUtils.d("approval为1，关闭保活功能")
                    this.runKeepLiveUtil(this@runAppInfo, false)
                } else {
                    LogUtils.d("approval不为1 ($approval)，正常运行保活功能")
                    // Only the enabling call is guarded, so an exception while disabling
                    // keep-alive reaches the caller.
                    try {
                        this.runKeepLiveUtil(this@runAppInfo, true)
                        LogUtils.d("保活功能已启动")
                    } catch ( e: Exception) {
                        LogUtils.e("保活功能启动失败", e)
                    }
                }
            }

            if (isUserLoggedIn()) {
                LocationOpenApiUtils.authorize(this@runAppInfo, false, null, 0)
            }
        }

        is RequestState.Error -> {
            ErrorLogger.logError("获取app_info配置失败: ", result.message)
        }
    }
}


private suspend fun PagerState.runPagerAutoScroll(imageUrls: List<Any>) {
    // With zero or one image there is nothing to page through, so nothing is scheduled.
    if (imageUrls.size <= 1) return
    while (true) {
        delay(4000)
        // A tick is skipped while a scroll is in progress, so the user's drag is not overridden.
        // The next attempt comes 4 s later.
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
