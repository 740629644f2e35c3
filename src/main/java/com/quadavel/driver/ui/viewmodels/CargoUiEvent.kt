/*
 * Models one-off UI events for a cargo screen: a toast, three prompt dialogs, and a submit-success
 * signal.
 */
package com.quadavel.driver.ui.viewmodels

sealed interface CargoUiEvent {
    data class ShowToast(val message: String, val isLong: Boolean = false) : CargoUiEvent
    object ShowNetworkDialog : CargoUiEvent
    object ShowGpsDialog : CargoUiEvent
    object ShowLocationPermissionDialog : CargoUiEvent
    object SubmitSuccess : CargoUiEvent
}
