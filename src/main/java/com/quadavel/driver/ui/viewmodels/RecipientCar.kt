/*
 * A car with its carNum and its audit status, given both as a code and as a display name.
 */
package com.quadavel.driver.ui.viewmodels

data class RecipientCar(
    val carId: Int,
    val carNum: String,
    val carAuditStatus: Int,
    val carAuditStatusName: String
)
