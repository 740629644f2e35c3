/*
 * Animates the pager to page 3, but only when the tab list is long enough to have that page.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** 页数足够时滚动到"装货"页（索引 3） */
internal class LoadingTabScrollAction(
    private val pagerState: PagerState,
    private val tabs: List<String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // With exactly three tabs, 3 < 3 is false, so nothing scrolls.
        if (3 < tabs.size) {
            pagerState.animateScrollToPage(3)
        }
    }
}
