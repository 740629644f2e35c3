/*
 * State for the set-payee screen, which holds only a loading flag that is off by default.
 */
package com.quadavel.driver.ui.viewmodels

data class SetPayeeUiState(
    val isLoading: Boolean = false
)
