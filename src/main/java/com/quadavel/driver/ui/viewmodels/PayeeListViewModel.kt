/*
 * Drives a payee list screen: it fetches the current user's cars, keeps those whose audit status
 * is accepted, picks one car, then fetches and parses that car's payees. Repository results arrive
 * as raw maps, which are turned into RecipientCar and Recipient objects; status and tag names come
 * from DictionaryLookup, with code-based fallbacks. Screen data goes out through the uiState
 * StateFlow. One-off signals (no car, error, delete success) go out through the uiEvent
 * SharedFlow. selectedCarId is the only state kept outside uiState and carries the chosen car
 * across car list reloads; selecting a car or deleting a payee both end by reloading the current
 * car's payees.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.App
import com.quadavel.driver.utils.LogUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.DictionaryLookup
import unnamed.ErrorLogger
import unnamed.PreferenceUtils
import unnamed.WaybillRepository

/**
 * 收款人列表页 ViewModel
 *
 * 职责：
 * - 加载车辆列表（过滤审核中/审核通过，存储 carAuditStatusName）
 * - 自动选中有效车辆，并加载收款人列表
 * - 车辆切换，重新加载收款人列表
 * - 删除收款人，刷新列表
 * - 车辆列表为空：通过 [PayeeListUiEvent.ShowNoCarDialog] 触发弹窗
 *
 * 字典映射：
 * - carAuditStatusName → DictionaryLookup.lookup("RZZT", carAuditStatus)，未命中时按状态码降级
 * - 收款人标签（recipientTagName）→ DictionaryLookup.lookup("RECIPIENT_TAG", recipientTag)
 */
class PayeeListViewModel : ViewModel() {

    /**
     * loadCarList checks the two lists with OR, so a car passes when either its resolved name or
     * its raw status code matches.
     */
    companion object {
        /** 有效车辆状态名称（与字典 code=100002/100003 对应） */
        private val VALID_STATUS_NAMES = listOf("审核中", "审核通过")
        /** 有效车辆状态码（carAuditStatus 字段，100002/100003） */
        private val VALID_STATUS_CODES = listOf(100002, 100003)
        /** 司机本人标签名称（通过字典 lookup 判断） */
        private const val DRIVER_SELF_TAG_NAME = "司机本人"
    }

    /**
     * Every network call in this class goes through this repository object and is answered with an
     * ApiResult variant.
     */
    private val recipientRepository = WaybillRepository

    private val _uiState = MutableStateFlow(PayeeListUiState())
    val uiState: StateFlow<PayeeListUiState> = _uiState.asStateFlow()

    /**
     * Created with default settings, so there is no replay: an event emitted while nothing is
     * collecting is dropped rather than delivered to a later collector.
     */
    private val _uiEvent = MutableSharedFlow<PayeeListUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /** 内部持有已选车辆ID，对外只暴露 UI 状态 */
    private var selectedCarId: Int? = null

    // ═══════════════════════════════════════════════════════
    // 公开方法
    // ═══════════════════════════════════════════════════════

