/*
 * Backs the waybill screen: it keeps per-tab counts and per-status paged lists as StateFlows, and
 * sends one-off UI events through a buffered channel. loadTabCounts fetches counts per status and
 * maps them onto tab indexes, with index 0 holding the total. loadWaybills pages one status at a
 * time. It guards against overlapping requests, merges and de-duplicates records, and tries to
 * start DriverLocationUploadService when a record has waybillStatus 200003. List state lives in a
 * map keyed by status code, so each tab's paging runs on its own.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.App
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.DictionaryLookup
import unnamed.ErrorResult
import unnamed.Success
import unnamed.WaybillRepository
import unnamed.logError
import unnamed.logWarning

/**
 * 运单页面 ViewModel
 */
class WaybillViewModel : ViewModel() {
    private val waybillRepository = WaybillRepository

    // Tab 数量统计
    private val _tabCounts = MutableStateFlow<Map<Int, Int>>(emptyMap())
    /**
     * Keys are tab indexes: 0 is the total, and 1..n follow the order of
     * DictionaryLookup.getWaybillStatusList().
     */
    val tabCounts: StateFlow<Map<Int, Int>> = _tabCounts.asStateFlow()

    // 每个 Tab 的列表状态
    private val _listStates = MutableStateFlow<Map<String, WaybillListState>>(emptyMap())
    /**
     * Keyed by status code string. An empty code sends no status filter to the repository.
     */
    val listStates: StateFlow<Map<String, WaybillListState>> = _listStates.asStateFlow()

    // UI 事件流
    private val _uiEvent = Channel<WaybillUiEvent>(Channel.BUFFERED)
    /**
     * With receiveAsFlow each event reaches only one collector. BUFFERED lets send return without
     * waiting for a collector until the buffer fills.
     */
    val uiEvent = _uiEvent.receiveAsFlow()

    // 获取指定状态的列表状态
    private fun getListState(statusCode: String): WaybillListState {
        // A status that has not been loaded yet gets a fresh default state, so its first load
        // starts from WaybillListState's defaults.
        return _listStates.value[statusCode] ?: WaybillListState()
    }

    // 更新指定状态的列表状态
    private fun updateListState(statusCode: String, state: WaybillListState) {
        // Adding one pair replaces only this status's entry inside an atomic update, so other tabs
        // keep their state.
        _listStates.update { it + (statusCode to state) }
    }

    /**
     * 检查司机认证状态
     */
    fun checkDriverIsAuth(onCertified: () -> Unit) {
        // The callback runs inside the coroutine, after the certification request completes.
        viewModelScope.launch {
            val result = waybillRepository.isCertified()
            when (result) {
                is Success -> {
                    val isCertified = result.data
                    if (isCertified) {
                        onCertified()
                    } else {
                        _uiEvent.send(WaybillUiEvent.ShowAuthDialog)
                    }
                }
                is ErrorResult -> {
                    // A null message falls back to the generic text. Any result that is neither
                    // Success nor ErrorResult gets the same text.
                    _uiEvent.send(WaybillUiEvent.ShowError(result.message ?: "网络请求失败"))
                }
                else -> {
                    _uiEvent.send(WaybillUiEvent.ShowError("网络请求失败"))
                }
            }
        }
    }

