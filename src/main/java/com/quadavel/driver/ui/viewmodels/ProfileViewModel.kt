/*
 * Loads the profile screen's data and exposes it as one state flow plus a stream of one-off
 * events. loadUserData runs in viewModelScope, sets the loading flag, and fetches user info and
 * then driver certification one after the other. Each success is merged into the same
 * ProfileUiState. Both failures are logged, but only a user-info failure emits ShowError; a
 * certification result with a particular status emits ShowAuthDialog. The loading flag is cleared
 * after both calls, whatever they returned.
 */
package com.quadavel.driver.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.Logger
import unnamed.UserRepository

class ProfileViewModel : ViewModel() {
    private val userRepository = UserRepository
    
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState = _uiState.asStateFlow()
    
    /**
     * This SharedFlow has no replay, so an event emitted while nothing is collecting is dropped
     * and not delivered on a later subscribe.
     */
    private val _uiEvent = MutableSharedFlow<ProfileUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()
    
    fun loadUserData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            
            // 获取用户信息
            when (val result = userRepository.getUserInfo()) {
                is ApiResult.Success -> {
                    _uiState.update { 
                        it.copy(userInfo = result.data)
                    }
                }
                is ApiResult.Error -> {
                    Logger.e("获取用户信息失败: ", result.message)
                    _uiEvent.emit(ProfileUiEvent.ShowError(result.message ?: "获取用户信息失败"))
                }
                else -> {}
            }
            
            // 获取认证信息
            when (val result = userRepository.getDriverCert()) {
                is ApiResult.Success -> {
                    val certInfo = result.data
                    _uiState.update { 
                        it.copy(certStatus = certInfo)
                    }
                    // 认证状态为100001时显示认证弹窗
                    if (certInfo.authStatus == 100001) {
                        _uiEvent.emit(ProfileUiEvent.ShowAuthDialog)
                    }
                }
                is ApiResult.Error -> {
                    Logger.e("获取认证状态失败: ", result.message)
                }
                else -> {}
            }
            
            _uiState.update { it.copy(isLoading = false) }
        }
    }
    
    fun clearError() {
    }
    
    fun dismissAuthDialog() {
    }
}
