/*
 * Packs three captured values and a kind code into one two-argument function object. When it is
 * called, invoke switches on kind, casts the captured values and the two call arguments to the
 * types that branch expects, and either forwards them to a target function or runs inline logic.
 * Callers must pair each kind with values of the matching types, because a wrong pairing surfaces
 * as a ClassCastException only at call time. Casts to generic types such as MutableState<String?>
 * are unchecked, so a wrong type parameter may only fail later, where the value is read.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.quadavel.driver.ui.activities.UploadReceiptActivity
import kotlin.jvm.internal.Ref

/** Two-argument lambda whose body is selected by [kind]. */
class ComposeLambdaWrapper2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Builds the kind-2 wrapper. The first argument becomes the second field and the second
     * argument becomes the first field, so the two must be passed in the order the parameter names
     * give, not in field order.
     */
    constructor(second: MutableState<*>, first: MutableState<*>, third: MutableState<*>) :
        this(first, second, 2, third)

    /**
     * Builds the kind-6 wrapper. The arguments are taken in the order first, third, second, which
     * matches the order in which branch 6 later passes them to its target.
     */
    constructor(first: NavHostController, third: ActivityLauncherHolder, second: MutableState<*>) :
        this(first, second, 6, third)

    /**
     * The meaning of p1 and p2 depends on kind. Kinds 0, 1, 3, 6, 7 and the default take a
     * Composer and an Int, kinds 4 and 5 take a Density and Constraints, kind 8 takes a
     * PointerInputChange and an Offset, and kind 2 takes a String and a callback. Any kind outside
     * 0 to 8, including negative values, falls through to the upload-receipt render.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Forwards the three captured values and the composer pair unchanged. A p1 that is not
            // a Composer, or a p2 that is not an Int, throws at the cast before the target runs.
            0 -> AndroidTextContextMenuToolbarProvider_androidKt.e(
                first as Modifier,
                second as MutableState<*>,
                third as (Offset, Boolean) -> Unit,
                p1 as Composer,
                p2 as Int
            )

            1 -> ContextMenuUiKt.a(
                first as Modifier,
                second as ContextMenuColors,
                third as (Offset) -> Unit,
                p1 as Composer,
                p2 as Int
            )

            // Returns Unit rather than a target's result. For example, invoking with ("x", cb)
            // leaves the second state holding "x", the first state holding cb and the third state
            // holding true.
            2 -> {
                val selectedImageUrl = second as MutableState<String?>
                val onImageSelected = first as MutableState<(() -> Unit)?>
                val showImagePicker = third as MutableState<Boolean>
                val description = p1 as String
                val callback = p2 as () -> Unit

                selectedImageUrl.value = description
                onImageSelected.value = callback
                // The flag is written only after the string and callback are stored, so all three
                // states hold their new values once invoke returns.
                showImagePicker.value = true
                Unit
            }

            3 -> {
                val onCamera = first as () -> Unit
                val onAlbum = second as () -> Unit
                val onCancel = third as () -> Unit

                // Lays out a white card with rounded 16dp corners, 32dp side margins and 24dp
                // inner padding. Inside, a centred column stacks a bold 18sp title and two
                // full-width option buttons wired to onCamera and onAlbum. Last comes a full-width
                // cancel button wired to onCancel, with 24dp, 12dp and 16dp gaps between the
                // items.
                val dialogContent: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 32.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .background(Color.White)
                            .padding(24.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = "选择图片",
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.Black
                            )

                            Spacer(Modifier.size(24.dp))

                            ImagePickerDialogs.PickerOptionButton(
                                text = "拍照",
                                onClick = onCamera,
                                modifier = Modifier.fillMaxWidth()
                            )

                            Spacer(Modifier.size(12.dp))

                            ImagePickerDialogs.PickerOptionButton(
                                text = "从相册选择",
                                onClick = onAlbum,
                                modifier = Modifier.fillMaxWidth()
                            )

                            Spacer(Modifier.size(16.dp))

                            // The cancel button's inner content comes from the shared
                            // ImagePickerDialogSingletons value rather than being built here. Its
                            // container is light gray with dark gray content and 8dp rounded
                            // corners.
                            Button(
                                onClick = onCancel,
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = Color.LightGray,
                                    contentColor = Color.DarkGray
                                ),
                                content = ImagePickerDialogSingletons.cancelButtonContent as @Composable (RowScope.() -> Unit)
                            )
                        }
                    }
                }

                // Runs the content with the composer and change flags handed in by the caller
                @Suppress("UNCHECKED_CAST")
                val runContent = dialogContent as (Composer, Int) -> Unit
                // A fresh dialogContent lambda is created on each invoke of kind 3, and it
                // captures the three callbacks read from the fields at that moment.
                runContent(p1 as Composer, p2 as Int)
                Unit
            }

            // Kinds 4 and 5 differ only in the arrangement type of the third value: horizontal for
            // kind 4, vertical for kind 5. Unlike most branches, they receive a Density and
            // Constraints instead of a composer pair.
            4 -> LazyStaggeredGridDslKt.d(
                first as PaddingValues,
                second as StaggeredGridCells,
                third as Arrangement.Horizontal,
                p1 as Density,
                p2 as Constraints
            )

            5 -> LazyStaggeredGridDslKt.e(
                first as PaddingValues,
                second as StaggeredGridCells,
                third as Arrangement.Vertical,
                p1 as Density,
                p2 as Constraints
            )

            // The third value is passed before the second here, matching the argument order of the
            // kind-6 constructor.
            6 -> com.quadavel.driver.ui.fragments.bottomBarContent(
                first as NavHostController,
                third as ActivityLauncherHolder,
                second as MutableState<*>,
                p1 as Composer,
                p2 as Int
            )

            // The first value is cast to List<*> with no element type, so this cast checks only
            // that it is a List.
            7 -> com.quadavel.driver.ui.fragments.tabRowContent(
                first as List<*>,
                second as PagerState,
                third as gn,
                p1 as Composer,
                p2 as Int
            )

            // Two Ref.LongRef holders are passed alongside the selection state, so the target can
            // read and update shared long values across repeated calls with the same wrapper.
            8 -> TextFieldSelectionState.e(
                first as Ref.LongRef,
                second as TextFieldSelectionState,
                third as Ref.LongRef,
                p1 as PointerInputChange,
                p2 as Offset
            )

            else -> UploadReceiptActivity.renderUploadReceipt(
                first as String,
                second as String,
                third as UploadReceiptActivity,
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
