/*
 * Packs many unrelated two-argument callback bodies into one Function2: kind picks the body, and
 * firstArg and secondArg hold the values that body captured. Each call casts the captures and both
 * call arguments to the types the chosen body expects, so a kind paired with the wrong arguments
 * fails with a cast exception at call time. Most kinds delegate to a function in a Compose,
 * coroutine or app class. Kinds 8, 9, 10 and 15 build composable UI inline and run it with the
 * Composer and change flags passed as p1 and p2.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.BasicTooltipKt
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.savedstate.serialization.SavedStateConfiguration

import com.quadavel.driver.ui.activities.CustomCaptureActivity
import com.quadavel.driver.ui.activities.ImagePreviewActivity
import com.quadavel.driver.ui.fragments.AvatarImage

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// One of several two-argument lambda bodies, selected by [kind].
class SwitchLambda(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts to generic types are unchecked, so a wrong capture in a slot such as
     * MutableState<String> or a Function type fails only when it is used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 to 19 are listed explicitly; any other value, including negatives, renders
        // AvatarImage with a nullable name string and user info.
        when (kind) {
            // p1 and p2 are cast to non-null Float, so a null argument throws here before the drag
            // function runs.
            0 -> return AnchoredDraggableKt.f(firstArg as AnchoredDragScope, secondArg as Ref.FloatRef, p1 as Float, p2 as Float)
            1 -> return BasicTooltipKt.g(firstArg as String, secondArg as Function2<*, *, *>, p1 as Composer, p2 as Int)
            // Kinds 2 and 14 match measure-policy lambdas, taking the subcompose measure scope as
            // p1 and the incoming Constraints as p2.
            2 -> return BoxWithConstraintsKt.c(firstArg as MeasurePolicy, secondArg as Function3<*, *, *, *>, p1 as SubcomposeMeasureScope, p2 as Constraints)
            // p1 must be Unit and p2 a single context element; the context array and the int
            // holder are the captures.
            3 -> return CombinedContext.e(firstArg as Array<CoroutineContext>, secondArg as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
            // secondArg is passed uncast, so any parameter value for the movable content is
            // forwarded as it is.
            4 -> return ComposerImpl.c(firstArg as MovableContent<*>, secondArg, p1 as Composer, p2 as Int)
            // p1 must be an Int, while p2 is forwarded uncast.
            5 -> return ComposerImplKt.b(firstArg as RememberManager, secondArg as SlotWriter, p1 as Int, p2)
            // Kinds 6, 7, 11 and 16 are composable bodies: p1 is the Composer and p2 the
            // change-flag Int, forwarded with the captured activity or provider.
            6 -> return CustomCaptureActivity.renderContent(firstArg as CustomCaptureActivity, secondArg as Bundle?, p1 as Composer, p2 as Int)
            7 -> return DefaultTextContextMenuDropdownProvider_androidKt.f(firstArg as TextContextMenuDataProvider, secondArg as TextContextMenuSession, p1 as Composer, p2 as Int)
            8 -> {
                // currentUrl may be null; it only decides whether the current-address line is
                // shown below the field.
                val currentUrl: String? = firstArg as String?
                val state: MutableState<String> = secondArg as MutableState<String>
                // Dialog body for entering an online H5 address: a hint, a single-line URL field
                // bound to state, and the current address when one is known.
                val body: @Composable () -> Unit = {
                    Column {
                        // The hint explains that a typed address takes effect on pressing the
                        // switch button, and that clearing it and switching restores the local
                        // cache.
                        Text(
                            text = "输入在线H5地址后点击\"切换\"按钮生效，清空后点击\"切换\"恢复本地缓存。",
                            color = Color(4284900966L),
                            fontSize = 12.sp,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // onValueChange is remembered, so the same lambda is reused across
                        // recompositions; typing only writes state.value and applies nothing by
                        // itself.
                        OutlinedTextField(
                            value = state.value,
                            onValueChange = remember<(String) -> Unit> { { value -> state.value = value } },
                            modifier = Modifier.fillMaxWidth(),
                            label = DialogComponentsSingletons.urlFieldLabel,
                            placeholder = DialogComponentsSingletons.urlFieldPlaceholder,
                            singleLine = true,
                        )
                        if (currentUrl != null) {
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = "当前使用：" + currentUrl,
                                color = Color(4283215696L),
                                fontSize = 11.sp,
                            )
                        }
                    }
                }
                // A composable lambda is invoked at runtime with the composer and the change flags
                (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            // Kind 9 builds a rounded white card with two caller-supplied slots.
            9 -> {
                val title: @Composable () -> Unit = firstArg as @Composable () -> Unit
                val content: @Composable () -> Unit = secondArg as @Composable () -> Unit
                // The card shows a fixed bold heading, then the title slot, then the content slot
                // in a full-width Row arranged to the end, so buttons passed as content sit on the
                // right.
                val body: @Composable () -> Unit = {
                    Box(
                        modifier = ComposeOutlines.backgroundWithRadius(16.0f, Modifier.fillMaxWidth(), Color.White)
                            .padding(24.dp),
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = "提示",
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = Color(4280166981L),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // Despite its name, the title slot is drawn below the fixed heading
                            // and above the row.
                            title()
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                            ) {
                                content()
                            }
                        }
                    }
                }
                (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            // Kind 10 builds a single rounded button that runs the captured onClick.
            10 -> {
                val onClick: Function0<Unit> = firstArg as Function0<Unit>
                val text: String = secondArg as String
                val body: @Composable () -> Unit = {
                    Button(
                        onClick = onClick,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(4284453374L),
                            contentColor = Color.White,
                        ),
                    ) {
                        // Horizontal padding inside the button widens it beyond the text's own
                        // width.
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }
                (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            11 -> return ImagePreviewActivity.previewContent(firstArg as String, secondArg as ImagePreviewActivity, p1 as Composer, p2 as Int)
            // Kinds 12 and 13 differ only in horizontal versus vertical arrangement; both take
            // Density as p1 and Constraints as p2.
            12 -> return LazyGridDslKt.f(firstArg as GridCells, secondArg as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
            13 -> return LazyGridDslKt.e(firstArg as GridCells, secondArg as Arrangement.Vertical, p1 as Density, p2 as Constraints)
            14 -> return LazyLayoutKt.f(firstArg as LazyLayoutItemContentFactory, secondArg as LazyLayoutMeasurePolicy, p1 as SubcomposeMeasureScope, p2 as Constraints)
            // Kind 15 builds a primary and a secondary button whose labels come from shared
            // singletons.
            15 -> {
                val onConfirm: Function0<Unit> = firstArg as Function0<Unit>
                val onDismiss: Function0<Unit> = secondArg as Function0<Unit>
                val body: @Composable () -> Unit = {
                    Button(
                        onClick = onConfirm,
                        modifier = Modifier.padding(end = 8.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(4284453374L),
                            contentColor = Color.White,
                        ),
                        content = PayeeListSingletons.primaryButtonContent,
                    )
                    Button(
                        onClick = remember(onDismiss, onConfirm) {
                            {
                                // The secondary button runs onDismiss and then onConfirm, so
                                // pressing it also triggers the confirm action; the remember keys
                                // rebuild this lambda only when either callback changes.
                                onDismiss.invoke()
                                onConfirm.invoke()
                            }
                        },
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(4292994282L),
                            contentColor = Color(4280166981L),
                        ),
                        content = PayeeListSingletons.secondaryButtonContent,
                    )
                }
                (body as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            16 -> return SelectionContainerKt.g(firstArg as Function2<*, *, *>, secondArg as SelectionManager, p1 as Composer, p2 as Int)
            // p2 is forwarded uncast, unlike the other slots, which are all cast.
            17 -> return SerializableSaverKt.b(firstArg as t50, secondArg as SavedStateConfiguration, p1 as SaverScope, p2)
            18 -> {
                // Kinds 18 and 19 reorder arguments: the Context arriving as p2 is passed third,
                // between the coroutine-scope capture and the menu builder scope.
                val manager = firstArg as TextFieldSelectionManager
                val coroutineScope = secondArg as gn
                val scope = p1 as TextContextMenuBuilderScope
                return TextFieldSelectionManager_androidKt.l(manager, coroutineScope, p2 as Context, scope)
            }
            19 -> {
                val state = firstArg as TextFieldSelectionState
                val coroutineScope = secondArg as gn
                val scope = p1 as TextContextMenuBuilderScope
                // Same argument order as kind 18, but for the newer text field selection state.
                return TextFieldSelectionState_androidKt.b(state, coroutineScope, p2 as Context, scope)
            }
            else -> return AvatarImage(firstArg as String?, secondArg as UserInfo?, p1 as Composer, p2 as Int)
        }
    }
}