    /**
     * 加载车辆列表
     * - 过滤有效状态（审核中/审核通过，依据 carAuditStatusName 或 carAuditStatus）
     * - 自动选中车辆，加载对应收款人列表
     * - 车辆列表为空：发送 ShowNoCarDialog 事件（不抛错误）
     */
    fun loadCarList() {
        // Loading is set before the coroutine starts so the UI reacts at once; each of the three
        // handled result types below clears it again.
        _uiState.update { it.copy(isLoading = true) }

        // getUserId returns an empty string when no user can be read, and the request is still
        // sent with that value.
        val params = mapOf("userId" to getUserId())
        viewModelScope.launch {
            when (val result = recipientRepository.getCarList(params)) {
                is ApiResult.Success -> {
                    // 解析原始数据
                    val allCars = result.data.mapNotNull { parseCarData(it) }

                    // 过滤有效车辆：审核中 & 审核通过（依据状态名称或状态码）
                    // 字典 RZZT：code=100002 → "审核中"，code=100003 → "审核通过"
                    val validCars = allCars.filter { car ->
                        car.carAuditStatusName in VALID_STATUS_NAMES ||
                        car.carAuditStatus in VALID_STATUS_CODES
                    }

                    LogUtils.d("车辆列表加载成功，总数: ${allCars.size}, 有效数: ${validCars.size}")

                    if (validCars.isEmpty()) {
                        // 无有效车辆：先更新 carList 为空（避免 BottomSheet 误用旧数据），再发 Dialog 事件
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                carList = emptyList(),
                                currentCar = null
                            )
                        }
                        _uiEvent.emit(PayeeListUiEvent.ShowNoCarDialog)
                    } else {
                        // 优先保留已选车辆，否则选中第一辆有效车辆
                        val targetCar = if (selectedCarId != null) {
                            // Example: if selectedCarId is 7 and the valid ids are [3, 7], car 7
                            // stays selected; if the valid ids are [3, 5], selection falls back to
                            // car 3.
                            validCars.find { it.carId == selectedCarId } ?: validCars.first()
                        } else {
                            validCars.first()
                        }
                        // Storing the id lets the next loadCarList keep this choice even though
                        // carList is replaced with fresh objects.
                        selectedCarId = targetCar.carId

                        // Loading is cleared here, but loadRecipientList immediately sets it
                        // again, so the screen stays in loading until the payees arrive.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                carList = validCars,
                                currentCar = targetCar
                            )
                        }
                        // 自动加载该车辆的收款人列表
                        loadRecipientList(targetCar.carId.toString())
                    }
                }

                is ApiResult.Empty -> {
                    // 空数据：先更新 carList 为空（避免 BottomSheet 误用旧数据），再发 Dialog 事件
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            carList = emptyList(),
                            currentCar = null
                        )
                    }
                    _uiEvent.emit(PayeeListUiEvent.ShowNoCarDialog)
                }

                is ApiResult.Error -> {
                    // On error the previous carList and currentCar are left as they were and only
                    // the loading flag changes; a null message falls back to a default text.
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.emit(PayeeListUiEvent.ShowError(result.message ?: "网络请求失败"))
                }

                else -> {}
            }
        }
    }

    /**
     * 加载收款人列表
     * 收款人标签映射：通过字典 "RECIPIENT_TAG" 映射
     * 标签为"司机本人"时显示"本人"，否则显示"非本人"
     */
    fun loadRecipientList(carId: String) {
        _uiState.update { it.copy(isLoading = true) }

        val params = mapOf("carId" to carId)
        // A non-numeric carId becomes 0. It is used only as the carId of parsed payees whose map
        // lacks one; the request itself still sends the original string.
        val carIdInt = carId.toIntOrNull() ?: 0
        viewModelScope.launch {
            when (val result = recipientRepository.getRecipientList(params)) {
                is ApiResult.Success -> {
                    // Entries that are not maps, or that lack an id, are dropped instead of
                    // failing the whole list.
                    val recipients = result.data.mapNotNull { parseRecipientData(it, carIdInt) }
                    LogUtils.d("收款人列表加载成功，数量: ${recipients.size}")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            recipientList = recipients
                        )
                    }
                }

                is ApiResult.Empty, is ApiResult.Error -> {
                    // Empty and Error are handled the same way: the list is cleared and no event
                    // is emitted, so the user sees an empty list in both cases.
                    if (result is ApiResult.Empty) {
                        LogUtils.d("收款人列表为空")
                    }
                    // 加载失败不提示错误，仅清空列表
                    _uiState.update { it.copy(isLoading = false, recipientList = emptyList()) }
                }

                else -> {}
            }
        }
    }

    /** 选择车辆（由 UI 的车辆选择 Sheet 调用） */
    fun selectCar(carNum: String) {
        // Cars are matched by plate number, not id. If plate numbers repeat, the first match in
        // carList wins; an unknown number does nothing.
        val car = _uiState.value.carList.find { it.carNum == carNum } ?: return
        // Picking the car that is already current returns early, so no reload request is sent.
        if (car == _uiState.value.currentCar) return

        selectedCarId = car.carId
        _uiState.update { it.copy(currentCar = car) }
        loadRecipientList(car.carId.toString())
    }

    /** 删除收款人，成功后自动刷新列表 */
    fun deleteRecipient(recipientId: Int) {
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            // Both Success and Empty count as a successful deletion.
            when (val result = recipientRepository.deleteRecipient(recipientId)) {
                is ApiResult.Success, is ApiResult.Empty -> {
                    LogUtils.d("删除收款人成功: $recipientId")
                    _uiState.update { it.copy(isLoading = false) }
                    // 删除成功后刷新当前车辆收款人列表
                    val currentCar = _uiState.value.currentCar
                    // The reload is launched as its own coroutine, so DeleteSuccess is emitted
                    // without waiting for the refreshed list; with no current car, nothing is
                    // reloaded.
                    if (currentCar != null) {
                        loadRecipientList(currentCar.carId.toString())
                    }
                    _uiEvent.emit(PayeeListUiEvent.DeleteSuccess)
                }

                is ApiResult.Error -> {
                    ErrorLogger.logError("删除收款人失败: ", result.message)
                    _uiState.update { it.copy(isLoading = false) }
                    _uiEvent.emit(PayeeListUiEvent.ShowError(result.message ?: "删除失败"))
                }

                else -> {}
            }
        }
    }

    /** 关闭错误弹窗（由 UI 调用，空实现） */
    fun clearError() {
    }

    /** 关闭车辆列表为空的提示弹窗（由 UI 调用，空实现） */
    fun dismissNoCarDialog() {
    }

    // ═══════════════════════════════════════════════════════
    // 私有解析方法
    // ═══════════════════════════════════════════════════════

    /**
     * 解析车辆原始 Map 数据为 RecipientCar 实体
     * 状态名称通过字典 lookup("RZZT", carAuditStatus) 取得，未命中时按状态码降级
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseCarData(data: Any?): RecipientCar? {
        // Only the outer type is checked. A non-map entry returns null, and a wrong value type
        // inside the map is caught by the safe casts below.
        val map = data as? Map<String, Any?> ?: return null
        return try {
            // Reading through Number accepts Int, Long or Double, for example 12.0 becomes 12. A
            // missing carId or carNum drops the car.
            val carId       = (map["carId"] as? Number)?.toInt() ?: return null
            val carNum      = map["carNum"] as? String ?: return null
            // carAuditStatus 为整型状态码
            // 通过字典 lookup("RZZT", code) 映射到中文名称
            val auditStatus = (map["carAuditStatus"] as? Number)?.toInt() ?: 0
            // A missing status becomes 0. A blank dictionary result falls back to the when: 100003
            // still gets its accepted name, while 0 gets an empty name and the car then fails the
            // validity filter.
            val auditStatusName = DictionaryLookup.lookup("RZZT", auditStatus).takeIf { it.isNotBlank() }
                ?: when (auditStatus) {
                    100002 -> "审核中"
                    100003 -> "审核通过"
                    else -> ""
                }
            RecipientCar(
                carId             = carId,
                carNum            = carNum,
                carAuditStatus    = auditStatus,
                carAuditStatusName = auditStatusName  // ← 从字典 lookup("RZZT", code) 取，未命中时按状态码降级
            )
        } catch (e: Exception) {
            // A parse failure is logged and only this car is dropped.
            ErrorLogger.logError("解析车辆数据失败: ", e.message)
            null
        }
    }

    /**
     * 解析收款人原始 Map 数据为 Recipient 实体
     * 收款人标签映射：通过 DictionaryLookup.lookup("RECIPIENT_TAG", code) 动态映射
     * 标签名称为"司机本人"（字典未命中时编码为 128041）→ "本人"，否则 → "非本人"
     */
    @Suppress("UNCHECKED_CAST")
    private fun parseRecipientData(data: Any?, currentCarId: Int): Recipient? {
        val map = data as? Map<String, Any?> ?: return null
        return try {
            // Without an id the payee is skipped, since deletion needs it.
            val id            = (map["id"] as? Number)?.toInt() ?: return null
            val recipientTag  = (map["recipientTag"] as? Number)?.toInt() ?: 0
            // ① 通过字典 RECIPIENT_TAG 映射标签名称
            val recipientTagName = DictionaryLookup.lookup("RECIPIENT_TAG", recipientTag)
            // ② 判断是否司机本人（标签名称为"司机本人"）
            val isDriverSelf  = if (recipientTagName.isNotEmpty()) {
                // A non-empty dictionary name decides on its own, so a code of 128041 whose name
                // resolves to something else is not treated as the driver.
                recipientTagName == DRIVER_SELF_TAG_NAME
            } else {
                // Only when the lookup returns an empty name is the raw tag code compared instead.
                recipientTag == 128041
            } // 字典 lookup 未命中时降级用编码硬编码
            // 展示层：司机本人 → "本人"，其他 → "非本人"
            val tagDisplay    = if (isDriverSelf) "本人" else "非本人"
            // recipientTagName holds the display text derived above, not the dictionary name, and
            // missing text fields become empty strings rather than null.
            Recipient(
                id                 = id,
                carId              = (map["carId"] as? Number)?.toInt() ?: currentCarId,
                userId             = (map["userId"] as? Number)?.toInt() ?: 0,
                recipientName      = map["recipientName"] as? String ?: "",
                recipientBankName  = map["recipientBankName"] as? String ?: "",
                recipientBankNum   = map["recipientBankNum"] as? String ?: "",
                recipientBankPhone = map["recipientBankPhone"] as? String ?: "",
                recipientIdcard    = map["recipientIdcard"] as? String ?: "",
                recipientTag       = recipientTag,
                recipientTagName   = tagDisplay,
                isSelf             = isDriverSelf,
                userName           = map["userName"] as? String ?: ""
            )
        } catch (e: Exception) {
            ErrorLogger.logError("解析收款人数据失败: ", e.message)
            null
        }
    }

    /**
     * 获取当前登录用户ID（用户信息为空时读取备份）
     */
    private fun getUserId(): String {
        // The stored user map is tried first; when it is null or empty, the user map saved under
        // "driver_backup"/"user" is read instead.
        return try {
            @Suppress("UNCHECKED_CAST")
            val user = (PreferenceUtils.loadUserMap() as? Map<String, Any?>)?.takeIf { it.isNotEmpty() }
                ?: (PreferenceUtils.loadJson(
                    App.appContext, "driver_backup", "user", Map::class.java
                ) as? Map<String, Any?>)
            // 支持数字类型（Double/Long/Int）和字符串
            when (val id = user?.get("id")) {
                is Number -> id.toLong().toString()
                else      -> id?.toString() ?: ""
            }
        } catch (e: Exception) {
            // Any failure while reading the user yields an empty id rather than an exception, and
            // loadCarList still sends the request.
            ErrorLogger.logError("获取用户ID失败: ", e.message)
            ""
        }
    }
}
