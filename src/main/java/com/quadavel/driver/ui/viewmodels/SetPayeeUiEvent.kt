/*
 * One-off results for the set-payee screen: a success, or an error message to display.
 */
package com.quadavel.driver.ui.viewmodels

sealed class SetPayeeUiEvent {
    object SubmitSuccess : SetPayeeUiEvent()
    data class ShowError(val message: String) : SetPayeeUiEvent()
}
