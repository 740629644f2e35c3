/*
 * Packs many three-argument callbacks into one Function3 class: kind selects the branch and target
 * holds the single captured value each branch casts back to its own type. Most kinds forward
 * target and the three arguments to a static helper. Kind 3 inlines a composable content lambda
 * that draws a hint beside an input row, and kinds 1, 6 and 9 hand work to a handler, a job or a
 * resource. Mismatched target or argument types surface as ClassCastException only when invoked.
 */
package unnamed

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.foundation.gestures.TransformableStateKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MovableContentKt
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnitKt
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt

class DispatchFunction3(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Builds the kind-6 callback around the given job, so invoking it clears that job's state and
     * then releases it.
     */
    constructor(job: CoroutineJob2, waiter: JobWaiter) : this(job, 6) {
    }
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds above 12 or below 0 all land in the TransformableStateKt branch.
        return when (kind) {
            0 -> AppBarKt.b(
                target as BottomAppBarScrollBehavior,
                p1 as MeasureScope,
                p2 as Measurable,
                p3 as Constraints
            )
            // The Throwable goes to the handler and this branch always returns Unit, whatever the
            // handler yields.
            1 -> {
                (target as ThrowableHandler).invoke(p1 as Throwable)
                Unit
            }
            2 -> CoreTextFieldSemanticsModifierNode.c(
                target as CoreTextFieldSemanticsModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )
            3 -> {
                var value = target as TextFieldValue
                var content = p1 as Function2<Composer, Int, Unit>
                var composer = p2 as Composer
                var changed = p3 as Int
                // If the bits under mask 6 are zero, the caller left content's change state
                // unknown, so it is filled in: 4 when changedInstance reports a new lambda
                // instance, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(content)) 4 else 2)
                }
                // Worked case: changed = 2 from the step above gives 2 and 0x13 = 2, not 18, so
                // the body runs; only masked bits exactly 18 (0x10 and 0x02 set, bit 0 clear) let
                // shouldExecute skip, and bit 0 is passed as the force flag.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -517735601,
                            changed,
                            -1,
                            "com.quadavel.driver.ui.components.driver_certification.QualificationCertificateInputRow.<anonymous>.<anonymous> (DocumentUploadComponents.kt:617)"
                        )
                    }
                    // The hint is drawn only while the text is empty; both paths open and close a
                    // replace group with distinct keys so Compose keeps the two layouts apart.
                    if (value.text.isEmpty()) {
                        composer.startReplaceGroup(-633614939)
                        var fontSize = TextUnitKt.getSp(13)
                        var color = ColorKt.Color(4289179837L)
                        var textAlign = TextAlign.Companion.getEnd_e0LSkKk()
                        TextKt.Text_Nvy7gAk(
                            "请填写",
                            SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null),
                            color, null, fontSize, null, null, null, 0L, null,
                            TextAlign.box_impl(textAlign), 0L, 0, false, 0, 0, null, null,
                            composer, 0x61B0, 0, 261096
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-633237421)
                        composer.endReplaceGroup()
                    }
                    // Content is invoked after the hint with only its own change bits (mask 0xE);
                    // traceEventEnd follows only when this call returns true.
                    if (ComposableCalls.invokeContent(composer, changed and 0xE, content)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed hint and content as they were.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> DragGestureDetectorKt.o(
                target as Function1<PointerInputChange, Boolean>,
                p1 as PointerInputChange,
                p2 as PointerInputChange,
                p3 as Offset
            )
            5 -> MovableContentKt.h(
                target as Function3<Any?, Composer, Int, Unit>,
                p1,
                p2 as Composer,
                p3 as Int
            )
            6 -> {
                val ce = target as CoroutineJob2
                // The state field is reset to null through its updater before release(null) is
                // called, so release runs on a job whose state is already cleared.
                CoroutineJob2.stateUpdater.set(ce, null)
                ce.release(null)
                Unit
            }
            7 -> RouteSerializerKt.d(
                target as RouteBuilder,
                p1 as Int,
                p2 as String,
                p3 as NavType<Any?>
            )
            8 -> SelectionManager_androidKt.d(
                target as SelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            9 -> {
                // The three arguments are ignored; the captured resource is released on every
                // call.
                val resource = target as ResourceHolder
                resource.release()
                Unit
            }
            10 -> TextFieldDecoratorModifierNode.h(
                target as TextFieldDecoratorModifierNode,
                p1 as Int,
                p2 as Int,
                p3 as Boolean
            )
            11 -> TextFieldSelectionManager_androidKt.c(
                target as TextFieldSelectionManager,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            12 -> TextFieldSizeKt.a(
                target as TextStyle,
                p1 as Modifier,
                p2 as Composer,
                p3 as Int
            )
            else -> TransformableStateKt.a(
                target as State<*>,
                p1 as Float,
                p2 as Offset,
                p3 as Float
            )
        }
    }
}
