/*
 * Builds composable content for several screens behind one Function2, and the variant picks the
 * branch. Variant 0 forwards the stored values to BasicTextContextMenuProviderKt.e. Variant 1
 * draws a bottom sheet select, variant 2 draws a dialog confirm button, and any other value
 * renders pager tabs. The four slots are untyped, so each constructor puts its arguments where the
 * matching branch casts them back. invoke must receive a Composer and an Int change mask, and
 * branches 1 onward run their composable block through runComposable.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.ui.fragments.renderTabs

/**
 * Unchecked casts are suppressed because the slots hold generic types such as
 * MutableState<Array<String>>. If a variant is paired with the wrong slot contents, invoke fails
 * with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2 private constructor(
    val variant: Int,
    val owner: Any?,
    val state: Any?,
    val callback: Any?,
    val extra: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns whatever the chosen branch yields: the result of e for variant 0, and Unit from
     * runComposable for the others.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? =
        when (variant) {
            0 -> BasicTextContextMenuProviderKt.e(
                owner as Modifier,
                state as MutableState<*>,
                callback as Function2<*, *, *>,
                extra as BasicTextContextMenuProvider,
                composer as Composer,
                changed as Int,
            )
            // Bottom sheet select: dimmed backdrop with a rounded sheet holding a title bar, the option list and a cancel row.
            1 -> {
                val items = owner as List<*>
                val selectedIds = state as Function1<*, *>
                val onDismiss = callback as Function0<Unit>
                val title = extra as String
                runComposable(composer as Composer, changed as Int) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                        // This layer is drawn first, so the sheet below sits on top of it. The
                        // full-screen half-transparent layer sends taps and drags on the dimmed
                        // area to tapAndDragHandler.
                        Box(
                            Modifier.fillMaxSize()
                                .background(Color.Black.copy(alpha = 0.5f))
                                .pointerInput(Unit, PointerGestureHandler.tapAndDragHandler)
                        )
                        // clip comes before background so the white fill gets the 8dp top corners.
                        // navigationBarsPadding comes after background, so the white extends
                        // behind the navigation bar while the content is inset above it. The
                        // sheet's own drags go to verticalThenHorizontalHandler.
                        Column(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                                .background(Color.White)
                                .navigationBarsPadding()
                                .pointerInput(Unit, PointerGestureHandler.verticalThenHorizontalHandler)
                        ) {
                            // The title and the close button share one Box. The title is centered
                            // and cut to one line with an ellipsis, and the 24dp button is pinned
                            // to the right edge.
                            Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                                Text(
                                    text = title,
                                    modifier = Modifier.align(Alignment.Center),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                IconButton(
                                    onClick = onDismiss,
                                    modifier = Modifier.align(Alignment.CenterEnd).size(24.dp),
                                    content = BottomSheetSelectSingletons.iconContent,
                                )
                            }
                            // The list content is keyed on items and selectedIds, so it is rebuilt
                            // only when either one changes.
                            LazyColumn(
                                Modifier.fillMaxWidth(),
                                content = remember(items, selectedIds) { OptionListContent(items, 0, selectedIds) },
                            )
                            // An 8dp light-gray strip separates the list from the cancel row.
                            Box(Modifier.fillMaxWidth().height(8.dp).background(Color(0xFFF0F2F5)))
                            // clickAction comes before padding, so it wraps the padded area.
                            // remember keeps one CallbackAction for each onDismiss instance.
                            Text(
                                text = "\u53d6\u6d88",
                                modifier = Modifier.fillMaxWidth()
                                    .clickAction(remember(onDismiss) { CallbackAction(3, onDismiss) })
                                    .padding(vertical = 16.dp),
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
            // Debug H5 dialog: confirm button.
            2 -> {
                val title = owner as Function0<*>
                val message = callback as Function1<*, *>
                val onConfirm = extra as Function0<*>
                val dialogVisible = state as MutableState<*>
                runComposable(composer as Composer, changed as Int) {
                    // The click handler is remembered against title, message and onConfirm only.
                    // dialogVisible is captured in the CallbackGroup when it is first built.
                    Button(
                        onClick = remember(title, message, onConfirm) {
                            CallbackGroup(4, title, message, onConfirm, dialogVisible)
                        },
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFF5F91FE),
                            contentColor = Color.White,
                        ),
                        content = DebugH5DialogSingletons.buttonContent,
                    )
                }
            }
            else -> {
                // Reached for variant 3 from the four-argument constructor below, and for any
                // other unhandled variant. The casts match that constructor's slot order.
                val urls = state as MutableState<Array<String>>
                val pagerState = owner as PagerState
                val pagerScope = callback as WaybillPagerScope
                val currentPage = extra as State<Int>
                runComposable(composer as Composer, changed as Int) {
                    renderTabs(urls, pagerState, pagerScope, currentPage)
                }
            }
        }

    /**
     * Same as the primary constructor, with variant moved last and callback required to be a
     * function.
     */
    constructor(owner: Any?, state: Any?, callback: Function<*>, extra: Any?, variant: Int) :
        this(variant, owner, state, callback, extra)

    /**
     * Fixes variant 2 and stores title, dialogVisible, message and onConfirm in owner, state,
     * callback and extra, which is the order branch 2 reads them in.
     */
    constructor(
        title: Function0<*>,
        message: Function1<*, *>,
        onConfirm: Function0<*>,
        dialogVisible: MutableState<*>,
    ) : this(2, title, dialogVisible, message, onConfirm)

    /**
     * Fixes variant 3 and stores pagerState, urls, pagerScope and currentPage in owner, state,
     * callback and extra for the pager branch.
     */
    constructor(urls: MutableState<*>, pagerState: PagerState, pagerScope: WaybillPagerScope, currentPage: State<*>) :
        this(3, pagerState, urls, pagerScope, currentPage)

    // Composable lambdas compile to Function2<Composer, Int, Unit>, so this non-composable
    // invoke can run them with the caller's composer and change flags.
    private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
