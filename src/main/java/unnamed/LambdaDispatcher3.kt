/*
 * Routes a two-argument call to one of several fixed targets, chosen by an integer key, so one
 * function type can stand in for many lambdas. Four private composable values hold pieces of
 * screens: a white back arrow used twice, a red hint and a grey placeholder. Keys 2 to 5 run these
 * through invokeComposable. Arguments arrive untyped and each branch casts them to what its target
 * needs, so the caller must pass the pair that matches the key.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExposedDropdownMenuPositionProvider
import androidx.compose.material3.Icon
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Text
import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.`ComposableSingletons$RecomposerKt`
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.ui.fragments.`ComposableSingletons$RealNameAuthWebViewFragmentKt`
import com.quadavel.driver.ui.fragments.`ComposableSingletons$WaybillFragmentKt`
import com.quadavel.driver.ui.fragments.`ComposableSingletons$WebViewFragmentKt`
import kotlin.coroutines.CoroutineContext

// Back arrow of the payee screen
private val setPayeeBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = "返回",
        modifier = Modifier.size(32.dp),
        tint = Color.White
    )
}

// Hint that the payee type cannot be changed while editing
private val setPayeeTypeHint: @Composable () -> Unit = {
    Text(
        text = "编辑收款人时不支持切换收款人类型，如需更换类型请删除后重新添加。",
        modifier = Modifier.padding(bottom = 24.dp),
        color = Color.Red,
        fontSize = 18.sp
    )
}

// Back arrow of the upload receipt screen
private val uploadReceiptBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        contentDescription = "返回",
        modifier = Modifier.size(32.dp),
        tint = Color.White
    )
}

// Placeholder of the complaint input
private val complaintPlaceholder: @Composable () -> Unit = {
    Text(
        text = "请输入投诉内容",
        color = Color(0xFFB0B3BD),
        fontSize = 14.sp
    )
}

/**
 * Dispatches two-argument lambdas by their key.
 */
class LambdaDispatcher3(@JvmField val functionKey: Int) : (Any?, Any?) -> Any? {

    // Runs a composable lambda with an explicit composer, as the Compose runtime invokes it
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int): Any {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        // Returns Unit so that composable keys give a non-null result, like the other branches do.
        return Unit
    }

    /**
     * Each branch casts p1 and p2 to its own types. A pair that does not match the key throws
     * ClassCastException before the target runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {

        // The key is fixed at construction. For example, LambdaDispatcher3(27).invoke(4, null)
        // casts 4 to Int and returns 5, ignoring p2.
        return when (functionKey) {
            // Keys 0, 1 and 6 to 8 forward the Composer and the Int changed flags unchanged.
            0 -> `ComposableSingletons$RealNameAuthWebViewFragmentKt`.a(p1 as Composer, p2 as Int)
            1 -> `ComposableSingletons$RecomposerKt`.a(p1 as Composer, p2 as Int)
            // Keys 2 to 5 run the private composables declared above; keys 2 and 4 draw the same
            // icon.
            2 -> invokeComposable(setPayeeBackIcon, p1 as Composer, p2 as Int)
            3 -> invokeComposable(setPayeeTypeHint, p1 as Composer, p2 as Int)
            4 -> invokeComposable(uploadReceiptBackIcon, p1 as Composer, p2 as Int)
            5 -> invokeComposable(complaintPlaceholder, p1 as Composer, p2 as Int)
            6 -> `ComposableSingletons$WaybillFragmentKt`.a(p1 as Composer, p2 as Int)
            7 -> `ComposableSingletons$WaybillFragmentKt`.c(p1 as Composer, p2 as Int)
            8 -> `ComposableSingletons$WebViewFragmentKt`.a(p1 as Composer, p2 as Int)
            9 -> CoroutineContext.DefaultImpls.a(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            // Key 10 returns p1 as a Boolean and ignores p2; a null or non-Boolean p1 throws.
            10 -> p1 as Boolean
            // Keys 11 and 12 behave the same: plus adds the element to the context, and an element
            // with the same key replaces the existing one.
            11 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            12 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Keys 13 and 18 to 26 each take a SaverScope plus a state object of the named type.
            13 -> DrawerState.Companion.b(p1 as SaverScope, p2 as DrawerState)
            14 -> DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            15 -> ExposedDropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
            // Key 16 uses ==, which calls equals on p1, and gives true when both arguments are
            // null.
            16 -> p1 == p2
            17 -> LazyGridIntervalContent.g(p1 as LazyGridItemSpanScope, p2 as Int)
            18 -> LazyGridState.a(p1 as SaverScope, p2 as LazyGridState)
            19 -> LazyGridState.Companion.b(p1 as SaverScope, p2 as LazyGridState)
            20 -> LazyGridState.Companion.a(p1 as SaverScope, p2 as LazyGridState)
            21 -> LazyListState.b(p1 as SaverScope, p2 as LazyListState)
            22 -> LazyListState.Companion.c(p1 as SaverScope, p2 as LazyListState)
            23 -> LazyListState.Companion.a(p1 as SaverScope, p2 as LazyListState)
            24 -> LazyStaggeredGridState.a(p1 as SaverScope, p2 as LazyStaggeredGridState)
            25 -> PullToRefreshStateImpl.a(p1 as SaverScope, p2 as PullToRefreshStateImpl)
            26 -> RangeSliderState.Companion.b(p1 as SaverScope, p2 as RangeSliderState)
            // Key 27 adds one to p1; Int.MAX_VALUE wraps around to Int.MIN_VALUE.
            27 -> (p1 as Int) + 1
            // Key 28 passes p2 without a cast. Every key outside 0 to 28, negative ones too, falls
            // to the else branch, which needs an AnnotatedString.
            28 -> androidx.compose.runtime.saveable.a(p1 as SaverScope, p2)
            else -> androidx.compose.ui.text.n(p1 as SaverScope, p2 as AnnotatedString)
        }
    }
}
