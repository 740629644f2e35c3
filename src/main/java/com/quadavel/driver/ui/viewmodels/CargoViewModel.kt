/*
 * Runs the loading/unloading form for one waybill, keeping every screen value in one immutable
 * CargoUiState in _uiState and sending one-off toasts and dialogs through the buffered _uiEvent
 * channel. initData runs first: it sets cargoType and waybillId, restores a draft from the
 * "cargo_temp_data" preferences, then launches the detail fetch, the goods fetch and a location
 * retry loop, each of which writes into the state when it finishes. Quantity edits and image
 * uploads or removals update the state and are saved at once under keys prefixed with waybillId.
 * submit checks connectivity, location providers and permissions, then cleans and validates the
 * quantities and images before calling submitCargo. A successful submitLoading or submitUnloading
 * goes through handleSubmitSuccess, which clears the draft and starts DriverLocationUploadService.
 */
package com.quadavel.driver.ui.viewmodels

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocationClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quadavel.driver.App
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import com.quadavel.driver.utils.BuglyManager
import com.quadavel.driver.utils.LogUtils
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApiResult
import unnamed.DetailDto
import unnamed.ApiClient
import unnamed.ImagePicker
import unnamed.ImagePickerConfig
import unnamed.LocationFallback
import unnamed.LocationInfo
import unnamed.LocationMode
import unnamed.LocationSdkHelper
import unnamed.PreferenceUtils
import unnamed.ResourceFileVo
import unnamed.WayBillGoodsDto
import unnamed.WaybillLoadingReqVo
import unnamed.WaybillRepository

/**
 * Serves one waybill at a time: cargoType and waybillId are set by initData and used in every
 * cache key and repository call, so calling initData again switches the instance to another
 * waybill.
 */
class CargoViewModel : ViewModel() {

    companion object {
        /** The transport-ministry SDK threw on start (LocationSdkHelper.startLocation); only logged. */
        fun onLocationStartFailed(code: String, msg: String) {
            LogUtils.e("LocationOpenApi.start: $code, $msg")
        }
    }

    private val waybillRepository = WaybillRepository
    private val fileRepository = ApiClient

    /**
     * 1 selects the loading wording, upload category and receipt name; any other value is treated
     * as unloading everywhere in this class.
     */
    var cargoType: Int = 1
    /**
     * Must be set by initData before any fetch or cache method runs, because it is both the
     * request id and the prefix of every cache key.
     */
    var waybillId: String = ""

    /**
     * Every write goes through update with copy, so collectors always see a whole snapshot; it is
     * internal rather than private so other code in the module can also write it.
     */
    internal val _uiState = MutableStateFlow(CargoUiState())
    val uiState: StateFlow<CargoUiState> = _uiState.asStateFlow()

    /**
     * BUFFERED lets trySend succeed from non-suspending code before anyone collects, up to the
     * buffer size; when the buffer is full, trySend fails and the event is dropped.
     */
    private val _uiEvent = Channel<CargoUiEvent>(Channel.BUFFERED)

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split the
     * events between them instead of both seeing each one.
     */
    val uiEvent: Flow<CargoUiEvent> = _uiEvent.receiveAsFlow()

    /**
     * Launched in viewModelScope, so the collection is cancelled only when the ViewModel is
     * cleared.
     */
    init {
        // 监听全局定位结果广播
        viewModelScope.launch {
            // This collector lives as long as the ViewModel. Every location result emitted on
            // locationEvents reaches LocationCollector, even when polling is stopped.
            LocationFallback.locationEvents.collect(LocationCollector(this@CargoViewModel))
        }
    }

    /**
     * Kept so that startLocationPolling can replace a running loop and stopLocationPolling can
     * cancel it.
     */
    private var locationPollingJob: Job? = null
    /**
     * Wall-clock milliseconds of the last updateLocationState call; it stays 0 until any location,
     * including the last-known fallback, has been applied.
     */
    var lastLocationTime: Long = 0
        internal set

    /**
     * Cancelling first means repeated calls leave a single loop running. The location returned by
     * each request is discarded here, so this loop only changes the screen through whatever
     * LocationFallback emits on locationEvents.
     */
    fun startLocationPolling() {
        locationPollingJob?.cancel()
        locationPollingJob = viewModelScope.launch {
            while (true) {
                // CONCURRENT mode is used on every poll, unlike updateLocation, which steps
                // through several modes.
                LocationFallback.getLocationWithTimeout(App.instance, LocationMode.CONCURRENT)
                // The 30 s wait starts after each request returns, so the real period is 30 s plus
                // the request time.
                delay(30000)
            }
        }
    }

