/*
 * One-off profile screen events: an error message or an auth dialog.
 */
package com.quadavel.driver.ui.viewmodels

/**
 * 我的页面UI事件
 */
sealed class ProfileUiEvent {
    data class ShowError(val message: String) : ProfileUiEvent()
    object ShowAuthDialog : ProfileUiEvent()
}
