/*
 * Packs many unrelated two-argument callbacks into one function object: the constructor fixes a
 * captured receiver and a selector number, and each invoke call casts the receiver and both
 * arguments to the types that selector's branch expects before passing them on. Most branches only
 * forward to a static helper or a screen-rendering method. The branch for selector 16 does its own
 * work instead: it folds one coroutine context element into a running count and checks that the
 * emitting job descends from the collector's job. No state is kept between calls beyond the two
 * constructor values, so one instance can be invoked repeatedly.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode
import androidx.compose.foundation.gestures.Scrollable2DNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.layout.WrapContentElement
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.a
import androidx.compose.foundation.text.f
import androidx.compose.foundation.text.u
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.c
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.SheetState
import androidx.compose.material3.j
import androidx.compose.material3.p
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.a
import androidx.compose.runtime.p
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.quadavel.driver.ui.activities.CancelWaybillActivity
import com.quadavel.driver.ui.fragments.AboutUsFragment
import com.quadavel.driver.ui.fragments.DriverCertificationFragment
import com.quadavel.driver.ui.fragments.HomeFragment
import com.quadavel.driver.ui.fragments.ModifyPasswordFragment
import com.quadavel.driver.ui.fragments.ModifyPhoneFragment
import com.quadavel.driver.ui.fragments.UserInfoFragment
import com.quadavel.driver.ui.fragments.WaybillComplaintFragment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Shared two-argument function whose body is selected by [arity], with [receiver] as the captured value.
class DispatchingFunction2(
    val receiver: Any?,
    val arity: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Each branch casts receiver, p1 and p2 with unchecked `as`. Pairing a receiver of the wrong
     * type with a selector, or passing null where a non-null type is cast, therefore fails when
     * invoke runs, not at construction. The value returned is whatever the chosen helper returns;
     * for selector 16 it is an Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            // Branches 0, 3, 9, 10, 13, 14, 23 and 24 share one shape: the receiver is a screen
            // class, and the Composer and Int are forwarded unchanged to that class's static
            // rendering method.
            0 -> {
                val instance = receiver as AboutUsFragment
                AboutUsFragment.renderScreen(instance, p1 as Composer, p2 as Int)
            }
            1 -> {
                val instance = receiver as TextInclusionStrategy
                AndroidParagraph.a(instance, p1 as RectF, p2 as RectF)
            }
            2 -> {
                val instance = receiver as SelectionRegistrar
                u(instance, p1 as SaverScope, p2 as Long)
            }
            3 -> {
                val instance = receiver as CancelWaybillActivity
                CancelWaybillActivity.renderContent(instance, p1 as Composer, p2 as Int)
            }
            4 -> {
                val instance = receiver as MenuActionHost
                f(instance, p1 as TextFieldSelectionState, p2 as TextContextMenuItems)
            }
            5 -> {
                val instance = receiver as RememberManager
                // Only this branch leaves p2 uncast, so any value, null included, reaches the
                // helper as is.
                a(instance, p1 as Int, p2)
            }
            6 -> {
                val instance = receiver as FiniteAnimationSpec<IntSize>
                // Branches 6 and 12 call the same helper name with different types, so the
                // overload is chosen by the casts: two IntSize values here, and an IntSize with
                // Constraints in branch 12.
                j(instance, p1 as IntSize, p2 as IntSize)
            }
            7 -> {
                val instance = receiver as TextContextMenuItem
                c(instance, p1 as Composer, p2 as Int)
            }
            8 -> {
                val instance = receiver as DragAndDropSourceNode
                DragAndDropSourceNode.a(instance, p1 as DragAndDropStartTransferScope, p2 as Offset)
            }
            9 -> {
                val instance = receiver as DriverCertificationFragment
                DriverCertificationFragment.renderScreen(instance, p1 as Composer, p2 as Int)
            }
            10 -> {
                val instance = receiver as HomeFragment
                HomeFragment.renderScreen(instance, p1 as Composer, p2 as Int)
            }
            11 -> {
                val instance = receiver as TextDragObserver
                a(instance, p1 as PointerInputChange, p2 as Offset)
            }
            12 -> {
                val instance = receiver as SheetState
                j(instance, p1 as IntSize, p2 as Constraints)
            }
            13 -> {
                val instance = receiver as ModifyPasswordFragment
                ModifyPasswordFragment.renderContent(instance, p1 as Composer, p2 as Int)
            }
            14 -> {
                val instance = receiver as ModifyPhoneFragment
                ModifyPhoneFragment.composeScreen(instance, p1 as Composer, p2 as Int)
            }
            15 -> {
                val instance = receiver as MovableContent<*>
                p(instance, p1 as Composer, p2 as Int)
            }
            16 -> {
                val instance = receiver as CollectorState
                // Runs once per element of a context being folded, with p1 as the running total.
                // Example: the total is 2 and the element is a non-job entry that the collector's
                // context holds as the same instance under the same key, so the result is 3. If
                // the collector holds a different object under that key, the result becomes
                // Int.MIN_VALUE; later matching elements add 1 to it, so the total stays negative.
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val existing = instance.context[key]
                val type = CoroutineJobKey.key
                // Identity comparison with the job key separates job entries, which need the
                // parent walk, from all other entries, which must be the very same instance in
                // both contexts.
                val newAcc = if (key !== type) {
                    if (element !== existing) Int.MIN_VALUE else acc + 1
                } else {
                    var expectedJob = existing as CoroutineJob?
                    var currentJob = element as CoroutineJob?
                    // Climb through nested scope jobs until the expected job or a non-scope job is reached
                    while (true) {
                        if (currentJob == null) break
                        if (currentJob === expectedJob) break
                        if (currentJob !is ChildJobNode) break
                        // The parent link is read as a volatile field at a fixed offset, so the
                        // walk sees the latest value stored by any thread. A missing link ends the
                        // walk with null.
                        val node = UnsafeAccess.unsafe.getObjectVolatile(currentJob, FieldOffsets.parentHandle) as ParentLink?
                        currentJob = if (node != null) node.parent else null
                    }
                    // The check passes only when the walk lands exactly on the collector's job.
                    // Example: the emitting job is a ChildJobNode whose parent link points to the
                    // collector's job, so one step matches and nothing is thrown. If the
                    // collector's context has no job and the emitting job is a non-null job that
                    // is not a ChildJobNode, the walk stops on that job, which is not null, so
                    // this check throws.
                    if (currentJob !== expectedJob) {
                        val msg = buildString {
                            append("Flow invariant is violated:\n\t\t")
                            append("Emission from another coroutine is detected.\n\t\t")
                            append("Child of ")
                            append(currentJob)
                            append(", expected child of ")
                            append(expectedJob)
                            append(".\n\t\t")
                            append("FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t")
                            append("To mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        }
                        throw IllegalStateException(msg.toString())
                    }
                    // When the collector side has no job, the total is left unchanged. Otherwise
                    // the matched job counts as one more equal element.
                    if (expectedJob == null) acc else acc + 1
                }
                newAcc
            }
            17 -> {
                val instance = receiver as Scrollable2DNode
                // Branches 17 and 18 forward two Float values unchanged to a static helper on the
                // receiver's node class.
                Scrollable2DNode.c(instance, p1 as Float, p2 as Float)
            }
            18 -> {
                val instance = receiver as ScrollableNode
                ScrollableNode.d(instance, p1 as Float, p2 as Float)
            }
            19 -> {
                val instance = receiver as LayoutCoordinates
                // The receiver here is a LayoutCoordinates, not a registrar. It is passed first,
                // ahead of the two selectables.
                SelectionRegistrarImpl.a(instance, p1 as Selectable, p2 as Selectable)
            }
            20 -> {
                val instance = receiver as Ref.FloatRef
                p(instance, p1 as PointerInputChange, p2 as Float)
            }
            21 -> {
                val instance = receiver as SnapshotStateObserver
                SnapshotStateObserver.b(instance, p1 as Set<*>, p2 as Snapshot)
            }
            22 -> {
                val instance = receiver as TextFieldDecoratorModifierNode
                TextFieldDecoratorModifierNode.b(instance, p1 as ClipEntry, p2 as ClipMetadata)
            }
            23 -> {
                val instance = receiver as UserInfoFragment
                UserInfoFragment.composeUserInfoContent(instance, p1 as Composer, p2 as Int)
            }
            24 -> {
                val instance = receiver as WaybillComplaintFragment
                WaybillComplaintFragment.renderContent(instance, p1 as Composer, p2 as Int)
            }
            else -> {
                // Any selector outside 0 to 24, negatives included, lands here. A wrong selector
                // therefore shows up as a cast failure on the Alignment receiver, unless the
                // receiver happens to be an Alignment.
                val instance = receiver as Alignment
                WrapContentElement.Companion.b(instance, p1 as IntSize, p2 as LayoutDirection)
            }
        }
    }
}
