package com.quadavel.driver.ui.fragments

import androidx.compose.foundation.pager.PagerState
import unnamed.TaskScope

// Suspend block that scrolls the pager to the selected page.
private fun pageChangeAction(
    pagerState: PagerState,
    index: Int
): suspend TaskScope.() -> Unit = {
    pagerState.animateScrollToPage(index)
}