    fun stopLocationPolling() {
        locationPollingJob?.cancel()
        locationPollingJob = null
    }

    /**
     * Keys every draft entry by waybill so drafts for different waybills do not collide in the
     * shared file; for example, id "W1" and suffix "inputs" give "W1_inputs".
     */
    private fun cacheKey(suffix: String): String = "${waybillId}_$suffix"

    /**
     * Order matters here. The id must be set before restoreFromCache builds its keys, and the
     * restore must run before fetchGoodsDetails so the fetch can keep the restored quantities. The
     * waybill number is kept only in state and is never cached.
     */
    fun initData(cargoType: Int, id: String, num: String) {
        this.cargoType = cargoType
        this.waybillId = id
        _uiState.update { it.copy(waybillNum = num) }

        // 1. 首先尝试从本地缓存加载详情、货物、单位和图片数据
        restoreFromCache()

        // 2. 初始化时间并获取数据
        val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE).format(Date())
        // The cargo time is always reset to now, to the minute, even when a draft was restored,
        // and the new value overwrites the cached one.
        _uiState.update { it.copy(cargoTime = timeStr) }
        saveCargoTimeToCache(timeStr)

        // Recomputes the total from the restored quantities right away, before any network result
        // arrives.
        calculateTotal()
        // These three calls each launch their own coroutine, so the detail, the goods and the
        // location may arrive in any order.
        fetchWaybillDetails()
        fetchGoodsDetails()
        updateLocation()
    }

    /**
     * Adds up every quantity string, counting blank or unparsable entries as zero. For example,
     * ["1.50", "", "2"] sums to 3.50 and strips to "3.5", while ["10", "20"] sums to 30, strips to
     * 3E+1, and toPlainString prints "30".
     */
    private fun calculateTotal() {
        val total = uiState.value.inputQuantities.sumOf {
            it.toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
        // Zero is handled on its own so a sum like 0.00 is always shown as "0", not "0.00".
        val cleanTotal = if (total.signum() == 0) BigDecimal.ZERO.setScale(0) else total.stripTrailingZeros()
        _uiState.update { it.copy(totalLoadAmount = cleanTotal.toPlainString()) }
    }

    /**
     * On success the detail is stored and cached, and on error a toast is shown; an Empty result
     * leaves the state and cache unchanged.
     */
    private fun fetchWaybillDetails() {
        viewModelScope.launch {
            val result = waybillRepository.getWaybillDetail(waybillId)
            if (result is ApiResult.Success) {
                _uiState.update { it.copy(detailBean = result.data) }
                saveDetailToCache(result.data) // 保存详情到本地
            }
            // The error path does not retry and does not touch the restored detail, so a cached
            // detail stays visible.
            if (result is ApiResult.Error) {
                sendToast("获取运单详情失败: ${result.message}")
            }
        }
    }

    /**
     * Keeps at most the first three goods, which matches the three per-item quantity checks in
     * submit. A failed request is retried once after 1 s; the isRetry flag stops any further
     * retries, and an Empty result does nothing.
     */
    private fun fetchGoodsDetails(isRetry: Boolean = false) {
        viewModelScope.launch {
            val result = waybillRepository.getWaybillGoods(waybillId)
            if (result is ApiResult.Success) {
                // 取前3个数据并更新数量列表
                val goods = result.data.take(3)

                // 统计出现最多的 unitName
                val unitNames = goods.mapNotNull { it.unitName }
                // Counts the units named by the kept goods. For example, units kg, kg and 吨 give
                // kg=2 and 吨=1.
                val unitStats = unitNames.groupingBy { it }.eachCount()
                val maxOccurrence = unitStats.values.maxOrNull() ?: 0
                val mostFrequentUnits = unitStats.filter { it.value == maxOccurrence }.keys

                // With no goods the unit falls back to "吨". One clear winner is used as is. A tie
                // uses the first item's unit; for example, kg and 吨 once each give kg. If every
                // unitName is null, the stats are empty, no unit wins, and the first item's null
                // unit falls back to "吨".
                val newUnit = if (goods.isEmpty()) {
                    "吨"
                } else if (mostFrequentUnits.size == 1) {
                    mostFrequentUnits.first()
                } else {
                    goods.firstOrNull()?.unitName ?: "吨"
                }

                // 保留已恢复的数量值，仅在数量列表为空、全部未填写或数量不足时重新生成
                val currentQuantities = uiState.value.inputQuantities
                // The restored list is kept only if it is non-empty, has at least one filled entry
                // and has at least as many entries as there are goods. Otherwise it is rebuilt to
                // max(goods, 1) entries, copying values by index. For example, ["5"] with two
                // goods becomes ["5", ""], and zero goods still give one empty field.
                val newQuantities = if (currentQuantities.isNotEmpty() &&
                    currentQuantities.any { it.isNotEmpty() } &&
                    currentQuantities.size >= goods.size
                ) {
                    currentQuantities
                } else {
                    List(maxOf(goods.size, 1)) { index -> currentQuantities.getOrElse(index) { "" } }
                }

                _uiState.update { it.copy(
                    goodsList = goods,
                    totalLoadUnit = newUnit,
                    inputQuantities = newQuantities
                )}
                // Needed because the quantity list may have just been rebuilt or resized.
                calculateTotal()
                
                // 保存货物信息到本地
                saveGoodsToCache(goods, newUnit)

            } else if (result is ApiResult.Error) {
                // The retry starts a new coroutine from inside this one, so the second request
                // runs about a second later and a second failure is only logged.
                if (!isRetry) {
                    LogUtils.w("获取货物信息失败，1秒后重试: ${result.message}")
                    delay(1000)
                    fetchGoodsDetails(isRetry = true)
                } else {
                    LogUtils.e("获取货物信息重试失败: ${result.message}")
                }
            }
        }
    }

    /**
     * Cleans the input without canonicalizing, so a partial value such as "3." survives while the
     * user types. An index outside the current list is ignored, and nothing is saved in that case.
     * Each accepted change recomputes the total and rewrites the cached inputs.
     */
    fun onQuantityChanged(index: Int, value: String) {
        val sanitizedValue = sanitizeQuantityInput(value)
        val newList = uiState.value.inputQuantities.toMutableList()
        if (index in newList.indices) {
            newList[index] = sanitizedValue
            _uiState.update { it.copy(inputQuantities = newList) }
            calculateTotal()
            saveQuantitiesToCache()          // 自动保存输入框数据
        }
    }

    fun processAndUploadImage(uri: Uri, isSceneImage: Boolean) {
        val application = App.instance
        // 强制实时读取最新的水印总开关偏好！
        val watermarkSwitch = PreferenceUtils.getPreferenceValue(application, "app_prefs", "watermark", true) as Boolean
        // Only scene photos can get a watermark; receipt photos never do, whatever the setting.
        val isAddWatermark = isSceneImage && watermarkSwitch
        
        LogUtils.d("processAndUploadImage: isSceneImage=$isSceneImage, watermarkSwitch=$watermarkSwitch, isAddWatermark=$isAddWatermark")
        
        // The watermark text is the last known street address, which stays empty until a location
        // with a usable address has been applied.
        val watermarkText = if (isAddWatermark) uiState.value.watermarkAddress else ""

        val config = ImagePickerConfig(
            watermarkEnabled = isAddWatermark,
            compressionEnabled = true,
            compressionQuality = 3.0f,
            compressionMaxKB = 2.0f,
            watermarkBrand = watermarkText
        )
        // Built per call so that each image uses the watermark settings read just above.
        val fileManager = ImagePicker(application, config)
        // isLoading also makes submit return early until uploadFile clears it when an upload
        // result arrives.
        _uiState.update { it.copy(isLoading = true) }
        // The image work is moved off the main thread to the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            processAndUploadImageTask(fileManager, uri, isSceneImage)
        }
    }

    /**
     * The network call runs on whatever dispatcher the caller uses; all state changes are switched
     * to Main. On success the returned file record is appended to the scene or receipt list and
     * both lists are re-cached. On error a toast is shown. isLoading is cleared for every outcome,
     * including Empty, which adds nothing.
     */
    internal suspend fun uploadFile(
        file: File,
        isSceneImage: Boolean
    ) {
        // The upload category depends only on cargoType: 1 means loading photos, anything else
        // means unloading photos.
        val category = if (cargoType == 1) "装货照片" else "卸货照片"
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Sent as a single multipart part named "file", keeping the file's own name.
        val part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val result = fileRepository.uploadFile(category, part)

        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(isLoading = false) }
            if (result is ApiResult.Success) {
                _uiState.update {
                    if (isSceneImage) {
                        it.copy(sceneImages = it.sceneImages + result.data)
                    } else it.copy(receiptImages = it.receiptImages + result.data)
                }
                saveImagesToCache() // 更新缓存
            } else if (result is ApiResult.Error) {
                sendToast("上传失败: ${result.message}")
            }
        }
    }

    /**
     * If the waybill detail is loaded, the location SDK is started with it before the submit
     * request, whatever the submit result turns out to be. With no detail loaded, the SDK is
     * skipped and the submit still goes ahead.
     */
    internal suspend fun submitLoading(bean: WaybillLoadingReqVo) {
        // 启动定位服务
        uiState.value.detailBean?.let { detail ->
            LocationSdkHelper.isStartSuccess = false
            // isStartSuccess is reset just before this call; the callback here only logs the code
            // and message.
            LocationSdkHelper.startLocation(
                App.instance,
                detail,
                { code: String, msg: String -> LogUtils.d("LocationOpenApiUtils.start: $code, $msg") },
                0
            )
        }
        val result = waybillRepository.submitLoading(bean)
        // Success and ApiEmpty are handled identically. Both count as a successful submit and
        // start the upload service with the waybill's id, which names its buffer file.
        if (result is ApiResult.Success) {
            handleSubmitSuccess("装货信息提交成功")
            val appContext = App.instance
            val intent = Intent(appContext, DriverLocationUploadService::class.java).apply {
                putExtra("FILE_NAME", bean.waybillId)
            }
            startLocationService(intent)

        }
        if (result is ApiResult.Empty) {
            handleSubmitSuccess("装货信息提交成功")
            val appContext = App.instance
            val intent = Intent(appContext, DriverLocationUploadService::class.java).apply {
                putExtra("FILE_NAME", bean.waybillId)
            }
            startLocationService(intent)
        }
        // On failure only isLoading is cleared and a toast is shown; the draft cache stays, so the
        // user can retry with the same data.
        if (result is ApiResult.Error) {
            _uiState.update { it.copy(isLoading = false) }
            sendToast("提交失败: ${result.message}")
        }
    }

    /**
     * Unlike loading, a successful unloading also stops the SDK tasks through
     * handleSubmitSuccess(stopSdk = true). It starts the upload service with FILE_NAME set to the
     * Int -1 instead of a waybill id.
     */
    internal suspend fun submitUnloading(bean: WaybillLoadingReqVo) {
        val result = waybillRepository.submitUnloading(bean)
        if (result is ApiResult.Success) {
            handleSubmitSuccess("卸货信息提交成功", true)
            val appContext = App.instance
            val intent = Intent(appContext, DriverLocationUploadService::class.java).apply {
                putExtra("FILE_NAME", -1)
            }
            startLocationService(intent)
        }

        if (result is ApiResult.Empty) {
            handleSubmitSuccess("卸货信息提交成功", true)
            val appContext = App.instance
            val intent = Intent(appContext, DriverLocationUploadService::class.java).apply {
                putExtra("FILE_NAME", -1)
            }
            startLocationService(intent)
        }
        if (result is ApiResult.Error) {
            _uiState.update { it.copy(isLoading = false) }
            sendToast("提交失败: ${result.message}")
        }
    }

    /**
     * The steps run in a fixed order: toast, clear isLoading, refresh a tab chosen by cargoType,
     * optionally stop the SDK, clear the draft, then send SubmitSuccess.
     */
    private fun handleSubmitSuccess(message: String, stopSdk: Boolean = false) {
        sendToast(message)

        _uiState.update { it.copy(isLoading = false) }

        // The argument depends only on cargoType, so loading and unloading refresh different tabs.
        MainBottomNavFragment.triggerRefresh(if (cargoType == 1) 3 else 4)
        
        if (stopSdk) {
            uiState.value.detailBean?.let { detail ->
                LocationSdkHelper.isStopSuccess = false
                LocationSdkHelper.stopTasks(0, App.instance, "", detail)
            }
        }
        // The draft is cleared before SubmitSuccess is sent, so a screen reacting to the event
        // finds no draft left for this waybill.
        clearCache() // 清除对应缓存数据！
        // Uses trySend, so if the event buffer is full this event is dropped like any other.
        _uiEvent.trySend(CargoUiEvent.SubmitSuccess) // 触发提交成功事件
    }

    /**
     * The gates run in order: the loading guard, then network, location providers, permissions,
     * goods, quantities and images. Each failed gate sends exactly one dialog event or toast and
     * returns.
     */
    fun submit() {
        // Blocks a second submit while an upload or a submit is still in flight.
        if (uiState.value.isLoading) return

        val appContext = App.instance
        // 1. Check network
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, capabilities are null and the check below reports not connected.
        // Only the transport type is checked, not whether the network actually reaches the
        // internet.
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network)
        val isConnected = capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false

        if (!isConnected) {
            _uiEvent.trySend(CargoUiEvent.ShowNetworkDialog)
            return
        }

        // 2. Check GPS
        val lm = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Either the GPS provider or the network provider being enabled is enough to pass this
        // gate.
        if (!gpsEnabled && !networkEnabled) {
            _uiEvent.trySend(CargoUiEvent.ShowGpsDialog)
            return
        }

        // 3. Check location permissions
        val fineLocPermission = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocPermission = ContextCompat.checkSelfPermission(
            appContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Both the fine and the coarse permission must be granted; missing either one shows the
        // same dialog.
        if (!fineLocPermission || !coarseLocPermission) {
            _uiEvent.trySend(CargoUiEvent.ShowLocationPermissionDialog)
            return
        }

        // Canonicalizes the quantities and writes them back when they changed; for example,
        // "003.50" becomes "3.5" and "5." becomes "5".
        val quantities = sanitizeQuantitiesBeforeSubmit()
        val state = uiState.value

        // Without goods the per-item checks below would pass trivially, so submit waits until the
        // goods have loaded or been restored.
        if (state.goodsList.isEmpty()) {
            sendToast("货物信息尚未加载，请稍后重试", true)
            return
        }
        val typeName = if (cargoType == 1) "装货" else "卸货"

        // 1. Quantity validation
        val goods0 = state.goodsList.getOrNull(0)
        // Each of the at most three goods needs a non-empty quantity; "0" counts as filled and
        // passes.
        val qty0 = quantities.getOrNull(0) ?: ""
        if (qty0.isEmpty() && goods0 != null) {
            sendToast("请填写${typeName}数量：${goods0.goodsName}！", true)
            return
        }
        val goods1 = state.goodsList.getOrNull(1)
        val qty1 = quantities.getOrNull(1) ?: ""
        if (qty1.isEmpty() && goods1 != null) {
            sendToast("请填写${typeName}数量：${goods1.goodsName}！", true)
            return
        }
        val goods2 = state.goodsList.getOrNull(2)
        val qty2 = quantities.getOrNull(2) ?: ""
        if (qty2.isEmpty() && goods2 != null) {
            sendToast("请填写${typeName}数量：${goods2.goodsName}！", true)
            return
        }

        // After sanitizing, entries hold only digits and at most one point, so this check rarely
        // fails. The return inside forEach is a non-local return from submit, because forEach is
        // inline.
        if (quantities.isNotEmpty()) {
            quantities.forEach { qty ->
                if (qty.isNotEmpty() && qty.toBigDecimalOrNull() == null) {
                    sendToast("请输入正确的数量", true)
                    return
                }
            }
        }

        // 2. Images validation
        val validSceneImages = state.sceneImages.filter { !it.url.isNullOrBlank() }
        // Entries with a null or blank url are dropped. If any were dropped, the state and cache
        // are rewritten below so the screen matches what will be sent.
        val validReceiptImages = state.receiptImages.filter { !it.url.isNullOrBlank() }
        
        // 如果过滤掉了无效的图片，同步更新 UI 与本地缓存兜底，确保界面与 UI 状态的一致性
        if (validSceneImages.size != state.sceneImages.size || validReceiptImages.size != state.receiptImages.size) {
            _uiState.update { 
                it.copy(
                    sceneImages = validSceneImages, 
                    receiptImages = validReceiptImages
                ) 
            }
            saveImagesToCache()
        }

        // At least one valid scene photo and one valid receipt photo are required.
        if (validSceneImages.isEmpty()) {
            sendToast("请选择${typeName}照片并确保上传成功！", true)
            return
        }

        // The receipt wording follows cargoType: a shipping note for loading, a signed receipt for
        // unloading.
        val receiptTypeName = if (cargoType == 1) "发货单" else "签收单"
        if (validReceiptImages.isEmpty()) {
            sendToast("请选择${receiptTypeName}照片并确保上传成功！", true)
            return
        }

        // The lists passed on are the filtered and canonicalized copies built above, not a later
        // re-read of the state.
        viewModelScope.launch {
            submitCargo(appContext, validSceneImages, validReceiptImages, quantities)
        }
    }

    /**
     * An out-of-range index or the wrong list leaves the state unchanged, but the images are
     * re-cached anyway.
     */
    fun removeImage(index: Int, isSceneImage: Boolean) {
        _uiState.update {
            if (isSceneImage && index in it.sceneImages.indices) {
                val newList = it.sceneImages.toMutableList()
                newList.removeAt(index)
                it.copy(sceneImages = newList)
            } else if (!isSceneImage && index in it.receiptImages.indices) {
                val newList = it.receiptImages.toMutableList()
                newList.removeAt(index)
                it.copy(receiptImages = newList)
            } else it
        }
        saveImagesToCache() // 更新缓存
    }

    internal fun sendToast(message: String, long: Boolean = false) {
        // trySend never suspends; when the buffer is full, the toast is dropped.
        _uiEvent.trySend(CargoUiEvent.ShowToast(message, long))
    }

    /**
     * Repeats until a location succeeds or the scope is cancelled. Attempt 0 uses AMAP_ONLY,
     * attempt 1 uses NATIVE_ONLY, and every later attempt uses CONCURRENT. A null result counts as
     * a failure.
     */
    fun updateLocation() {
        viewModelScope.launch {
            _uiState.update { it.copy(submitAddress = "正在获取位置...") }
            val context = App.instance
            var retryCount = 0
            // Makes the privacy re-consent run at most once per call, so a lasting privacy error
            // cannot loop without delay.
            var hasHandledPrivacy = false
            
            while (isActive) {
                val currentMode = when (retryCount) {
                    0 -> LocationMode.AMAP_ONLY
                    1 -> LocationMode.NATIVE_ONLY
                    else -> LocationMode.CONCURRENT
                }
                LogUtils.d("开始获取位置 (Retry: $retryCount, Mode: $currentMode)")
                
                val result = LocationFallback.getLocationWithTimeout(context, currentMode)

                if (result != null) {
                    val errorInfo = result.errorMessage.orEmpty()
                    // 检查是否有错误信息
                    if (result.failed) {
                        // Matches the privacy error by its text. continue skips both retryCount++
                        // and the delay, so the same AMAP_ONLY attempt is repeated at once after
                        // consent is updated.
                        if (!hasHandledPrivacy && (errorInfo.contains("updatePrivacyShow") || errorInfo.contains("隐私合规"))) {
                            LogUtils.d("检测到高德缺少隐私合规授权，立即触发保底逻辑重新授权...")
                            AMapLocationClient.updatePrivacyShow(context, true, true)
                            AMapLocationClient.updatePrivacyAgree(context, true)
                            hasHandledPrivacy = true
                            continue // 不 delay，直接进行下一次重试
                        }
                        
                        // 获取位置返回错误结果
                        LogUtils.e("获取位置返回错误结果: $errorInfo")
                    } else {
                        // 成功拿到位置
                        updateLocationState(result)
                        // Leaves the whole coroutine, which ends the retry loop.
                        return@launch // 成功，退出循环
                    }
                }

                // 失败后 2 秒后重试
                retryCount++
                
                // 如果还没有任何定位结果，先用历史成功定位兜底显示
                if (_uiState.value.latitude == 0.0) {
                    // Applied only while no coordinates have been set yet, which is tested as
                    // latitude exactly 0.0. Once applied, the loop still keeps trying for a fresh
                    // fix.
                    val fallback = LocationFallback.getLastKnownLocation(context)
                    if (fallback != null) {
                        LogUtils.w("异步定位失败，使用历史成功定位兜底显示: ${fallback.latitude}, ${fallback.longitude}")
                        updateLocationState(fallback)
                    }
                }
                
                // 更新重试时的显示文本
                val displayText = if (_uiState.value.latitude != 0.0 && _uiState.value.longitude != 0.0) {
                    // With an address, the retry count is appended to the current submitAddress;
                    // for example, "A" on retry 2 becomes "A (正在重试2...)". Without an address,
                    // longitude is printed before latitude to six decimals.
                    if (_uiState.value.submitAddress.isNotEmpty()) {
                        "${_uiState.value.submitAddress} (正在重试$retryCount...)"
                    } else {
                        "经纬度: %.6f, %.6f (正在重试$retryCount...)".format(_uiState.value.longitude, _uiState.value.latitude)
                    }
                } else {
                    "获取位置失败，正在重试($retryCount)..."
                }
                _uiState.update { it.copy(submitAddress = displayText) }

                // Failed attempts are spaced 2 s apart; only the privacy case above skips this
                // wait.
                delay(2000)
            }
        }
    }

    /**
     * Example with address "A", longitude 120.1 and latitude 30.2: submitAddress becomes "A
     * (120.100000, 30.200000)", locationAddress becomes "A" and watermarkAddress becomes "A". With
     * an unknown address, submitAddress is "(120.100000, 30.200000)", locationAddress is "经纬度:
     * 120.100000, 30.200000" and the watermark is empty.
     */
    internal fun updateLocationState(locationInfo: LocationInfo) {
        val address = locationInfo.address
        // An empty address, the literal text "null" and the unknown-location placeholder are all
        // treated as having no usable address.
        val isAddressKnown = address.isNotEmpty() && address != "位置信息未知" && address != "null"
        
        // 经度在前，纬度在后
        val coordinates = "%.6f, %.6f".format(locationInfo.longitude, locationInfo.latitude)
        
        val combinedWatermark = if (isAddressKnown) {
            "$address ($coordinates)"
        } else {
            "($coordinates)"
        }

        val showText = if (isAddressKnown) address else "经纬度: $coordinates"

        _uiState.update {
            it.copy(
                submitAddress = combinedWatermark,
                locationAddress = showText,
                watermarkAddress = if (isAddressKnown) address else "",
                latitude = locationInfo.latitude,
                longitude = locationInfo.longitude
            )
        }
        // Set for the fallback location as well, so it marks when a location was applied, not
        // whether it was fresh.
        lastLocationTime = System.currentTimeMillis()
    }

    // ==================== 数据缓存方法 ====================
    fun saveQuantitiesToCache() {
        // The whole list is stored as one JSON string. Failures are only logged, so the UI carries
        // on without a saved draft.
        try {
            val context = App.instance
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("inputs"), Gson().toJson(uiState.value.inputQuantities)
            )
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
        }
    }

    fun saveImagesToCache() {
        // Both image lists are rewritten together, so the scene and receipt entries always come
        // from the same state snapshot.
        try {
            val state = uiState.value
            val context = App.instance
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("scene"), Gson().toJson(state.sceneImages)
            )
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("receipt"), Gson().toJson(state.receiptImages)
            )
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
        }
    }

    fun saveCargoTimeToCache(time: String) {
        // Stored as plain text; restoreFromCache never reads it back, because initData always sets
        // a new time.
        try {
            val context = App.instance
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("time"), time
            )
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
        }
    }

    private fun saveGoodsToCache(goods: List<WayBillGoodsDto>, unit: String) {
        // The goods and the chosen unit are saved together, so a restore gets the unit that
        // matches those goods.
        try {
            val context = App.instance
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("goods"), Gson().toJson(goods)
            )
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("unit"), unit
            )
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
        }
    }

    private fun saveDetailToCache(detail: DetailDto) {
        // Saved only after a successful detail fetch; restoreFromCache reads it back through
        // loadJson.
        try {
            val context = App.instance
            PreferenceUtils.putPreferenceValue(
                context, "cargo_temp_data", cacheKey("detail"), Gson().toJson(detail)
            )
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
        }
    }

    /**
     * The cached goods entry gates everything else: without it, no detail, images or inputs are
     * restored, even if they were saved. Cached inputs are cleaned and saved back only if cleaning
     * changed them, and missing inputs become blank fields sized to the goods, with at least one.
     * Any exception, such as malformed JSON, logs the error and clears this waybill's whole draft.
     */
    private fun restoreFromCache() {
        try {
            val context = App.instance
            
            // a. 货物数据
            val goodsJson = PreferenceUtils.getPreferenceValue(context, "cargo_temp_data", cacheKey("goods"), "") as? String
            if (!goodsJson.isNullOrBlank()) {
                val listType = object : TypeToken<List<WayBillGoodsDto>>() {}.type
                val restoredGoods: List<WayBillGoodsDto> =
                    Gson().fromJson<List<WayBillGoodsDto>>(goodsJson, listType) ?: emptyList()
                // If no unit was cached, the default "吨" is used.
                val unit = PreferenceUtils.getPreferenceValue(context, "cargo_temp_data", cacheKey("unit"), "吨") as? String ?: "吨"
                
                val restoredDetail = PreferenceUtils.loadJson(context, "cargo_temp_data", cacheKey("detail"), DetailDto::class.java) as DetailDto?
                val restoredScene = PreferenceUtils.getPreferenceValue(context, "cargo_temp_data", cacheKey("scene"), "") as? String
                val restoredReceipt = PreferenceUtils.getPreferenceValue(context, "cargo_temp_data", cacheKey("receipt"), "") as? String
                val restoredInputs = PreferenceUtils.getPreferenceValue(context, "cargo_temp_data", cacheKey("inputs"), "") as? String
                
                val imageListType = object : TypeToken<List<ResourceFileVo>>() {}.type
                val strListType = object : TypeToken<List<String>>() {}.type

                val sceneImgs: List<ResourceFileVo> = if (!restoredScene.isNullOrBlank()) Gson().fromJson(restoredScene, imageListType) else emptyList()
                val receiptImgs: List<ResourceFileVo> = if (!restoredReceipt.isNullOrBlank()) Gson().fromJson(restoredReceipt, imageListType) else emptyList()
                // With no cached inputs, one blank field is made per restored good, with a minimum
                // of one.
                val rawInputsList: List<String> = if (!restoredInputs.isNullOrBlank()) Gson().fromJson(restoredInputs, strListType) else List(maxOf(restoredGoods.size, 1)) { "" }
                val inputsList: List<String> = sanitizeQuantityList(rawInputsList)

                _uiState.update { currentState ->
                    currentState.copy(
                        goodsList = restoredGoods,
                        inputQuantities = inputsList,
                        totalLoadUnit = unit,
                        detailBean = restoredDetail,
                        sceneImages = sceneImgs,
                        receiptImages = receiptImgs
                    )
                }
                // The cache is rewritten only when cleaning actually changed a value.
                if (inputsList != rawInputsList) {
                    saveQuantitiesToCache()
                }
                LogUtils.d("从独立缓存(cargo_temp_data)恢复状态: goods=${restoredGoods.size}, detail=${restoredDetail != null}")
            }
        } catch (e: Exception) {
            LogUtils.e("自动捕获异常", e)
            clearCache()
        }
    }

    /**
     * Removes exactly the seven entries the save methods write for the current waybillId; drafts
     * of other waybills are untouched. This method is not wrapped in try, unlike the save methods.
     */
    private fun clearCache() {
        val context = App.instance
        listOf("detail", "goods", "unit", "scene", "receipt", "inputs", "time").forEach { suffix ->
            val key = cacheKey(suffix)
            val prefs = context.getSharedPreferences("cargo_temp_data", Context.MODE_PRIVATE)
            // apply commits each removal asynchronously, and each suffix is committed in its own
            // edit.
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * Keeps digits and the first point only, and drops whitespace and every other character. For
     * example, " 1a2.3.4" keeps 1, 2, ".", 3 and 4 and gives "12.34".
     */
    private fun sanitizeQuantityInput(rawValue: String, canonicalize: Boolean = false): String {
        val sanitized = buildString {
            var hasDecimalPoint = false
            rawValue.forEach { char ->
                when {
                    char.isWhitespace() -> Unit
                    char.isDigit() -> append(char)
                    char == '.' && !hasDecimalPoint -> {
                        // A leading point gets a zero in front, so ".5" becomes "0.5" and "."
                        // becomes "0.".
                        if (isEmpty()) append('0')
                        append(char)
                        hasDecimalPoint = true
                    }
                }
            }
        }
        // Without canonicalize, the filtered text is returned as is, so typing is not disturbed.
        if (!canonicalize || sanitized.isEmpty()) return sanitized

        // If the text cannot be parsed, only a trailing point is removed.
        val parsed = sanitized.toBigDecimalOrNull() ?: return sanitized.removeSuffix(".")
        // Zero is shown as "0" whatever its scale; other values lose trailing zeros and are
        // printed without an exponent, so "12.500" becomes "12.5" and "100" stays "100".
        val normalized = if (parsed.signum() == 0) {
            BigDecimal.ZERO.setScale(0)
        } else {
            parsed.stripTrailingZeros()
        }
        return normalized.toPlainString()
    }

    /**
     * Cleans every entry one by one, keeping the list length and order.
     */
    private fun sanitizeQuantityList(inputQuantities: List<String>, canonicalize: Boolean = false): List<String> {
        return inputQuantities.map { sanitizeQuantityInput(it, canonicalize) }
    }

    /**
     * Called only from submit. It writes the canonical list back, recomputes the total and saves
     * it only when something changed, and returns the cleaned list either way.
     */
    private fun sanitizeQuantitiesBeforeSubmit(): List<String> {
        val sanitized = sanitizeQuantityList(uiState.value.inputQuantities, canonicalize = true)
        if (sanitized != uiState.value.inputQuantities) {
            _uiState.update { it.copy(inputQuantities = sanitized) }
            calculateTotal()
            saveQuantitiesToCache()
        }
        return sanitized
    }

    /**
     * Failures are only logged and never rethrown, so a refused service start does not undo the
     * already reported successful submit.
     */
    private fun startLocationService(intent: Intent) {

        val appContext = App.instance
        try {
            appContext.startService(intent)
        } catch (t: Throwable) {
            // Starting a service from the background can throw on newer Android versions; such
            // cases get a warning, and anything else is logged as an error.
            if (BuglyManager.isBackgroundServiceStartException(t)) {
                LogUtils.w("系统后台限制启动服务，已静默拦截: ${t.message}")
            } else {
                LogUtils.e("安全启动服务失败: ${t.message}", t)
            }
        }
    }

    /**
     * 计算两点之间的直线距离（米）
     */
    internal fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // A zero in the first point's latitude or longitude is treated as having no fix, and
        // Double.MAX_VALUE is returned, which is larger than any real distance.
        if (lat1 == 0.0 || lon1 == 0.0) return Double.MAX_VALUE
        return try {
            val results = FloatArray(1)
            // distanceBetween writes the distance in metres, measured on the WGS84 ellipsoid, into
            // results[0].
            Location.distanceBetween(lat1, lon1, lat2, lon2, results)
            results[0].toDouble()
        } catch (e: Exception) {
            // Any exception also returns MAX_VALUE, so callers get one "no distance" value for
            // both cases.
            Double.MAX_VALUE
        }
    }
}
