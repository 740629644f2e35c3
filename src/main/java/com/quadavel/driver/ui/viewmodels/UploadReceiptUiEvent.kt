package com.quadavel.driver.ui.viewmodels

/**
 * 上传回单 UI 事件
 */
sealed interface UploadReceiptUiEvent {
    /** 提交成功 */
    object SubmitSuccess : UploadReceiptUiEvent

    /** 显示Toast消息 */
    data class ShowToast(val message: String) : UploadReceiptUiEvent

    /** 显示错误消息 */
    data class ShowError(val message: String) : UploadReceiptUiEvent
}
