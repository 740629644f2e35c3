/*
 * Closed set of waybill events: a data-free auth dialog prompt, or an error message.
 */
package com.quadavel.driver.ui.viewmodels

/**
 * 运单事件（用于跳转到认证等动作）
 */
sealed interface WaybillUiEvent {
    object ShowAuthDialog : WaybillUiEvent
    data class ShowError(val message: String) : WaybillUiEvent
}
