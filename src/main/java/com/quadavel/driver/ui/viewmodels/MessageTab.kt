package com.quadavel.driver.ui.viewmodels

// ---------------------------------------------------------------------------
// 分类 Tab 数据
// ---------------------------------------------------------------------------

data class MessageTab(
    val name: String,
    val vcode: String,
    val count: Int = 0
)
