/*
 * Maps a two-argument call to one of many fixed bodies, chosen by the index given at construction,
 * so one class can serve as many different function values. Each branch casts its two untyped
 * arguments to the types its body needs, so passing the wrong types for an index throws
 * ClassCastException. Saver branches take a SaverScope and a state object and delegate to
 * companion helpers. Composable branches take a Composer and an Int and either render a fixed icon
 * or text or delegate to singleton bodies. The file-level suppression lets these calls reach
 * library members that are marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.`ComposableSingletons$CompositionKt`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quadavel.driver.ui.activities.`ComposableSingletons$AgreementActivityKt`
import com.quadavel.driver.ui.activities.`ComposableSingletons$ImagePreviewActivityKt`
import com.quadavel.driver.ui.fragments.`ComposableSingletons$MainBottomNavFragmentKt`
import com.quadavel.driver.ui.fragments.`ComposableSingletons$MessageFragmentKt`
import com.quadavel.driver.ui.fragments.`ComposableSingletons$ProfileFragmentKt`
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext

/**
 * The index is fixed when the object is built and is the only thing that picks the branch. Any
 * value without its own branch, such as 29 or -1, falls to the else branch.
 */
class LambdaInvoker(val index: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (index) {
            // Branch 0 takes the material3 internal AnchoredDraggableState. Branches 1 to 3 take
            // the foundation gestures type of the same name, so the two kinds are not
            // interchangeable even though the arguments look the same.
            0 -> AnchoredDraggableState.Companion.a(p1 as SaverScope, p2 as AnchoredDraggableState<*>)

            1 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.a(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>
            )

            2 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.b(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>
            )

            3 -> androidx.compose.foundation.gestures.AnchoredDraggableState.Companion.d(
                p1 as SaverScope,
                p2 as androidx.compose.foundation.gestures.AnchoredDraggableState<*>
            )

            // Unlike the saver branches, this one needs an Int and a LayoutDirection.
            4 -> Arrangement.a(p1 as Int, p2 as LayoutDirection)

            5 -> BottomAppBarState.Companion.a(p1 as SaverScope, p2 as BottomAppBarState)

            // no-op handlers for a pointer change and a float value
            6 -> {
                // The casts still run even though the body does nothing, so a wrong argument type
                // throws instead of quietly returning Unit.
                p1 as PointerInputChange
                p2 as Float
                Unit
            }

            // Branches 7, 8 and 9 are identical to 6, and each returns Unit.
            7 -> {
                p1 as PointerInputChange
                p2 as Float
                Unit
            }

            8 -> {
                p1 as PointerInputChange
                p2 as Float
                Unit
            }

            9 -> {
                p1 as PointerInputChange
                p2 as Float
                Unit
            }

            // Branches 10 and 11 follow the same saver pattern for the two carousel state types.
            10 -> CarouselPagerState.g(p1 as SaverScope, p2 as CarouselPagerState)


            11 -> CarouselState.c(p1 as SaverScope, p2 as CarouselState)

            // Only this branch expects a String first and a context element second.
            12 -> CombinedContext.f(p1 as String, p2 as CoroutineContext.Element)

            // From here on, p1 is the Composer and p2 is the Int flags value that a composable
            // body receives.
            13 -> `ComposableSingletons$AgreementActivityKt`.renderBackIcon(p1 as Composer, p2 as Int)

            // composable bodies run with the composer and change flags passed in
            14 -> {
                // The lambda is cast to (Composer, Int) -> Unit because that is the shape a
                // composable lambda has at runtime, with the composer and the change flags added
                // as parameters. Calling it this way runs the body inside the caller's
                // composition.
                val content: @Composable () -> Unit = {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "关闭")
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            15 -> {
                val content: @Composable () -> Unit = {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        "返回",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            16 -> {
                // This branch tints with titleColor instead of fixed white and has no size
                // modifier, so it keeps the default icon size, unlike branches 15, 22, 23 and 28.
                val content: @Composable () -> Unit = {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        "返回",
                        tint = titleColor
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            // Branches 17 and 18 call the two runtime singleton bodies, b and then a, in that
            // index order.
            17 -> `ComposableSingletons$CompositionKt`.b(p1 as Composer, p2 as Int)

            18 -> `ComposableSingletons$CompositionKt`.a(p1 as Composer, p2 as Int)

            19 -> {
                val content: @Composable () -> Unit = {
                    Text(
                        "H5调试设置",
                        color = Color(0xFF1E2A45),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            20 -> {
                // Branches 20 and 21 show grey text with the same colour value.
                val content: @Composable () -> Unit = { Text("H5地址", color = Color(0xFFAAAAAA)) }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            21 -> {
                val content: @Composable () -> Unit = {
                    Text("http://192.168.1.100:8080/", color = Color(0xFFAAAAAA))
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            // Branches 22, 23 and 28 each repeat branch 15 exactly: a 32dp white left arrow.
            22 -> {
                val content: @Composable () -> Unit = {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        "返回",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            23 -> {
                val content: @Composable () -> Unit = {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        "返回",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            // Branches 24, 25 and 26 hand the composer and flags straight to screen-level
            // singleton bodies.
            24 -> `ComposableSingletons$ImagePreviewActivityKt`.renderCloseIcon(p1 as Composer, p2 as Int)

            25 -> `ComposableSingletons$MainBottomNavFragmentKt`.mainBottomNavContent(p1 as Composer, p2 as Int)

            26 -> `ComposableSingletons$MessageFragmentKt`.messageScreenContent(p1 as Composer, p2 as Int)

            27 -> {
                // Red text at 18sp with 24dp of bottom padding below it.
                val content: @Composable () -> Unit = {
                    Text(
                        "确定要删除该收款人吗？",
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = Color.Red,
                        fontSize = 18.sp
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            // 28 is the last index with its own branch. Every other index ends up in the profile
            // screen body, so a wrong index renders that screen instead of failing.
            28 -> {
                val content: @Composable () -> Unit = {
                    Icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        "返回",
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            }

            else -> `ComposableSingletons$ProfileFragmentKt`.profileScreenContent(p1 as Composer, p2 as Int)
        }
    }
}
