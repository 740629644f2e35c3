/*
 * One-shot events HomeViewModel emits: open the auth dialog, or show an error.
 */
package com.quadavel.driver.ui.viewmodels

sealed class HomeUiEvent {
    object ShowAuthDialog : HomeUiEvent()
    data class ShowError(val message: String) : HomeUiEvent()
}