    /**
     * 加载各状态运单数量
     */
    fun loadTabCounts() {
        viewModelScope.launch {
            // All filters are sent empty, so the response is expected to cover every status.
            val params = mutableMapOf(
                "keys" to "",
                "limit" to "",
                "page" to "",
                "status" to ""
            )

            when (val result = waybillRepository.getWaybillCounts(params)) {
                is Success -> {
                    // 各状态数量统计
                    val rawCounts = result.data.associate { item ->
                        val statusKey = when (val status = item["status"]) {
                            is Number -> status.toLong().toString()
                            null -> ""
                            else -> status.toString()
                        }
                        // A non-numeric string, a missing value or any other type counts as 0.
                        val count = when (val cnt = item["statusNum"]) {
                            is Number -> cnt.toInt()
                            is String -> cnt.toIntOrNull() ?: 0
                            else -> 0
                        }
                        statusKey to count
                    }

                    // 构建 Tab 数量映射
                    val tabData = DictionaryLookup.getWaybillStatusList()
                    val counts = mutableMapOf<Int, Int>()

                    // "全部" Tab = 所有状态数量之和
                    val totalCount = rawCounts.values.sum()
                    counts[0] = totalCount

                    // 其他 Tab
                    tabData.forEachIndexed { index, dataItem ->
                        val count = rawCounts[dataItem.vcode.toString()] ?: 0
                        counts[index + 1] = count
                    }

                    // Merged into the existing map, so indexes absent from counts, such as ones
                    // set through updateTabCount, keep their values.
                    _tabCounts.update { it + counts }
                }
                is ErrorResult -> {
                    // On failure the counts are left unchanged and the UI is not told.
                    logWarning("获取运单数量失败: ", result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * 加载运单列表
     * @param statusCode 状态码
     * @param refresh 是否刷新（重置分页）
     * @param showRefreshIndicator 是否显示刷新指示器
     */
    fun loadWaybills(statusCode: String, refresh: Boolean = false, showRefreshIndicator: Boolean = false) {
        val currentState = getListState(statusCode)
        // Returns while this status has a request in flight. Refresh bypasses the hasMore check
        // but not the isLoading check.
        if (currentState.isLoading || (!refresh && !currentState.hasMore)) return

        // 加载参数
        val page = if (refresh) 1 else currentState.currentPage

        // 更新加载状态
        updateListState(statusCode, currentState.copy(
            isLoading = true,
            isRefreshing = refresh && showRefreshIndicator,
            currentPage = if (refresh) 1 else currentState.currentPage,
            hasMore = if (refresh) true else currentState.hasMore
        ))

        // isLoading was set synchronously before the launch, so a second call made right away
        // stops at the guard above.
        viewModelScope.launch {
            // 构建查询参数
            val params = mutableMapOf<String, Any>(
                "page" to page,
                "limit" to PAGE_SIZE
            )
            if (statusCode.isNotEmpty()) {
                params["status"] = statusCode
            }

            when (val result = waybillRepository.getWaybillList(params)) {
                is Success -> {
                    val data = result.data
                    val newWaybills = data.records ?: emptyList()
                    val totalCount = data.total
                    
                    // 检查是否有在运状态的运单，并尝试启动定位服务
                    newWaybills.firstOrNull { it.waybillStatus == 200003 }?.waybillId?.let { waybillId ->
                        LogUtils.d("运单列表检测到在运运单 (ID: $waybillId)，尝试启动定位服务")
                        // Only the first matching record starts the service. This happens on every
                        // successful load whose page contains one.
                        safeStartServices(waybillId)
                    }

                    // 合并数据（如果是刷新则替换，否则追加，并去重）
                    val updatedWaybills = if (refresh || page == 1) {
                        // Page 1 replaces the list even without refresh, as on the first load.
                        newWaybills
                    } else {
                        // currentState is the snapshot taken before launching. When appending,
                        // records with a null id and ids already listed are dropped.
                        val existingIds = currentState.waybills.mapNotNull { it.waybillId }.toSet()
                        currentState.waybills + newWaybills.filter { it.waybillId != null && it.waybillId !in existingIds }
                    }

                    // 如果是刷新操作，通知首页刷新
                    if (refresh) {
                        // Set only after a successful refresh, never on failure.
                        MainBottomNavFragment.forceRefreshHome = true
                    }

                    // 计算下一页和是否有更多
                    val nextPage = if (newWaybills.isNotEmpty()) page + 1 else page
                    val hasMoreByCount = newWaybills.size >= PAGE_SIZE

                    updateListState(statusCode, WaybillListState(
                        waybills = updatedWaybills,
                        currentPage = nextPage,
                        hasMore = hasMoreByCount,
                        isLoading = false,
                        isRefreshing = false,
                        totalCount = totalCount
                    ))
                }
                is ErrorResult -> {
                    // Re-reads the live state so that only the flags are cleared. The page and
                    // list stay as they were, so a retry asks for the same page.
                    updateListState(statusCode, getListState(statusCode).copy(
                        isLoading = false,
                        isRefreshing = false
                    ))
                    _uiEvent.send(WaybillUiEvent.ShowError(result.message ?: "获取运单列表失败"))
                    logError("请求失败: ", result.message)
                }

                else -> {
                    // Other result types clear the flags without sending any event.
                    updateListState(statusCode, getListState(statusCode).copy(
                        isLoading = false,
                        isRefreshing = false
                    ))
                }
            }
        }
    }

    /**
     * 安全启动服务：防止后台限制异常导致 App 崩溃
     */
    private fun safeStartServices(waybillId: Int) {
        // 启动轨迹上报服务
        val intent = Intent(App.appContext, DriverLocationUploadService::class.java)
        // The waybill id goes in as an Int extra under the key "FILE_NAME".
        intent.putExtra("FILE_NAME", waybillId)
        try {
            // startService can throw when the app is in the background. Catching Throwable keeps
            // the failure from propagating out of the list-loading coroutine.
            App.appContext.startService(intent)
        } catch (e: Throwable) {
            if (BuglyManager.isBackgroundServiceStartException(e)) {
                logWarning("系统后台限制启动服务，已静默拦截: ", e.message)
            } else {
                LogUtils.e("安全启动服务失败: ${e.message}", e)
            }
        }
    }

    /**
     * 更新 Tab 数量
     */
    fun updateTabCount(tabIndex: Int, count: Int) {
        // Overwrites one index only. A later loadTabCounts replaces it again.
        _tabCounts.update { it + (tabIndex to count) }
    }

    companion object {
        /**
         * Used both as the request limit and as the full-page threshold for hasMore.
         */
        private const val PAGE_SIZE = 10
    }
}
