package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import unnamed.gn

/** 页数足够时滚动到"卸货"页（索引 4） */
private class UnloadingTabScrollAction(
    private val pagerState: PagerState,
    private val tabsState: MutableState<List<String>>
) {
    suspend fun invoke(scope: gn) {
        // 4 < size means at least five tabs, so page 4 exists. Otherwise nothing scrolls.
        if (4 < tabsState.value.size) {
            pagerState.animateScrollToPage(4)
        }
    }
}
