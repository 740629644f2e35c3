/*
 * Chains Compose PathBuilder commands in fixed orders, mixing absolute and relative segments, and
 * adds thin wrappers for clipping, column weight, canvas restore and a few value helpers. Receiver
 * helpers append to an existing builder, so their first segment starts at the current point.
 * startPath, startPathHorizLine, startPathRelClose and buildClosedPathNodes create a new builder
 * that begins with moveTo. Helpers ending in close() return the pen to the subpath start, and
 * those returning nodes hand back the builder's whole node list.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import org.bouncycastle.asn1.ASN1TaggedObject

/**
 * The vertical segment is offset by dy2 from the end of the relative line, and close then joins
 * back to the subpath start.
 */
internal fun PathBuilder.lineRelVertRelClose(
    dx: Float,
    dy: Float,
    dy2: Float
) {
    this
        .lineToRelative(dx, dy)
        .verticalLineToRelative(dy2)
        .close()
}

/**
 * Only the last horizontal segment is absolute; the first two moves are relative to the current
 * point.
 */
internal fun PathBuilder.horizRelLineRelHorizAbsClose(
    x1: Float,
    dx: Float,
    dy: Float,
    x: Float
) {
    this.horizontalLineToRelative(x1)
        .lineToRelative(dx, dy)
        .horizontalLineTo(x)
        .close()
}

internal fun PathBuilder.lineRelVertAbsClose(
    dx: Float,
    dy: Float,
    y: Float
) {
    this.lineToRelative(dx, dy)
        .verticalLineTo(y)
        .close()
}

/**
 * The subpath is left open. The two horizontals are absolute, and the first vertical is relative
 * while the last is absolute.
 */
internal fun PathBuilder.horizAbsVertRelHorizAbsVertAbs(
    x: Float,
    dy: Float,
    x1: Float,
    y1: Float
) {
    this.horizontalLineTo(x)
        .verticalLineToRelative(dy)
        .horizontalLineTo(x1)
        .verticalLineTo(y1)
}

internal fun PathBuilder.horizRelLineAbsHorizRelClose(
    x1: Float,
    x: Float,
    y: Float,
    dx: Float
) {
    this.horizontalLineToRelative(x1)
        .lineTo(x, y)
        .horizontalLineToRelative(dx)
        .close()
}

/**
 * fill defaults to true, matching ColumnScope.weight.
 */
internal fun ColumnScope.weightModifier(modifier: Modifier, weight: Float, fill: Boolean = true): Modifier {
    return modifier.weight(weight, fill)
}

/**
 * The call resolves to Canvas's own clipPath member, because members take precedence over
 * extensions with the same signature, so it does not recurse.
 */
internal fun Canvas.clipPath(path: Path, clipOp: ClipOp = ClipOp.Intersect) {
    this.clipPath(path, clipOp)
}

/**
 * The same member resolution applies, and the clip defaults to intersecting with the current clip.
 */
internal fun Canvas.clipRectFloats(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    clipOp: ClipOp = ClipOp.Intersect
) {
    this.clipRect(left, top, right, bottom, clipOp)
}

internal fun Canvas.clipRectBounds(rect: Rect, clipOp: ClipOp = ClipOp.Intersect) {
    this.clipRect(rect, clipOp)
}

/**
 * Folds the high 32 bits into the low ones before truncating. For example, 0x1_0000_0001 xor 1
 * gives 0x1_0000_0000, which truncates to 0.
 */
internal fun hashLong(l: Long): Int = (l xor (l ushr 32)).toInt()
internal fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
internal fun startPathHorizLine(x: Float, y: Float, x1: Float, dx: Float, dy: Float): PathBuilder = PathBuilder().moveTo(x, y).horizontalLineTo(x1).lineTo(dx, dy)
/**
 * Records v under key in states, but returns the properties of the InspectorInfo rather than
 * states.
 */
internal fun addInspectorBoolean(v: Boolean, states: ValueElementSequence, key: String, value: InspectorInfo): ValueElementSequence { states.set(key, v)
                    return value.properties}
/**
 * Appends v as true or false followed by char, and returns the builder's full text, including
 * anything it already held.
 */
internal fun StringBuilder.appendBoolChar(v: Boolean, char: Char): String { append(v)
                        append(char)
                        return toString()}
/**
 * Appends the tag number in decimal and returns the builder's whole content.
 */
internal fun appendTagNo(tag: ASN1TaggedObject, tagNumber: StringBuilder): String { tagNumber.append(tag.tagNo)
                        return tagNumber.toString()}
internal fun iterateWith(data: Iterable<*>, templates: (Any?) -> Any?): Iterator<*> { return data.iterator()
                        }
