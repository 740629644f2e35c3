/*
 * A closed set of one-off events: an error message, a code to fill in automatically, or a
 * successful submit.
 */
package com.quadavel.driver.ui.viewmodels

sealed class AccountSettingsUiEvent {
    data class ShowError(val message: String) : AccountSettingsUiEvent()
    data class AutoFillCode(val code: String) : AccountSettingsUiEvent()
    object SubmitSuccess : AccountSettingsUiEvent()
}
