/*
 * Suspends while the pager animates to the index fixed at construction; no range check is done
 * here.
 */
package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** 滚动到指定页 */
internal class PageScrollAction(
    private val pagerState: PagerState,
    private val index: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
