/*
 * Drives the account settings screen: requesting an SMS verification code, changing the password
 * and changing the phone number through ApiRequester. Each action runs in a coroutine in
 * viewModelScope, so its work is cancelled when the ViewModel is cleared. Lasting values such as
 * the resend countdown and the loading flag live in uiState and change only through updateUiState.
 * One-off outcomes such as errors, success and an auto-filled code go out on uiEvent. The submit
 * methods raise isLoading before launching and clear it in every result branch before emitting an
 * event.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ApiClients
import unnamed.ApiEmpty
import unnamed.ApiRequester
import unnamed.ErrorResult
import unnamed.RequestLambda
import unnamed.Success
import unnamed.UserRepository

class AccountSettingsViewModel : ViewModel() {

    private val userRepository = UserRepository
    private val commonRepository = ApiClients

    private val _uiState = MutableStateFlow(AccountSettingsUiState())
    val uiState: StateFlow<AccountSettingsUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects uiEvent is dropped
     * rather than delivered later.
     */
    private val _uiEvent = MutableSharedFlow<AccountSettingsUiEvent>()
    val uiEvent: Flow<AccountSettingsUiEvent> = _uiEvent.asSharedFlow()

    // Retries compare-and-set until the transformed state has been stored.
    private inline fun updateUiState(transform: (AccountSettingsUiState) -> AccountSettingsUiState) {
        val state = _uiState
        while (true) {
            val value = state.value
            // transform can run more than once when another update wins the race, so it must only
            // build a copy from its input and have no side effects.
            if (state.compareAndSet(value, transform(value))) return
        }
    }

    /**
     * On Success the returned data is read as the code. A non-empty code is also pushed as
     * AutoFillCode after the countdown starts, while an empty one only starts the countdown.
     * ApiEmpty only starts the countdown, and ErrorResult emits its message or a fixed fallback
     * text.
     */
    fun requestVerifyCode(phone: String, sendType: Int) {
        viewModelScope.launch {
            val params = mapOf("phone" to phone, "sendType" to sendType)
            when (val result = ApiRequester.execute(RequestLambda(params, null, 0))) {
                is Success -> {
                    val code = result.data as String
                    startCountdown()
                    if (code.isNotEmpty()) {
                        _uiEvent.emit(AccountSettingsUiEvent.AutoFillCode(code))
                    }
                }
                is ErrorResult -> {
                    _uiEvent.emit(AccountSettingsUiEvent.ShowError(result.message ?: "发送失败"))
                }
                is ApiEmpty -> startCountdown()
            }
        }
    }

    /**
     * Stores 60 at once, then after each one-second delay stores 59, 58 and so on, reaching 0
     * sixty seconds after the call.
     */
    private fun startCountdown() {
        updateUiState { it.copy(countdown = 60) }
        viewModelScope.launch {
            for (i in 59 downTo 0) {
                delay(1000L)
                updateUiState { it.copy(countdown = i) }
            }
        }
    }

    fun clearAutoFillCode() = Unit
    fun resetSuccess() = Unit
    fun clearError() = Unit

    fun modifyPassword(phone: String, roleId: String, oldPassword: String, newPassword: String, confirmPassword: String, verifyCode: String) {
        updateUiState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val params = mutableMapOf(
                "oldUpass" to oldPassword,
                "reupass" to confirmPassword,
                "smscode" to verifyCode,
                "uname" to phone,
                "upass" to newPassword
            )
            // roleId is sent only when non-empty, so an empty string leaves the key out instead of
            // sending a blank value.
            if (roleId.isNotEmpty()) params["roleId"] = roleId
            // ApiEmpty is handled as a success, just like Success. Any other unmatched result only
            // clears isLoading and emits nothing.
            when (val result = ApiRequester.execute(RequestLambda(params, null, 15))) {
                is Success -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.SubmitSuccess)
                }
                is ApiEmpty -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.SubmitSuccess)
                }
                is ErrorResult -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.ShowError(result.message ?: "修改失败"))
                }
                else -> updateUiState { it.copy(isLoading = false) }
            }
        }
    }

    fun modifyPhone(oldPhone: String, newPhone: String, smsCode: String) {
        updateUiState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Pairs the current number with the new one and the SMS code. Results map to state and
            // events the same way as in modifyPassword.
            val params = mapOf(
                "oldUname" to oldPhone,
                "smscode" to smsCode,
                "uname" to newPhone
            )
            when (val result = ApiRequester.execute(RequestLambda(params, null, 14))) {
                is Success -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.SubmitSuccess)
                }
                is ApiEmpty -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.SubmitSuccess)
                }
                is ErrorResult -> {
                    updateUiState { it.copy(isLoading = false) }
                    _uiEvent.emit(AccountSettingsUiEvent.ShowError(result.message ?: "修改失败"))
                }
                else -> updateUiState { it.copy(isLoading = false) }
            }
        }
    }
}
