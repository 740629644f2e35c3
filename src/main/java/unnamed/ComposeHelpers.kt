/*
 * Small Compose helpers cover several jobs: a stack step for walking modifier nodes, focus
 * shortcuts, the layout call for one line of a flow row or column, dp/sp conversion that follows
 * non-linear font scaling, font resolution with defaults, and shortcuts that add fixed runs of
 * steps to a vector PathBuilder. The path helpers share the receiver builder's state. Each call
 * continues from the point where the previous one left the pen. A start helper returns a new
 * builder that the extension calls then extend, and the helpers that return nodes hand back the
 * builder's whole node list.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.pop
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.FontScaling
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/**
 * The action runs before the pop, so anything the action pushes onto the stack is on top when pop
 * runs. If the action pushes a node's children, the last child pushed is returned, which walks the
 * nodes depth first.
 */
fun popNode(
    action: (Modifier.Node) -> Unit,
    node: Modifier.Node,
    stack: MutableVector<Modifier.Node>,
): Modifier.Node {
    action(node)
    return stack.pop()
}

fun requestEnterFocus(node: FocusTargetModifierNode) = node.requestFocus(FocusDirection.Enter)

/**
 * With force true, focus is cleared even when a component has captured it. The default of false
 * leaves captured focus in place.
 */
fun FocusManager.clearCurrentFocus(force: Boolean = false) = clearFocus(force)

fun FlowLineMeasurePolicy.flowLineLayout(
    placeables: Array<Placeable?>,
    measureScope: MeasureScope,
    lineBaseline: Int,
    mainAxisPositions: IntArray,
    mainAxisSize: Int,
    crossAxisSize: Int,
    crossAxisPositions: IntArray?,
    lineIndex: Int,
    startIndex: Int,
    endIndex: Int,
): MeasureResult {
    // Main and cross sizes map to width and height by orientation. A horizontal line with main
    // size 300 and cross size 40 lays out as 300×40, and a vertical one as 40×300.
    val layoutWidth = if (isHorizontal) mainAxisSize else crossAxisSize
    val layoutHeight = if (isHorizontal) crossAxisSize
    else mainAxisSize
    val layoutDirection = if (isHorizontal) {
        LayoutDirection.Ltr // Align flow to Left-to-Right
    } else {
        measureScope.layoutDirection
    }
    // Nothing is placed here. The returned layout runs FlowLinePlacement later with the
    // precomputed positions, the line's index range and the chosen direction.
    return measureScope.layout(
        layoutWidth,
        layoutHeight,
        placementBlock = FlowLinePlacement(
            crossAxisPositions,
            lineIndex,
            startIndex,
            endIndex,
            placeables,
            this,
            crossAxisSize,
            layoutDirection,
            lineBaseline,
            mainAxisPositions
        )
    )
}

/**
 * Under linear scaling, sp is dp divided by the font scale, so 20dp at scale 2 gives 10sp. When
 * non-linear scaling is active, the converter for that scale maps the value instead. If no
 * converter is found, the same division is used.
 */
fun dpToSp(fontScaling: FontScaling, dp: Dp): TextUnit {
    return if (!FontScaleConverterFactory.isNonLinearFontScalingActive(fontScaling.fontScale)) {
        TextUnit((dp.value / fontScaling.fontScale), TextUnitType.Sp)
    } else {
        val converter = FontScaleConverterFactory.forScale(fontScaling.fontScale)

        TextUnit(
            (converter?.convertDpToSp(dp.value) ?: (dp.value / fontScaling.fontScale)),
            TextUnitType.Sp
        )
    }
}

/**
 * Units other than Sp throw before any conversion. Linearly, 10sp at scale 2 gives 20dp. Under
 * non-linear scaling, the scale's converter is used, with multiplication as the fallback when
 * there is none.
 */
fun spToDp(fontScaling: FontScaling, textUnit: TextUnit): Dp {
    if (textUnit.type != TextUnitType.Sp) {
        throw IllegalStateException("Only Sp can convert to Px")
    }
    return if (!FontScaleConverterFactory.isNonLinearFontScalingActive(fontScaling.fontScale)) {
        (textUnit.value * fontScaling.fontScale)
    } else {
        val converter = FontScaleConverterFactory.forScale(fontScaling.fontScale)

        converter?.convertSpToDp(textUnit.value) ?: (textUnit.value * fontScaling.fontScale)
    }.dp
}

fun FontFamily.Resolver.resolvedFont(
    fontFamily: FontFamily?,
    fontWeight: FontWeight = FontWeight.Normal,
    fontStyle: FontStyle = FontStyle.Normal,
    fontSynthesis: FontSynthesis = FontSynthesis.All,
): State<Any> = resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)

/**
 * The index counts back from size, so offset 1 removes the last element. With size 5 and offset 2,
 * index 3 is removed and returned.
 */
fun <T> MutableVector<T>.removeFromEnd(offset: Int): T = removeAt(size - offset)

fun newStringBuilder(
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    truncated: CharSequence,
    transform: Function2<*, *, *>,
): StringBuilder = StringBuilder()

