/*
 * Holds the state of a screen that processes picked images, uploads each one as a multipart file
 * and keeps the returned resource records in two lists, loading and unloading, then submits their
 * URLs against a waybill. Screen state is published through a StateFlow and always changed with
 * update and copy. One-off toasts, errors and the success signal go through a buffered channel
 * exposed with receiveAsFlow, so each event reaches a single collector rather than being
 * broadcast. An image counts toward a submission only once its upload has succeeded and appended
 * it to a list, because submitReceipts reads the lists when it is called.
 */
package com.quadavel.driver.ui.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import com.quadavel.driver.utils.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.ApiCallCoroutine2
import unnamed.ApiEmpty
import unnamed.ApiRequester
import unnamed.AppHelper
import unnamed.ErrorLogger
import unnamed.ErrorResult
import unnamed.ImagePicker
import unnamed.ImagePickerConfig
import unnamed.ResourceFileVo
import unnamed.Success
import unnamed.UploadFilesLambda

class UploadReceiptViewModel : ViewModel() {

    /**
     * Builds a new picker with a fixed config on every call; processAndUploadImage passes the
     * application context, not a screen context.
     */
    private fun getImagePicker(context: Context): ImagePicker {
        val options =
            ImagePickerConfig(false, true, 3f, 2f, "")

        return ImagePicker(context, options)
    }

    private val _uiState = MutableStateFlow(UploadReceiptUiState())
    val uiState: StateFlow<UploadReceiptUiState> = _uiState.asStateFlow()

    private val _uiEvent = Channel<UploadReceiptUiEvent>(Channel.BUFFERED)
    val uiEvent = _uiEvent.receiveAsFlow()

    fun updateReceiptType(type: Int) {
        _uiState.update { it.copy(receiptType = type) }
    }

    fun processAndUploadImage(uri: Uri, isLoadingReceipt: Boolean) {
        val IMAGE_PICKER = getImagePicker(AppHelper.appContext)
        // isUploading is set on the calling thread before the coroutine starts, so progress shows
        // at once; every branch below sets it back to false.
        _uiState.update { it.copy(isUploading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = runBlocking {
                    IMAGE_PICKER.processImage(uri)
                }
                // A processed file path wins over the processed Uri; for example, a null path and
                // a Uri whose path is /cache/a.jpg give File("/cache/a.jpg"), and if neither is
                // set the failure toast below is sent.
                val finalFile = when {
                    result.processedFilePath != null -> File(result.processedFilePath)
                    result.processedUri != null && result.processedUri.path != null -> File(
                        result.processedUri.path ?: ""
                    )

                    else -> null
                }
                if (finalFile != null && finalFile.exists()) {
                    uploadImage(finalFile, isLoadingReceipt)
                } else {
                    withContext(Dispatchers.Main) {
                        _uiState.update { it.copy(isUploading = false) }
                        sendToast("图片处理失败")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Caught exception", e)
                withContext(Dispatchers.Main) {
                    _uiState.update { it.copy(isUploading = false) }
                    sendToast("图片处理异常: ${e.message}")
                }
            }
        }
    }

    /**
     * Called from the IO coroutine, so the request itself runs there, and only the state change
     * and the toast move to Main. The part is always named "file", and the type name sent with it
     * depends on isLoadingReceipt.
     */
    private suspend fun uploadImage(finalFile: File, isLoadingReceipt: Boolean) {
        val requestFile = finalFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val formType = MultipartBody.Part.createFormData("file", finalFile.name, requestFile)
        val typeName = if (isLoadingReceipt) "补传装货回单" else "补传卸货回单"
        val uploadResult =
            ApiRequester.request(UploadFilesLambda(typeName, formType, null))
        withContext(Dispatchers.Main) {
            _uiState.update { it.copy(isUploading = false) }
            when (uploadResult) {
                is Success -> {
                    // A Success whose data is not a ResourceFileVo changes nothing and shows no
                    // toast.
                    val imageVo = uploadResult.data as? ResourceFileVo
                    if (imageVo != null) {
                        _uiState.update {
                            if (isLoadingReceipt) {
                                // Images are appended in the order their uploads finish, which can
                                // differ from the order they were picked when uploads overlap.
                                it.copy(loadingImages = it.loadingImages + imageVo)
                            } else {
                                it.copy(unloadingImages = it.unloadingImages + imageVo)
                            }
                        }
                    }
                }

                is ErrorResult -> {
                    sendToast(msg = "图片上传失败: ${uploadResult.message}")
                }
            }
        }
    }

    private fun sendToast(msg: String) {
        _uiEvent.trySend(UploadReceiptUiEvent.ShowToast(msg))
    }

    /**
     * An index outside the list leaves the state unchanged, so a stale index from the UI does
     * nothing.
     */
    fun removeLoadingImage(index: Int) {
        _uiState.update { state ->
            if (index in state.loadingImages.indices) {
                val newImages = state.loadingImages.toMutableList().apply { removeAt(index) }
                state.copy(loadingImages = newImages)
            } else {
                state
            }
        }
    }

    fun removeUnloadingImage(index: Int) {
        _uiState.update { state ->
            if (index in state.unloadingImages.indices) {
                val newImages = state.unloadingImages.toMutableList().apply { removeAt(index) }
                state.copy(unloadingImages = newImages)
            } else {
                state
            }
        }
    }

    fun submitReceipts(waybillId: String) {
        // An empty id sends an error event and never sets isSubmitting.
        if (waybillId.isEmpty()) {
            _uiEvent.trySend(UploadReceiptUiEvent.ShowError("运单ID不能为空"))
            return
        }
        _uiState.update { it.copy(isSubmitting = true) }

        val currentState = _uiState.value
        // Null and empty URLs are dropped before joining; for example, a, null, "" and b become
        // "a,b", and an empty list gives "".
        val loadingResourceIds = currentState.loadingImages.mapNotNull { it.url }
            .filter { it.isNotEmpty() }.joinToString(",")
        val unloadingResourceIds = currentState.unloadingImages.mapNotNull { it.url }
            .filter { it.isNotEmpty() }.joinToString(",")

        // A non-numeric id such as "12x" is sent as 0.
        val params = mutableMapOf<String, Any>(
            "waybillId" to (waybillId.toLongOrNull() ?: 0L),
            "loadingResourceIds" to loadingResourceIds,
            "unloadingResourceIds" to unloadingResourceIds
        )

        LogUtils.d(
            "提交补录回单: waybillId=$waybillId, loadingResourceIds=$loadingResourceIds, unloadingResourceIds=$unloadingResourceIds"
        )

        viewModelScope.launch {
            val result =
                ApiRequester.request(ApiCallCoroutine2(params, null, 16))

            _uiState.update { it.copy(isSubmitting = false) }
            when (result) {
                is Success, is ApiEmpty -> {
                    MainBottomNavFragment.triggerRefresh()
                    _uiEvent.send(UploadReceiptUiEvent.SubmitSuccess)
                }

                is ErrorResult -> {
                    ErrorLogger.logError("提交失败: ", result.message)
                    // A null message falls back to a fixed default text.
                    _uiEvent.send(UploadReceiptUiEvent.ShowError(result.message ?: "提交失败"))
                }
            }
        }
    }
}
