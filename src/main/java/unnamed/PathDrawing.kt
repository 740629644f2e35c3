/*
 * Small helpers that chain Compose PathBuilder commands. add helpers extend the current path,
 * finish helpers close the path and return its accumulated nodes, and newPath helpers start a
 * fresh builder with moveTo. Relative commands offset from the current point, and absolute ones
 * set a coordinate outright. The remaining functions are string, reflection and drawing utilities.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.sequences.Sequence

/**
 * From (10,10), calling this with (5,2,3,20) goes to (15,10), then (17,13), then (17,20).
 */
fun PathBuilder.addHorizontalRelLineRel(a: Float, b: Float, c: Float, d: Float) { horizontalLineToRelative(a); lineToRelative(b, c); verticalLineTo(d) }

fun PathBuilder.addLineRelVerticalClose(a: Float, b: Float, c: Float, d: Float) { lineToRelative(a, b); verticalLineTo(c); horizontalLineTo(d); close() }

/**
 * After close, moveTo starts a new subpath, and the last relative line is measured from (b,c).
 */
fun PathBuilder.addVerticalCloseMove(a: Float, b: Float, c: Float, d: Float) { verticalLineTo(a); close(); moveTo(b, c); verticalLineToRelative(d) }

// Only asserts that every argument is non-null.
fun requireNonNullStrings(moduleId: String, bundleId: String, analyticsToken: String, crashToken: String, region: String) {
}

fun lengthOf(s: CharSequence, predicate: (Char) -> Boolean): Int {
    return s.length
}

fun Sequence<*>.iterator(function: (Any?) -> Any?): Iterator<*> {
    return iterator()
}

fun PathBuilder.addMoveVerticalHorizontalRel(a: Float, b: Float, c: Float, d: Float) { moveTo(a, b); verticalLineTo(c); horizontalLineToRelative(d) }

fun PathBuilder.addLineRelHorizontalVertical(a: Float, b: Float, c: Float, d: Float) { lineToRelative(a, b); horizontalLineTo(c); verticalLineTo(d) }

fun PathBuilder.addLineVerticalRelHorizontalRelClose(a: Float, b: Float, c: Float, d: Float) { lineTo(a, b); verticalLineToRelative(c); horizontalLineToRelative(d); close() }

fun PathBuilder.addVerticalRelCloseMove(a: Float, b: Float, c: Float, d: Float) { verticalLineToRelative(a); close(); moveTo(b, c); verticalLineToRelative(d) }

/**
 * For example, (2,3,4,0.5) gives (6+4)*0.5 = 5.
 */
fun multiplyAddMultiply(a: Float, b: Float, c: Float, d: Float): Float = (a * b + c) * d

/**
 * Starts from an empty builder, so the first point is absolute (a,b).
 */
fun newPathMoveHorizontalRelLine(a: Float, b: Float, c: Float, d: Float, e: Float): PathBuilder = PathBuilder().apply { moveTo(a, b); horizontalLineToRelative(c); lineTo(d, e) }

/**
 * Throws if index is outside s.
 */
fun invokeOnCharAt(s: CharSequence, index: Int, function: (Char) -> Any?): Any? = function(s[index])

/**
 * Mutates builder and returns all of its text; a builder holding "x" with 7 and ';' gives "x7;".
 */
fun appendIntAndChar(builder: StringBuilder, i: Int, c: Char): String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

/**
 * A null suffix is appended as the text "null".
 */
fun builderWithInt(i: Int, prefix: String, suffix: String?): StringBuilder = StringBuilder(prefix).append(i).append(suffix)

/**
 * Either null argument is appended as "null".
 */
fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

/**
 * close joins back to the subpath start before nodes is returned, so the list includes the close
 * node.
 */
fun PathBuilder.finishVerticalRelHorizontalVertical(a: Float, b: Float, c: Float): List<PathNode> { verticalLineToRelative(a); horizontalLineTo(b); verticalLineTo(c); close(); return nodes }

fun PathBuilder.finishHorizontalRelVerticalHorizontalVertical(a: Float, b: Float, c: Float, d: Float): List<PathNode> { horizontalLineToRelative(a); verticalLineTo(b); horizontalLineTo(c); verticalLineTo(d); close(); return nodes }

/**
 * Builds a mutable property reference from the owner class, name, signature and flags, then
 * obtains a KMutableProperty1 through Reflection.
 */
fun mutablePropertyOf(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

/**
 * Restores the canvas state first, which needs an earlier save, and only then sets the new size.
 */
fun DrawContext.restoreAndResize(size: Size) { canvas.restore(); this.size = size }

fun PathBuilder.addHorizontalRelVerticalHorizontalClose(a: Float, b: Float, c: Float) { horizontalLineToRelative(a); verticalLineTo(b); horizontalLineTo(c); close() }

fun newPathMoveLineRelVerticalRel(a: Float, b: Float, c: Float, d: Float, e: Float): PathBuilder = PathBuilder().apply { moveTo(a, b); lineToRelative(c, d); verticalLineToRelative(e) }

/**
 * The path closes from the end of the relative line, not from a point given here.
 */
fun PathBuilder.finishHorizontalRelLineRel(a: Float, b: Float, c: Float): List<PathNode> { horizontalLineToRelative(a); lineToRelative(b, c); close(); return nodes }

fun PathBuilder.finishHorizontalRelVerticalRelLine(a: Float, b: Float, c: Float, d: Float): List<PathNode> { horizontalLineToRelative(a); verticalLineToRelative(b); lineTo(c, d); close(); return nodes }

fun PathBuilder.addHorizontalRelVerticalRelHorizontalRel(a: Float, b: Float, c: Float) { horizontalLineToRelative(a); verticalLineToRelative(b); horizontalLineToRelative(c) }

fun PathBuilder.addHorizontalVerticalHorizontalRelVerticalRel(a: Float, b: Float, c: Float, d: Float) { horizontalLineTo(a); verticalLineTo(b); horizontalLineToRelative(c); verticalLineToRelative(d) }

/**
 * Both relative steps are measured from (a,b), which becomes the current point through moveTo.
 */
fun newPathMoveVerticalRelLineRel(a: Float, b: Float, c: Float, d: Float, e: Float): PathBuilder = PathBuilder().apply { moveTo(a, b); verticalLineToRelative(c); lineToRelative(d, e) }

fun PathBuilder.finishHorizontalVerticalHorizontalRelVertical(a: Float, b: Float, c: Float, d: Float): List<PathNode> { horizontalLineTo(a); verticalLineTo(b); horizontalLineToRelative(c); verticalLineTo(d); close(); return nodes }

fun PathBuilder.addVerticalRelHorizontalRelVerticalRel(a: Float, b: Float, c: Float) { verticalLineToRelative(a); horizontalLineToRelative(b); verticalLineToRelative(c) }

/**
 * With (0,0,4,3,-4), the path goes to (0,4), then (3,4), then (3,0), leaving the builder open.
 */
fun newPathMoveVerticalRelHorizontalRelVerticalRel(a: Float, b: Float, c: Float, d: Float, e: Float): PathBuilder = PathBuilder().apply { moveTo(a, b); verticalLineToRelative(c); horizontalLineToRelative(d); verticalLineToRelative(e) }
