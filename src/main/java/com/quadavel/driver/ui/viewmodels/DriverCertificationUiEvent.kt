/*
 * One-shot events for driver certification: a toast message, or submit success.
 */
package com.quadavel.driver.ui.viewmodels

sealed class DriverCertificationUiEvent {
    data class ShowToast(val message: String) : DriverCertificationUiEvent()
    object SubmitSuccess : DriverCertificationUiEvent()
}
