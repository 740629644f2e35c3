/*
 * Closed set of vehicle events: a toast message, or a submitted car's plate and id.
 */
package com.quadavel.driver.ui.viewmodels

/**
 * 车辆事件
 */
sealed interface VehicleUiEvent {
    data class ShowToast(val message: String) : VehicleUiEvent
    data class SubmitSuccess(val plateNumber: String, val carId: Long) : VehicleUiEvent
}
