/*
 * Submits a driver's payee bank details to the server, either adding a new payee or editing an
 * existing one. Both submit methods follow the same path: return early if a request is already
 * loading, set isLoading, map the self or not-self choice to a dictionary vcode, build a parameter
 * map, then send it in viewModelScope. When the request finishes, they clear isLoading and emit a
 * one-shot SubmitSuccess or ShowError on uiEvent. The add path reads the user id from stored
 * preferences, while the edit path receives it from the caller.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quadavel.driver.utils.LogUtils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ApiCallCoroutine2
import unnamed.ApiEmpty
import unnamed.ApiRequester
import unnamed.AppContextHolder
import unnamed.DictionaryLookup
import unnamed.ErrorResult
import unnamed.PreferenceUtils
import unnamed.RecipientRepository
import unnamed.Success

/**
 * 司机设置收款人 ViewModel
 */
class SetPayeeViewModel : ViewModel() {

    private val recipientRepository = RecipientRepository

    /**
     * isLoading is the only field changed here, always through a compare-and-set loop, so a
     * concurrent update to other fields is retried rather than overwritten.
     */
    private val _uiState = MutableStateFlow(SetPayeeUiState())
    val uiState: StateFlow<SetPayeeUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not delivered
     * later.
     */
    private val _uiEvent = MutableSharedFlow<SetPayeeUiEvent>()
    val uiEvent: SharedFlow<SetPayeeUiEvent> = _uiEvent.asSharedFlow()

    companion object {
        // 司机收款人标签名称
        private const val DRIVER_SELF_TAG_NAME = "司机本人"
        private const val DRIVER_NOT_SELF_TAG_NAME = "司机非本人"
        // Fallback vcodes, used only when DictionaryLookup returns null for the matching tag name.
        private const val DEFAULT_SELF_VCODE = 128041      // 兜底值：司机本人
        private const val DEFAULT_NOT_SELF_VCODE = 128042  // 兜底值：司机非本人
    }

    /**
     * 从本地存储中获取当前司机用户ID
     */
    private fun getUserId(): String {
        // Any exception while reading either store is logged and yields an empty string rather
        // than propagating.
        return try {
            // 优先读取司机 App 主用户信息
            val driverUserMap = PreferenceUtils.loadUserMap() as? Map<*, *>
            // A null or empty main map sends the read to the backup store instead, even if the
            // backup also lacks an id.
            if (!driverUserMap.isNullOrEmpty()) {
                val id = driverUserMap["id"]
                // A numeric id goes through toLong, so a Double 123.0 becomes "123" rather than
                // "123.0"; a missing id becomes "".
                when (id) {
                    is Number -> id.toLong().toString()
                    else -> id?.toString() ?: ""
                }
            } else {
                // 兜底：从备份存储读取
                @Suppress("UNCHECKED_CAST")
                val backupMap = PreferenceUtils.loadJson(
                    AppContextHolder.getContext(),
                    "driver_backup",
                    "user",
                    Map::class.java
                ) as? Map<String, Any>
                // If the backup load fails the cast and is null, id is null and the result is "".
                val id = backupMap?.get("id")
                when (id) {
                    is Number -> id.toLong().toString()
                    else -> id?.toString() ?: ""
                }
            }
        } catch (e: Exception) {
            LogUtils.e("获取用户ID失败: ${e.message}")
            ""
        }
    }

    fun clearError() {
    }

    fun resetSubmitSuccess() {
    }

    /**
     * 从字典中获取司机收款人标签的vcode值
     * @param isSelf 是否为本人
     * @return vcode值，如果字典中未找到则使用默认值
     */
    fun getRecipientTagVcode(isSelf: Boolean): Int {
        // For example, isSelf = false looks up "司机非本人" under RECIPIENT_TAG; if that is missing, it
        // returns 128042.
        val tagName = if (isSelf) DRIVER_SELF_TAG_NAME else DRIVER_NOT_SELF_TAG_NAME

        // 从字典中获取 vcode
        val vcode = DictionaryLookup.findVcode("RECIPIENT_TAG", tagName)
        if (vcode != null) {
            LogUtils.d("从字典获取收款人标签vcode: $tagName -> $vcode")
            return vcode
        }

        // 字典未找到时使用默认值
        val defaultVcode = if (isSelf) DEFAULT_SELF_VCODE else DEFAULT_NOT_SELF_VCODE
        LogUtils.d("字典未找到收款人标签，使用默认vcode: $tagName -> $defaultVcode")
        return defaultVcode
    }

