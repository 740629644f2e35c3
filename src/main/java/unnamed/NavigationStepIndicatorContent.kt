/*
 * Acts as a three-argument composable function object whose output depends on kind. Kind 0 renders
 * a three-step progress header, and any other kind passes step and the row scope to countdown
 * label functions defined elsewhere. The header is wrapped once per instance as a composable
 * lambda around stepIndicatorContent. invoke unpacks the untyped scope, composer and changed-flags
 * arguments before calling it. Highlighting depends only on step, compared against 1, 2 and 3.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.quadavel.driver.ui.fragments.countdownLabel
import com.quadavel.driver.ui.fragments.drawCountdownLabel

/**
 * 带数字和文字的步骤指示器；kind 为 1、2 时转交给倒计时标签
 */
class NavigationStepIndicatorContent(
    private val step: Int,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Arguments arrive untyped, so each branch casts them to the scope, Composer and Int flags its
     * target expects. A caller passing a RowScope for kind 0, or a ColumnScope for any other kind,
     * fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (this.kind) {
            0 -> this.stepIndicator.invoke(p1 as ColumnScope, p2 as Composer, p3 as Int)
            // Only kind 1 reaches drawCountdownLabel; every other non-zero value, for example 2 or
            // 5, falls through to countdownLabel.
            1 -> drawCountdownLabel(this.step, p1 as RowScope, p2 as Composer, p3 as Int)
            else -> countdownLabel(this.step, p1 as RowScope, p2 as Composer, p3 as Int)
        }

    // 三个数字圆点压在连线上，下方是对应的步骤名称
    private val stepIndicatorContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.padding(
                vertical = 16.dp
            )
        ) {
            Column {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The offset is converted to pixels with the current density, and keying
                    // remember on it rebuilds the drawer only when that pixel value changes.
                    val lineOffset = with(LocalDensity.current) { 15.dp.toPx() }
                    val drawer = remember(lineOffset) { DividerDrawer(lineOffset, 0) }
                    @Suppress("UNCHECKED_CAST")
                    Canvas(
                        modifier = Modifier.fillMaxWidth().height(
                            height = 15.dp
                        ),
                        onDraw = drawer as DrawScope.() -> Unit
                    )
                    // SpaceBetween pins the first and third circles to the row edges, and their
                    // 30dp offsets pull them inward over the canvas drawn behind; the middle
                    // circle stays centred.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With step 1 this circle gets the highlight colour and the other two get
                        // grey. With step 2 only the second circle and its label are highlighted.
                        // A step outside 1..3 leaves every circle and label grey.
                        stepCircle(
                            number = "1",
                            backgroundColor = if (this@NavigationStepIndicatorContent.step == 1) Color(0xFF5F91FE) else Color(0xFFA7B0BD),
                            textColor = Color.White,
                            modifier = Modifier.offset(x = 30.dp)
                        )
                        stepCircle(
                            number = "2",
                            backgroundColor = if (this@NavigationStepIndicatorContent.step == 2) Color(0xFF5F91FE) else Color(0xFFA7B0BD),
                            textColor = Color.White
                        )
                        stepCircle(
                            number = "3",
                            backgroundColor = if (this@NavigationStepIndicatorContent.step == 3) Color(0xFF5F91FE) else Color(0xFFA7B0BD),
                            textColor = Color.White,
                            modifier = Modifier.offset(x = (-30).dp)
                        )
                    }
                }
                // Labels carry their own offsets (13, 5 and -7 dp), separate from the circle
                // offsets, so changing one row does not move the other; the current step's label
                // turns black.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 7.dp
                    ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    stepLabel(
                        label = "司机认证",
                        color = if (this@NavigationStepIndicatorContent.step == 1) Color.Black else Color(0xFFA7B0BD),
                        modifier = Modifier.offset(x = 13.dp)
                    )
                    stepLabel(
                        label = "车辆认证",
                        color = if (this@NavigationStepIndicatorContent.step == 2) Color.Black else Color(0xFFA7B0BD),
                        modifier = Modifier.offset(x = 5.dp)
                    )
                    stepLabel(
                        label = "设置收款人",
                        color = if (this@NavigationStepIndicatorContent.step == 3) Color.Black else Color(0xFFA7B0BD),
                        modifier = Modifier.offset(x = (-7).dp)
                    )
                }
            }
        }
    }

    /**
     * Must stay below stepIndicatorContent because properties initialise in declaration order;
     * moving it above would wrap a lambda that is still null during construction.
     */
    private val stepIndicator: ComposableLambda =
        composableLambdaInstance(-460442577, true, stepIndicatorContent)
}
