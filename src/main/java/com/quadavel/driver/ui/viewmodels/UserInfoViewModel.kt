/*
 * Loads the current user's profile, deactivates the account, and replaces the avatar through a
 * two-step upload-then-save flow. Screen state lives in a StateFlow of UserInfoUiState, which
 * holds the profile, the avatar URL and an upload flag. One-off messages and outcomes go out
 * through a SharedFlow of UserInfoUiEvent. An avatar change sets isUploading before launching,
 * uploads the file as multipart, then passes the returned id to saveHeadportrait, which reloads
 * the profile on success. Every outcome after the flag is set clears it again.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.utils.LogUtils
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApiClient
import unnamed.ApiEmpty
import unnamed.AppHelper
import unnamed.ErrorLogger
import unnamed.ErrorResult
import unnamed.PreferenceUtils
import unnamed.Success
import unnamed.UserRepository

class UserInfoViewModel : ViewModel() {
    private val userRepository = UserRepository.instance
    private val fileRepository = ApiClient.instance

    private val _uiState = MutableStateFlow(UserInfoUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors receive the event, and an
     * event emitted while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<UserInfoUiEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    fun loadUserInfo() {
        viewModelScope.launch {
            when (val apiRequest = userRepository.getUserInfo()) {
            is Success -> {
                _uiState.update { it.copy(userInfo = apiRequest.data) }
            }
            is ErrorResult -> {
                val errorMsg = apiRequest.message
                ErrorLogger.logError("获取用户信息失败: ", errorMsg)
                // Falls back to a fixed message when the error carries a null message.
                _uiEvent.emit(UserInfoUiEvent.ShowError(
                    errorMsg ?: "获取用户信息失败"
                ))
            }
            is ApiEmpty -> {
                // No need to process
            }
            }
        }
    }

    fun stopAccount(context: Context) {
        viewModelScope.launch {
            when (val apiRequest = userRepository.stopAccount()) {
                is Success,is ApiEmpty -> {
                    _uiEvent.emit(UserInfoUiEvent.ShowToast("账号已停用"))
                    // StopAccountSuccess is emitted only after clearAppData returns and after the
                    // toast event.
                    AppHelper.clearAppData(context)
                    _uiEvent.emit(UserInfoUiEvent.StopAccountSuccess)
                }
                is ErrorResult -> _uiEvent.emit(UserInfoUiEvent.ShowToast("操作失败: ${apiRequest.message}"))

            }
        }
    }

    /**
     * 上传头像文件
     */
    fun uploadAvatar(context: Context, filePath: String) {
        // An empty path or a missing file returns silently, without touching isUploading or
        // emitting any event.
        if (filePath.isEmpty()) return
        
        val file = File(filePath)
        if (!file.exists()) return
        
        // Set synchronously before the launch, so the state already shows uploading when this call
        // returns.
        _uiState.update { it.copy(isUploading = true) }
        
        viewModelScope.launch {
            try {
                val body = file.asRequestBody("image/*".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                fileRepository.uploadFile("avatar", part).let { apiRequest ->
                    when (apiRequest) {
                        is Success -> {

                            val resourceFileVo = apiRequest.data
                            val uploadResultData: String = resourceFileVo.id ?: ""
                            val imgUrl: String = resourceFileVo.url ?: ""
                            // A successful upload with a null or empty id counts as a failure. A
                            // null url still saves, with an empty avatarUrl.
                            if (uploadResultData.isNotEmpty()) {
                                // saveHeadportrait runs inside this try block, so an exception
                                // thrown there also reaches the catch below and resets
                                // isUploading.
                                saveHeadportrait(context, uploadResultData, imgUrl)
                            } else {
                                // 上传成功但ID为空
                                _uiEvent.emit(UserInfoUiEvent.ShowToast("上传失败：文件ID为空"))
                                _uiState.update { it.copy(isUploading = false) }
                            }
                        }
                        is ErrorResult -> {
                            LogUtils.e("头像上传失败: ${apiRequest.message}")
                            // 上传失败
                            _uiEvent.emit(UserInfoUiEvent.ShowToast("头像上传失败: ${apiRequest.message}"))
                            _uiState.update { it.copy(isUploading = false) }
                        }
                        is ApiEmpty -> {
                            // An empty response ends the upload with no toast.
                            _uiState.update { it.copy(isUploading = false) }
                        }
                    }
                }
            } catch (error: Exception) {
                // Any exception, coroutine cancellation included, is only logged and clears the
                // flag; no event reaches the UI.
                LogUtils.e("头像上传异常", error)
                _uiState.update { it.copy(isUploading = false) }
            }
        }
    }

    // 保存头像
    private suspend fun saveHeadportrait(context: Context, id: String, imgUrl: String) {
        // Both Success and ApiEmpty count as a saved avatar.
        when (val apiRequest = userRepository.saveHeadportrait(id)) {
            is Success, is ApiEmpty -> {
                // 保存成功，更新UI状态
                _uiEvent.emit(UserInfoUiEvent.ShowToast("头像更新成功"))
                // Records a true avatar_updated flag in the app_prefs store.
                PreferenceUtils.putPreferenceValue(context, "app_prefs", "avatar_updated", true)
                // avatarUrl takes the upload response's url at once. The loadUserInfo call that
                // follows launches its own coroutine and refreshes userInfo without being awaited.
                _uiState.update { it.copy(avatarUrl = imgUrl, isUploading = false) }
                // 重新加载用户信息
                loadUserInfo()
                // Returning here skips the reset at the end, because the update above already
                // cleared isUploading together with avatarUrl.
                return
            }
            is ErrorResult -> {
                ErrorLogger.logError("头像保存失败: ", apiRequest.message)
                _uiEvent.emit(UserInfoUiEvent.ShowToast("头像保存失败: ${apiRequest.message}"))
            }

        }
        // Only the ErrorResult branch reaches this line.
        _uiState.update { it.copy(isUploading = false) }
    }

    fun clearError() {
    }

    /**
     * 关闭上传指示器
     */
    fun dismissUploading() {
        // Clears only the flag. An upload still in flight keeps running and sets isUploading to
        // false again when it finishes.
        _uiState.update { it.copy(isUploading = false) }
    }
}