/**
 * Builds one closed subpath from (x0, y0): relative dx1 across, relative dy1 down, then across to
 * absolute x dx2.
 */
internal fun buildClosedPathNodes(x0: Float, y0: Float, dx1: Float, dy1: Float, dx2: Float): List<PathNode> {
    val builder = PathBuilder()
    builder.moveTo(x0, y0)
    builder.horizontalLineToRelative(dx1)
    builder.verticalLineToRelative(dy1)
    builder.horizontalLineTo(dx2)
    builder.close()
    return builder.nodes
}
/**
 * The returned list is the builder's node list, so it also holds every node added before this
 * call.
 */
internal fun PathBuilder.lineRelClosePathNodes(dx: Float, dy: Float): List<PathNode> {
    lineToRelative(dx, dy)
    close()
    return nodes
}
internal fun PathBuilder.lineHorizRelCloseNodes(x: Float, y: Float, dx: Float): List<PathNode> {
    lineTo(x, y)
    horizontalLineToRelative(dx)
    close()
    return nodes
}
/**
 * The final horizontal goes to absolute x, not by an offset.
 */
internal fun PathBuilder.vertRelHorizRelVertRelHorizCloseNodes(dy: Float, dx: Float, dy1: Float, x: Float): List<PathNode> {
    verticalLineToRelative(dy)
    .horizontalLineToRelative(dx)
    .verticalLineToRelative(dy1)
    .horizontalLineTo(x)
    .close()
    return nodes
}
/**
 * Restores the Android Canvas to save count id, undoing every save made after it.
 */
internal fun android.graphics.Canvas.restoreCanvas(id: Int) {
    restoreToCount(id)
}
internal fun PathBuilder.lineHorizRelClose(x: Float, y: Float, dx: Float) {
    lineTo(x, y)
    .horizontalLineToRelative(dx)
    .close()
}
/**
 * Goes by call order: dx1 and dx are vertical offsets, dy1 is a horizontal offset, and dy is an
 * absolute x. The subpath is left open.
 */
internal fun PathBuilder.vertRelHorizRelVertHoriz(dx1: Float, dy1: Float, dx: Float, dy: Float) {
    verticalLineToRelative(dx1)
    .horizontalLineToRelative(dy1)
    .verticalLineToRelative(dx)
    .horizontalLineTo(dy)
}
internal fun isNotNull(address: Applier<*>?): Boolean {
    return address != null
}
/**
 * Unlike buildClosedPathNodes, the last horizontal is relative, and the builder itself is returned
 * so more commands can follow the close.
 */
internal fun startPathRelClose(x: Float, y: Float, dx: Float, dy: Float, dx1: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx1)
    builder.close()
    return builder
}
/**
 * dy1 is the x offset and dx the y offset of the relative line, while dy2 is an absolute y.
 */
internal fun PathBuilder.vertRelLineRelVertClose(dy: Float, dy1: Float, dx: Float, dy2: Float): List<PathNode> {
    verticalLineToRelative(dy)
    lineToRelative(dy1, dx)
    verticalLineTo(dy2)
    close()
    return nodes
}
internal fun PathBuilder.lineVertClose(x: Float, y: Float, dy: Float) {
    lineTo(x, y)
    verticalLineTo(dy)
    close()
}
/**
 * dx is used as an absolute y and dy as an absolute x, and the subpath stays open.
 */
internal fun PathBuilder.lineVertHoriz(x: Float, y: Float, dx: Float, dy: Float) {
    lineTo(x, y)
    verticalLineTo(dx)
    horizontalLineTo(dy)
}
internal fun PathBuilder.lineRelHorizRelClose(dx: Float, dy: Float, x: Float) {
    lineToRelative(dx, dy)
    horizontalLineToRelative(x)
    close()
}
/**
 * y is a relative horizontal offset, dx an absolute y, and (dy, x) the absolute end of the line
 * before the close.
 */
internal fun PathBuilder.horizRelVertLineClose(y: Float, dx: Float, dy: Float, x: Float) {
    horizontalLineToRelative(y)
    verticalLineTo(dx)
    lineTo(dy, x)
    close()
}
internal fun PathBuilder.horizVertRelHoriz(x: Float, y: Float, dx: Float) {
    horizontalLineTo(x)
    verticalLineTo(y)
    horizontalLineToRelative(dx)
}
/**
 * The first two moves are relative, while dy and x are absolute y and x before the close.
 */
internal fun PathBuilder.vertRelHorizRelVertHorizClose(dy1: Float, x1: Float, dy: Float, x: Float) {
    verticalLineToRelative(dy1)
    horizontalLineToRelative(x1)
    verticalLineTo(dy)
    horizontalLineTo(x)
    close()
}
