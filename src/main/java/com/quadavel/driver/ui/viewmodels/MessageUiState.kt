package com.quadavel.driver.ui.viewmodels

// ---------------------------------------------------------------------------
// UI 状态
// ---------------------------------------------------------------------------

data class MessageUiState(
    val tabs: List<MessageTab> = listOf(MessageTab("全部", "", 0))
)
