package com.quadavel.driver.ui.viewmodels

/**
 * 收款人列表页面UI状态
 */
data class PayeeListUiState(
    val isLoading: Boolean = false,
    val carList: List<RecipientCar> = emptyList(),
    val currentCar: RecipientCar? = null,
    val recipientList: List<Recipient> = emptyList()
)
