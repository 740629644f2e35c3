/*
 * Sealed hierarchy of one-off UI events; its only case, ShowError, carries the error text.
 */
package com.quadavel.driver.ui.viewmodels

// ---------------------------------------------------------------------------
// UI 事件
// ---------------------------------------------------------------------------

sealed class MessageUiEvent {
    data class ShowError(val message: String) : MessageUiEvent()
}