fun newStringBuilderWith(
    separator: CharSequence,
    postfix: CharSequence,
    truncated: CharSequence,
    transform: Function2<*, *, *>,
    prefix: CharSequence?,
): StringBuilder = StringBuilder().append(prefix)

/**
 * Int addition wraps, so Int.MAX_VALUE plus 1 reaches the action as Int.MIN_VALUE.
 */
fun invokeWithSum(first: Int, second: Int, action: (Int) -> Unit) {
    action(first + second)
}

// Path step shortcuts: each name lists the steps in order ("Rel" = relative).

fun PathBuilder.verticalRelCloseMoveHorizontalRel(dy: Float, x: Float, y: Float, dx: Float) {
    verticalLineToRelative(dy)
    close()
    moveTo(x, y)
    horizontalLineToRelative(dx)
}

fun PathBuilder.verticalRelLineVerticalRelClose(dy: Float, x: Float, y: Float, endDy: Float) {
    verticalLineToRelative(dy)
    lineTo(x, y)
    verticalLineToRelative(endDy)
    close()
}

fun PathBuilder.lineLineRelClose(x: Float, y: Float, dx: Float, dy: Float) {
    lineTo(x, y)
    lineToRelative(dx, dy)
    close()
}

/**
 * The new builder holds one open subpath. From (2, 3) with dx 4 and dy 5, the pen ends at (6, 8).
 */
fun startPathHorizontalRelVerticalRel(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
    return builder
}

/**
 * verticalLineTo keeps x, so from (1, 1) with endY 9, dx 2 and dy -3, the pen ends at (3, 6).
 */
fun startPathVerticalLineRel(x: Float, y: Float, endY: Float, dx: Float, dy: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.verticalLineTo(endY)
    builder.lineToRelative(dx, dy)
    return builder
}

/**
 * The returned list holds every step on this builder, including steps added before this call.
 */
fun PathBuilder.lineVerticalRelCloseNodes(x: Float, y: Float, dy: Float): List<PathNode> {
    lineTo(x, y)
    verticalLineToRelative(dy)
    close()
    return nodes
}

fun PathBuilder.lineVerticalRelClose(x: Float, y: Float, dy: Float) {
    lineTo(x, y)
    verticalLineToRelative(dy)
    close()
}

/**
 * Absolute horizontal steps keep the current y, so the last step runs along lineY to endX.
 */
fun PathBuilder.horizontalLineHorizontal(x: Float, lineX: Float, lineY: Float, endX: Float) {
    horizontalLineTo(x)
    lineTo(lineX, lineY)
    horizontalLineTo(endX)
}

fun PathBuilder.verticalRelLineCloseNodes(dy: Float, x: Float, y: Float): List<PathNode> {
    verticalLineToRelative(dy)
    lineTo(x, y)
    close()
    return nodes
}

fun PathBuilder.verticalCloseMove(y: Float, moveX: Float, moveY: Float) {
    verticalLineTo(y)
    close()
    moveTo(moveX, moveY)
}

fun PathBuilder.horizontalRelVerticalLineRel(dx: Float, y: Float, lineDx: Float, lineDy: Float) {
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    lineToRelative(lineDx, lineDy)
}

fun PathBuilder.horizontalRelVerticalRelLineRel(dx: Float, dy: Float, lineDx: Float, lineDy: Float) {
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    lineToRelative(lineDx, lineDy)
}

fun PathBuilder.verticalRelLineVerticalRel(dy: Float, x: Float, y: Float, endDy: Float) {
    verticalLineToRelative(dy)
    lineTo(x, y)
    verticalLineToRelative(endDy)
}

fun PathBuilder.closeMoveVerticalRel(x: Float, y: Float, dy: Float) {
    close()
    moveTo(x, y)
    verticalLineToRelative(dy)
}

fun PathBuilder.moveVerticalRelHorizontalRel(x: Float, y: Float, dy: Float, dx: Float) {
    moveTo(x, y)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
}

fun PathBuilder.verticalRelHorizontalRelVertical(dy: Float, dx: Float, y: Float) {
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
    verticalLineTo(y)
}

fun PathBuilder.verticalHorizontalCloseMove(y: Float, x: Float, moveX: Float, moveY: Float) {
    verticalLineTo(y)
    horizontalLineTo(x)
    close()
    moveTo(moveX, moveY)
}

/**
 * The two absolute steps fix the pen at (x, y) whatever came before, so the path ends at (x + dx,
 * y + dy).
 */
fun PathBuilder.verticalHorizontalVerticalRelHorizontalRel(y: Float, x: Float, dy: Float, dx: Float) {
    verticalLineTo(y)
    horizontalLineTo(x)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
}

fun PathBuilder.verticalRelHorizontalRelVerticalHorizontal(dy: Float, dx: Float, y: Float, x: Float) {
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    horizontalLineTo(x)
}

/**
 * The last lineTo is absolute, so the path ends at (x, y) whatever dx and dy were.
 */
fun PathBuilder.horizontalRelVerticalRelLine(dx: Float, dy: Float, x: Float, y: Float) {
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    lineTo(x, y)
}
