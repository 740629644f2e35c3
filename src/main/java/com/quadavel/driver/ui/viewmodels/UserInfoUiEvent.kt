/*
 * Sealed set of one-off events: error or toast text, plus a success signal with no payload.
 */
package com.quadavel.driver.ui.viewmodels

sealed class UserInfoUiEvent {
    data class ShowError(val message: String) : UserInfoUiEvent()
    data class ShowToast(val message: String) : UserInfoUiEvent()
    object StopAccountSuccess : UserInfoUiEvent()
}
