package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState

import unnamed.gn

/** 滚动到指定页 */
private class PageScrollAction(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend fun invoke(scope: gn) {
        // Suspends until the scroll animation ends. The index is passed on unchecked.
        pagerState.animateScrollToPage(index)
    }
}