    /**
     * 添加收款人
     */
    fun addRecipient(
        carId: String,
        recipientBankName: String,
        recipientBankNum: String,
        recipientBankPhone: String,
        recipientName: String,
        recipientIdcard: String,
        isSelf: Boolean
    ) {
        // 防重复点击
        val currentState = _uiState.value
        // Ignores a second tap while a request is pending; isLoading is cleared only in the
        // request's result branches.
        if (currentState.isLoading) {
            LogUtils.d("添加收款人请求正在进行中，忽略重复点击")
            return
        }

        var state: SetPayeeUiState
        // Retries until the copy with isLoading = true is set against an unchanged value, so other
        // state fields are kept.
        do {
            state = _uiState.value
        } while (!_uiState.compareAndSet(state, state.copy(isLoading = true)))

        // 获取当前司机ID，并将收款人标签映射为字典 vcode
        val userId = getUserId()
        // The request map converts carId and userId with toIntOrNull, so empty or non-numeric text
        // is sent as 0. For example, the "" that getUserId returns on failure becomes userId 0,
        // and id is sent as "" for a new payee.
        val recipientTag = getRecipientTagVcode(isSelf)

        // 构建请求参数
        val paramMap = mutableMapOf<String, Any>(
            "carId" to (carId.toIntOrNull() ?: 0),
            "id" to "",
            "recipientBankName" to recipientBankName,
            "recipientBankNum" to recipientBankNum,
            "recipientBankPhone" to recipientBankPhone,
            "recipientIdcard" to recipientIdcard,
            "recipientName" to recipientName,
            "recipientTag" to recipientTag,
            "remark" to "",
            "userId" to (userId.toIntOrNull() ?: 0)
        )

        LogUtils.d("添加收款人请求参数: carId=${paramMap["carId"]}, recipientTag=$recipientTag")

        viewModelScope.launch {
            // Success and ApiEmpty are both treated as a successful submit.
            when (val result = ApiRequester.request(ApiCallCoroutine2(paramMap, null, 10))) {
                is Success<*>, is ApiEmpty -> {
                    LogUtils.d("添加收款人成功")
                    // isLoading is cleared before the event is emitted, so the screen is unlocked
                    // by the time a collector handles the event.
                    var current: SetPayeeUiState
                    do {
                        current = _uiState.value
                    } while (!_uiState.compareAndSet(current, current.copy(isLoading = false)))
                    _uiEvent.emit(SetPayeeUiEvent.SubmitSuccess)
                }
                is ErrorResult -> {
                    LogUtils.e("添加收款人失败: ${result.message} (code: ${result.code})")
                    var current: SetPayeeUiState
                    do {
                        current = _uiState.value
                    } while (!_uiState.compareAndSet(current, current.copy(isLoading = false)))
                    // A null server message falls back to the default add-failure text.
                    _uiEvent.emit(SetPayeeUiEvent.ShowError(result.message ?: "添加失败"))
                }
            }
        }
    }

    /**
     * 更新收款人（司机编辑）
     */
    fun updateRecipient(
        recipientId: Int,
        carId: Int,
        userId: Int,
        recipientBankName: String,
        recipientBankNum: String,
        recipientBankPhone: String,
        recipientName: String,
        recipientIdcard: String,
        isSelf: Boolean
    ) {
        // 防重复点击
        val currentState = _uiState.value
        // Shares the same isLoading guard as addRecipient, so an add and an edit cannot run at the
        // same time.
        if (currentState.isLoading) {
            LogUtils.d("编辑收款人请求正在进行中，忽略重复点击")
            return
        }

        var state: SetPayeeUiState
        do {
            state = _uiState.value
        } while (!_uiState.compareAndSet(state, state.copy(isLoading = true)))

        // 将收款人标签映射为字典 vcode
        val recipientTag = getRecipientTagVcode(isSelf)

        // 构建请求参数
        val paramMap = mutableMapOf<String, Any>(
            "carId" to carId,
            "id" to recipientId,
            "recipientBankName" to recipientBankName,
            "recipientBankNum" to recipientBankNum,
            "recipientBankPhone" to recipientBankPhone,
            "recipientIdcard" to recipientIdcard,
            "recipientName" to recipientName,
            "recipientTag" to recipientTag,
            "remark" to "",
            "userId" to userId
        )

        LogUtils.d("编辑收款人请求参数: id=$recipientId, carId=$carId, recipientTag=$recipientTag")

        viewModelScope.launch {
            // The result is handled the same way as in addRecipient, except that the failure
            // fallback text is the edit message.
            when (val result = ApiRequester.request(ApiCallCoroutine2(paramMap, null, 13))) {
                is Success<*>, is ApiEmpty -> {
                    LogUtils.d("编辑收款人成功")
                    var current: SetPayeeUiState
                    do {
                        current = _uiState.value
                    } while (!_uiState.compareAndSet(current, current.copy(isLoading = false)))
                    _uiEvent.emit(SetPayeeUiEvent.SubmitSuccess)
                }
                is ErrorResult -> {
                    LogUtils.e("编辑收款人失败: ${result.message} (code: ${result.code})")
                    var current: SetPayeeUiState
                    do {
                        current = _uiState.value
                    } while (!_uiState.compareAndSet(current, current.copy(isLoading = false)))
                    // A null server message falls back to the default edit-failure text.
                    _uiEvent.emit(SetPayeeUiEvent.ShowError(result.message ?: "编辑失败"))
                }
            }
        }
    }
}
