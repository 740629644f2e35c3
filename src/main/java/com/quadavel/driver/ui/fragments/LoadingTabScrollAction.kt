package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import unnamed.gn

/** 页数足够时滚动到"装货"页（索引 3） */
private class LoadingTabScrollAction(
    private val pagerState: PagerState,
    private val tabsState: MutableState<List<String>>
) {
    suspend fun invoke(scope: gn) {
        // 3 < size means at least four tabs, so page 3 exists. Otherwise nothing scrolls.
        if (3 < tabsState.value.size) {
            pagerState.animateScrollToPage(3)
        }
    }
}
