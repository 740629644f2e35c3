/*
 * Immutable screen state whose defaults, a zero countdown and no loading, describe the idle start.
 */
package com.quadavel.driver.ui.viewmodels

data class AccountSettingsUiState(
    val countdown: Int = 0,
    val isLoading: Boolean = false
)
