/*
 * Lazy-list item content that draws an empty full-width box of the given height for every index.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class WheelItemContent(
    val height: Dp,
    val kind: Int
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
      override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The box has no children, so it only reserves vertical space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
        )
    }
}
