/*
 * One-off events for the payee list: an error, a delete success, or a no-car dialog.
 */
package com.quadavel.driver.ui.viewmodels

/**
 * 收款人列表页面UI事件
 */
sealed class PayeeListUiEvent {
    data class ShowError(val message: String) : PayeeListUiEvent()
    object DeleteSuccess : PayeeListUiEvent()
    object ShowNoCarDialog : PayeeListUiEvent()
}
