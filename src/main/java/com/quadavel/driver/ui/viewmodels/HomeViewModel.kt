/*
 * Drives the home screen through a StateFlow of HomeUiState for what is shown and a SharedFlow of
 * HomeUiEvent for one-off dialogs and errors. initialize first fills the pending count and waybill
 * list from SharedPreferences, so the screen has data before any request, and then loads carousel
 * and notice items and the customer phone. refresh replaces those cached values from the server
 * and writes them back; a cooldown, checked against a stored last-fetch time, limits how often the
 * waybill list is requested. The two certification checks send their answer either to a callback
 * or to the auth dialog event. All requests run in viewModelScope and are cancelled with the
 * ViewModel.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.ConfigStore
import unnamed.ErrorResult
import unnamed.MessageRepository
import unnamed.PreferenceUtils
import unnamed.Success
import unnamed.UserRepository
import unnamed.WaybillApiProvider
import unnamed.WaybillDto
import unnamed.requestApi

/**
 * The cache keys all live in the HOME_PREFS store.
 */
private const val KEY_HOME_PENDING_COUNT_CACHE = "home_pending_order_count_cache"

private const val KEY_HOME_WAYBILL_CACHE = "home_waybill_list_cache"

/**
 * Read in refresh with a 30_000 ms default; nothing in this file writes it.
 */
private const val KEY_HOME_WAYBILL_COOLDOWN = "home_waybill_cooldown_duration"

private const val KEY_HOME_WAYBILL_FETCH_TIME = "home_waybill_last_fetch_time"

private const val HOME_PREFS = "app_prefs"

class HomeViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped; with a slow collector,
     * emit suspends.
     */
    private val _uiEvent = MutableSharedFlow<HomeUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Serialises the cached waybill list to JSON and back.
     */
    private val gson = Gson()

    /**
     * 首次进入：先显示缓存的待处理数和运单列表，再加载轮播、公告和客服电话
     */
    fun initialize() {
        val context = App.appContext
        // The casts assume the stored values have the same types as the defaults, Int and String.
        val cachedCount = PreferenceUtils.getPreferenceValue(context, HOME_PREFS, KEY_HOME_PENDING_COUNT_CACHE, 0) as Int
        val cachedJson = PreferenceUtils.getPreferenceValue(context, HOME_PREFS, KEY_HOME_WAYBILL_CACHE, "") as String
        // An empty string means nothing is cached yet; the TypeToken keeps the element type so
        // that Gson can build WaybillDto items.
        val cachedList: List<WaybillDto> = if (cachedJson.isEmpty()) emptyList() else
            gson.fromJson(cachedJson, object : TypeToken<List<WaybillDto>>() {}.type)
        _uiState.update { it.copy(pendingOrderCount = cachedCount, waybillList = cachedList) }
        viewModelScope.launch {
            // 轮播图 type 1，公告 type 2
            for (type in listOf("1", "2")) {
                // Only the first page of up to 10 items is fetched for each type.
                val params = mapOf<String, Any>("page" to 1, "limit" to 10, "type" to type)
                when (val result = requestApi { MessageRepository.apiService.value.findPage(params) }) {
                    is Success -> {
                        // The page body may carry its items under list, records or rows; the first
                        // non-null one is used, otherwise an empty list.
                        val items = result.data.list ?: result.data.records ?: result.data.rows ?: emptyList()
                        // A failed request leaves that list as it was and does not stop the other
                        // type from loading.
                        _uiState.update { if (type == "1") it.copy(carousels = items) else it.copy(notifications = items) }
                    }
                    is ErrorResult -> LogUtils.w("首页资讯加载失败: ${result.message}")
                    else -> {}
                }
            }
            // 客服电话取配置 KFDH，配置未加载时先请求一次
            if (ConfigStore.configs == null) {
                // Stored in ConfigStore so later calls skip this request; on failure it stays null
                // and the phone lookup below still runs.
                val result = requestApi { ApiClients.commonApiService().getAppConfig() }
                if (result is Success) ConfigStore.configs = result.data
            }
            _uiState.update { it.copy(customerPhone = ConfigStore.get("KFDH")) }
        }
    }

    /**
     * 刷新待处理运单数和最新运单。非强制刷新时，冷却期内不重复请求运单列表
     */
    fun refresh(force: Boolean = false) {
        val context = App.appContext
        viewModelScope.launch {
            // The count is fetched on every call, even during the cooldown, which only guards the
            // list request.
            when (val result = requestApi { WaybillApiProvider.getApiService().getDriverWaybillListNum(emptyMap()) }) {
                is Success -> {
                    // 待处理 = 待接单（200001）的运单数
                    val count = result.data.filter { it["status"]?.toString() == "200001" }
                        .sumOf { (it["statusNum"] as? Number)?.toInt() ?: it["statusNum"]?.toString()?.toIntOrNull() ?: 0 }
                    // statusNum may arrive as a number or as text, and unparseable values count as
                    // 0; e.g. matching entries with 2 and "3" give 5.
                    _uiState.update { it.copy(pendingOrderCount = count) }
                    // Cached so that initialize can show it before the next request completes.
                    PreferenceUtils.putPreferenceValue(context, HOME_PREFS, KEY_HOME_PENDING_COUNT_CACHE, count)
                }
                is ErrorResult -> LogUtils.w("待处理运单数加载失败: ${result.message}")
                else -> {}
            }

            val now = System.currentTimeMillis()
            // lastFetch defaults to 0, so the first run always passes the cooldown check.
            val lastFetch = PreferenceUtils.getPreferenceValue(context, HOME_PREFS, KEY_HOME_WAYBILL_FETCH_TIME, 0L) as Long
            val cooldown = PreferenceUtils.getPreferenceValue(context, HOME_PREFS, KEY_HOME_WAYBILL_COOLDOWN, 30_000L) as Long
            // For example, with a last fetch 10 s ago and a 30 s cooldown, this returns without
            // loading unless force is true.
            if (!force && now - lastFetch < cooldown) return@launch

            // The spinner shows only when the list is empty, so a cached list stays visible while
            // it reloads.
            _uiState.update { it.copy(isLoading = it.waybillList.isEmpty()) }
            val params = mapOf<String, Any>("page" to 1, "limit" to 10)
            // Any result other than Success or ErrorResult clears the list.
            when (val result = requestApi { WaybillApiProvider.getApiService().getDriverWaybillList(params) }) {
                is Success -> {
                    val list = result.data.records ?: emptyList()
                    _uiState.update { it.copy(waybillList = list, isLoading = false) }
                    PreferenceUtils.putPreferenceValue(context, HOME_PREFS, KEY_HOME_WAYBILL_CACHE, gson.toJson(list))
                    // The fetch time is saved only on success, using the time taken before the
                    // request, so a failure starts no cooldown.
                    PreferenceUtils.putPreferenceValue(context, HOME_PREFS, KEY_HOME_WAYBILL_FETCH_TIME, now)
                }
                is ErrorResult -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.emit(HomeUiEvent.ShowError(result.message))
                }
                else -> _uiState.update { it.copy(waybillList = emptyList(), isLoading = false) }
            }
        }
    }

    /**
     * 查询司机认证状态：待认证（100001）弹出实名弹窗，其余调用 onPassed。
     * syncLocation 为 true 时同时查询在运运单，有在运运单时显示定位上报中
     */
    fun checkCertification(syncLocation: Boolean = false, onPassed: () -> Unit = {}) {
        viewModelScope.launch {
            if (syncLocation) {
                // The reporting flag changes only on success; a failure keeps its previous value.
                val result = requestApi { WaybillApiProvider.getApiService().getNumOfWaybill() }
                if (result is Success) _uiState.update { it.copy(isLocationReporting = result.data > 0) }
            }
            // Runs after the waybill lookup finishes, whether or not that lookup succeeded.
            when (val result = UserRepository.getDriverCert()) {
                is Success -> {
                    // Any other authStatus counts as passed.
                    if (result.data.authStatus == 100001) {
                        _uiEvent.emit(HomeUiEvent.ShowAuthDialog)
                    } else {
                        onPassed()
                    }
                }
                is ErrorResult -> _uiEvent.emit(HomeUiEvent.ShowError(result.message))
                else -> {}
            }
        }
    }

    /**
     * 接单前确认司机已认证，未认证时弹出实名弹窗
     */
    fun checkDriverIsAuth(onCertified: () -> Unit) {
        viewModelScope.launch {
            // onCertified runs only when the result is true; a false result shows the auth dialog
            // and an error shows its message.
            when (val result = requestApi { WaybillApiProvider.getApiService().driverIsAuth() }) {
                is Success -> if (result.data) onCertified() else _uiEvent.emit(HomeUiEvent.ShowAuthDialog)
                is ErrorResult -> _uiEvent.emit(HomeUiEvent.ShowError(result.message))
                else -> {}
            }
        }
    }
}
