/*
 * Fills a wheel-style lazy list, so the item count is the condition count plus four; for example,
 * 3 conditions give 7 items.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

class LazyContentBuilder(
    private val echartsConditions: List<KvStatusFilterItem>,
    private val itemHeight: Float,
    private val selectedIndex: MutableIntState,
    private val labelKey: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.items(2) { WheelItemContent(itemHeight, 1, count = it) }
        // The lazy list positions of these entries start at 2, but each one receives its 0-based
        // index into echartsConditions.
        scope.items(echartsConditions.size) { ListItemContent(echartsConditions, itemHeight, selectedIndex, labelKey, index = it) }
        scope.items(2) { WheelItemContent(itemHeight, 0, count = it) }
    }
}
