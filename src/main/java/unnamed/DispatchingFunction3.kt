/*
 * Packs many small three-argument callbacks into one function: the constructor captures an index
 * and two values, and invoke casts those values and its three arguments to the types the chosen
 * branch needs. Most branches forward to a helper and return its result; in the composable ones p1
 * is the Composer and p2 an Int of change flags. Any index from 12 up, or below 0, runs the last
 * branch, which draws a text field's placeholder label inline.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.graphics.ColorKt
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import com.quadavel.driver.ui.fragments.ModifyPasswordFragmentKt
import com.quadavel.driver.ui.fragments.ProfileFragmentKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

class DispatchingFunction3(
    val index: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes second before first and always stores index 7, whose branch hands them to
     * SelectionMagnifierKt.a in that same order.
     */
    constructor(second: Function0<*>, first: Function1<*, *>) : this(7, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (index) {
        0 -> ContextMenuUiKt.e(
            first as Function1<*, *>,
            second as ContextMenuColors,
            p0 as ColumnScope,
            p1 as Composer,
            p2 as Int
        )

        1 -> androidx.compose.foundation.IndicationKt.b(
            first as Indication,
            second as InteractionSource,
            p0 as Modifier,
            p1 as Composer,
            p2 as Int
        )

        2 -> ModifyPasswordFragmentKt.passwordDecorationBox(
            first as String,
            second as String,
            p0 as Function2<*, *, *>,
            p1 as Composer,
            p2 as Int
        )

        3 -> ProfileFragmentKt.profileColumnContent(
            first as Context,
            second as ProfileState,
            p0 as ColumnScope,
            p1 as Composer,
            p2 as Int
        )

        4 -> ProfileFragmentKt.profileStateColumnContent(
            first as Context,
            second as MutableState<*>,
            p0 as ColumnScope,
            p1 as Composer,
            p2 as Int
        )

        // Unlike the composable branches, this one receives an Int, a String and a NavType as
        // call-time arguments.
        5 -> RouteSerializerKt.a(
            first as Map<*, *>,
            second as RouteBuilder,
            p0 as Int,
            p1 as String,
            p2 as NavType<Any?>
        )

        6 -> SearchBarKt.m(
            first as Density,
            second as Animatable<Float, *>,
            p0 as Path,
            p1 as Size,
            p2 as LayoutDirection
        )

        7 -> SelectionMagnifierKt.a(
            second as Function0<*>,
            first as Function1<*, *>,
            p0 as Modifier,
            p1 as Composer,
            p2 as Int
        )

        8 -> SpannableExtensions_androidKt.a(
            first as android.text.Spannable,
            second as Function4<*, *, *, *, *>,
            p0 as SpanStyle,
            p1 as Int,
            p2 as Int
        )

        9 -> `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`.a(
            first as Function4<*, *, *, *, *>,
            second as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`,
            p0 as MeasureScope,
            p1 as Measurable,
            p2 as Constraints
        )

        10 -> `TabRowKt$TabRowImpl$1$scope$1$1`.a(
            first as Function4<*, *, *, *, *>,
            second as `TabRowKt$TabRowImpl$1$scope$1$1`,
            p0 as MeasureScope,
            p1 as Measurable,
            p2 as Constraints
        )

        11 -> TextFieldPressGestureFilterKt.b(
            first as Function1<*, *>,
            second as MutableInteractionSource,
            p0 as Modifier,
            p1 as Composer,
            p2 as Int
        )

        else -> {
            // label and the MutableState holding the field's TextFieldValue are captured;
            // innerTextField and the change flags arrive with each call.
            val label = first as String
            val state: State<*> = second as MutableState<*>
            val innerTextField = p0 as Function2<Composer, Int, Unit>
            val composer = p1 as Composer
            var changed = p2 as Int
            // When the two low flag bits for innerTextField are unset, the composer is asked
            // whether the lambda instance changed and 4 or 2 is recorded; for example flags 0 with
            // a new instance become 4.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changedInstance(innerTextField)) 4 else 2
            }
            // The first argument is false only when the flags masked with 0x13 equal 18;
            // shouldExecute combines it with the lowest bit, and a false answer skips to the group
            // end below.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1241536560,
                        changed,
                        -1,
                        "com.quadavel.driver.ui.components.vehicle_certification.StringInputRow.<anonymous>.<anonymous> (VehicleCertificationManualInputComponents.kt:458)"
                    )
                }
                // Placeholder shown only while the field is empty.
                if ((state.value as TextFieldValue).text.length == 0) {
                    // Both branches open a replace group with different keys, so switching between
                    // empty and non-empty text replaces the group instead of reusing the label's
                    // slots.
                    composer.startReplaceGroup(-1642570748)
                    // The label is drawn at 13 sp and end-aligned across the full width in a fixed
                    // color.
                    val sp = TextUnitKt.getSp(13)
                    val color = ColorKt.Color(4289179837L)
                    val end = TextAlign.Companion.getEnd_e0LSkKk()
                    TextKt.Text_Nvy7gAk(
                        label, SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null), color,
                        null, sp, null, null, null, 0L, null, TextAlign.box_impl(end), 0L, 0, false,
                        0, 0, null, null, composer, 25008, 0, 261096
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1642193230)
                    composer.endReplaceGroup()
                }
                // innerTextField is passed with its own flag bits whichever way the text check
                // went; the Boolean result decides whether the trace event started above is ended.
                if (invokeAndCheckTracing(composer, changed and 0xe, innerTextField)) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Nothing is redrawn when skipped; the composer moves past the group's previous
                // content.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
