/*
 * Animates the pager to page 4, but only when the tab list is long enough to have that page.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** 页数足够时滚动到"卸货"页（索引 4） */
internal class UnloadingTabScrollAction(
    private val pagerState: PagerState,
    private val tabs: List<String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        // With exactly four tabs, 4 < 4 is false, so nothing scrolls.
        if (4 < tabs.size) {
            pagerState.animateScrollToPage(4)
        }
    }
}
