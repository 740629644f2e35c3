/*
 * Small top-level helpers for Compose UI code: PathBuilder extensions that append chains of line
 * segments, default-argument wrappers around Paragraph.paint, a walk over modifier-node ancestors
 * that resolves a ModifierLocal value, and adapters that turn a MultiContentMeasurePolicy into min
 * or max intrinsic sizes. The helpers share no state, and each works only on its receiver and
 * arguments. The path extensions assume the builder already has a current point, such as the
 * builders returned by createVerticalPath, createHorizontalPath and createHVPath. The finish and
 * close variants end a subpath with close(). The file-wide suppression lets the code reach Compose
 * members that are internal to their modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.internal.throwIllegalArgumentException
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.modifier.EmptyMap
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import org.bouncycastle.asn1.ASN1ObjectIdentifier

/**
 * Goes to absolute y1, moves dx along x relative to the current point, goes to absolute y2, then
 * closes. Returns the builder's whole node list, not just these nodes. Example: from (0,0) with
 * y1=10, dx=5, y2=0 the outline runs through (0,10), (5,10) and (5,0), then back to (0,0).
 */
internal fun PathBuilder.finishVerticalHorizontalVertical(
    y1: Float,
    dx: Float,
    y2: Float
): List<PathNode> {
    verticalLineTo(y1)
    horizontalLineToRelative(dx)
    verticalLineTo(y2)
    close()
    return nodes
}

/**
 * Adds an open staircase: absolute y1, relative dx, relative dy, then absolute x2. It does not
 * close, so more segments can follow.
 */
internal fun PathBuilder.traceVerticalHorizontalSteps(
    y1: Float,
    dx: Float,
    dy: Float,
    x2: Float
) {
    verticalLineTo(y1)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    horizontalLineTo(x2)
}

/**
 * All three moves are relative. Example: from (2,2) with dx1=4, dy=3, dx2=-4 the points are (6,2),
 * (6,5) and (2,5), then close returns to the start. The full node list is returned.
 */
internal fun PathBuilder.finishHorizontalVerticalHorizontal(
    dx1: Float,
    dy: Float,
    dx2: Float
): List<PathNode> {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx2)
    close()
    return nodes
}

/**
 * Same four steps as traceVerticalHorizontalSteps, but it closes the subpath and returns nothing;
 * callers read the nodes from the builder.
 */
internal fun PathBuilder.closeVerticalHorizontalSteps(
    y1: Float,
    dx: Float,
    dy: Float,
    x2: Float
) {
    verticalLineTo(y1)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    horizontalLineTo(x2)
    close()
}

/**
 * Mixes relative x moves with absolute y targets: x shifts by dx1 and then dx2, while y jumps to
 * y1 and then y2, before closing.
 */
internal fun PathBuilder.closeHorizontalVerticalSteps(
    dx1: Float,
    y1: Float,
    dx2: Float,
    y2: Float
) {
    horizontalLineToRelative(dx1)
    verticalLineTo(y1)
    horizontalLineToRelative(dx2)
    verticalLineTo(y2)
    close()
}

/**
 * Only the first move is relative; y1, x2 and y2 are absolute positions, followed by a close.
 */
internal fun PathBuilder.closeHorizontalVerticalToPoints(
    dx: Float,
    y1: Float,
    x2: Float,
    y2: Float
) {
    horizontalLineToRelative(dx)
    verticalLineTo(y1)
    horizontalLineTo(x2)
    verticalLineTo(y2)
    close()
}

/**
 * Returns Velocity.Zero, zero on both axes, just as restingVelocity does.
 */
internal fun zeroVelocity(): Velocity = Velocity.Zero

internal fun restingVelocity(): Velocity = Velocity.Zero

// Bits of [mask] mark the arguments that fall back to their default values.
internal fun Paragraph.paintWithColorDefaults(
    canvas: Canvas,
    color: Color,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
    blendMode: BlendMode,
    mask: Int,
    marker: Any?
) {
    // Only a null marker paints; any other marker goes to the unsupported-call error below.
    if (marker == null) {
        // Bits follow argument order: 2 for color, 4 for shadow, 8 for decoration, 0x10 for style
        // and 0x20 for blend mode. Bit 1 is not read, so canvas is always used. Example: mask 6
        // paints with Color.Unspecified and no shadow but keeps the decoration.
        val resolvedColor = if ((mask and 2) != 0) Color.Unspecified else color
        val resolvedShadow = if ((mask and 4) != 0) null else shadow
        val resolvedDecoration = if ((mask and 8) != 0) null else decoration
        // The test is written the other way round from its neighbours but means the same thing:
        // bit 0x10 set gives a null style.
        val resolvedStyle = if ((mask and 0x10) == 0) drawStyle else null
        paint(
            canvas,
            resolvedColor,
            resolvedShadow,
            resolvedDecoration,
            resolvedStyle,
            if ((mask and 0x20) != 0) DrawScope.DefaultBlendMode else blendMode
        )
        return
    }
    // A non-null marker is passed to ErrorHelpers.throwUnsupported with a message naming the paint
    // overload.
    ErrorHelpers.throwUnsupported("Super calls with default arguments not supported in this target, function: paint-LG529CI")
}

// Bits of [mask] mark the arguments that fall back to their default values.
internal fun Paragraph.paintWithBrushDefaults(
    canvas: Canvas,
    brush: Brush,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
    blendMode: BlendMode,
    mask: Int,
    marker: Any?
) {
    // The bits sit one place higher than in paintWithColorDefaults because alpha adds an argument:
    // 4 gives alpha NaN (the defaulted alpha value), then 8, 0x10, 0x20 and 0x40 cover shadow,
    // decoration, style and blend mode. Bits 1 and 2 are not read.
    if (marker == null) {
        paint(
            canvas,
            brush,
            if ((mask and 4) != 0) Float.NaN else alpha,
            if ((mask and 8) != 0) null else shadow,
            if ((mask and 0x10) != 0) null else decoration,
            if ((mask and 0x20) != 0) null else drawStyle,
            if ((mask and 0x40) != 0) DrawScope.DefaultBlendMode else blendMode
        )
        return
    }
    ErrorHelpers.throwUnsupported("Super calls with default arguments not supported in this target, function: paint-hn5TExg")
}

/**
 * Returns the predicate's answer for the element; elementSatisfies does the same.
 */
internal fun elementMatches(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean =
    predicate(element)

internal fun elementSatisfies(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean =
    predicate(element)

// Walks up the ancestors looking for the nearest node that provides [local].
internal fun <T> ModifierLocalModifierNode.currentModifierLocal(local: ModifierLocal<T>): Any? {
    // Throws IllegalArgumentException for an unattached node before any parent or layout-node
    // access.
    if (!node.isAttached) {
        throwIllegalArgumentException("ModifierLocal accessed from an unattached node")
    }
    // This kind mask for ModifierLocalModifierNode is used to skip layout nodes and chain nodes
    // whose kind sets lack it.
    val kindMask = NodeKind<ModifierLocalModifierNode>(32).mask
    if (!node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }
    // The search begins at the parent, so a node never reads a value it provides itself.
    var current: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    // The outer loop climbs layout nodes; for each one, the inner loop walks that node's modifier
    // chain upward through parent links.
    while (layoutNode != null) {
        // If the bits from LayoutNodeKinds.childKindSet don't include the mask, this layout node's
        // chain is skipped entirely.
        if ((LayoutNodeKinds.childKindSet(layoutNode) and kindMask) != 0) {
            while (current != null) {
                if ((current.kindSet and kindMask) != 0) {
                    // A depth-first search over current and its delegates; the stack is created
                    // only when one delegating node has two or more matching delegates.
                    var candidate: Modifier.Node? = current
                    var stack: MutableVector<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is ModifierLocalModifierNode) {
                            // The first provider whose map holds local wins, so nearer providers
                            // shadow farther ones.
                            if (candidate.providedValues.contains(local)) {
                                return candidate.providedValues[local]
                            }
                        } else if ((candidate.kindSet and kindMask) != 0 && candidate is DelegatingNode) {
                            // Counts matching delegates along the delegate chain. The first match
                            // replaces candidate; from the second match on, the pending candidate
                            // and every later match are pushed onto the stack.
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and kindMask) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = mutableVectorOf()
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one match, the walk continues straight into that
                            // delegate without using the stack.
                            if (count == 1) continue
                        }
                        // Otherwise the walk resumes with a node saved on the stack.
                        candidate = stack.pop()
                    }
                }
                current = current.parent
            }
        }
        // Moves to the parent layout node and restarts at the tail of its node chain, so the
        // parent links cover that whole chain.
        layoutNode = layoutNode.parent
        current = layoutNode?.nodes?.tail
    }
    // No ancestor provides local, so the result comes from its defaultFactory, invoked again on
    // every such call.
    return local.defaultFactory.invoke()
}

/**
 * Each child is wrapped as a DefaultIntrinsicMeasurable that answers with its max intrinsic
 * height. The policy's measure then runs in an IntrinsicsMeasureScope, and the result's height is
 * the answer. Grouping is kept, so each content slot still gets its own list.
 */
internal fun maxIntrinsicHeightOf(
    policy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val wrapped = ArrayList<List<Measurable>>(measurables.size)
    for (i in 0 until measurables.size) {
        val group = measurables[i]
        val wrappedGroup = ArrayList<Measurable>(group.size)
        for (j in 0 until group.size) {
            wrappedGroup.add(DefaultIntrinsicMeasurable(group[j], IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        wrapped.add(wrappedGroup)
    }
    // Only maxWidth is bound; the other bounds keep their Constraints defaults, which means
    // minimums of 0 and an unbounded height.
    val constraints = Constraints(maxWidth = width)
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(wrapped, constraints)
    }.height
}

/**
 * Mirrors maxIntrinsicHeightOf, but queries max intrinsic width, binds only maxHeight and returns
 * the result's width.
 */
internal fun maxIntrinsicWidthOf(
    policy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val wrapped = ArrayList<List<Measurable>>(measurables.size)
    for (i in 0 until measurables.size) {
        val group = measurables[i]
        val wrappedGroup = ArrayList<Measurable>(group.size)
        for (j in 0 until group.size) {
            wrappedGroup.add(DefaultIntrinsicMeasurable(group[j], IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        wrapped.add(wrappedGroup)
    }
    val constraints = Constraints(maxHeight = height)
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(wrapped, constraints)
    }.width
}

/**
 * Mirrors maxIntrinsicHeightOf, but the wrappers answer with min intrinsic height.
 */
internal fun minIntrinsicHeightOf(
    policy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
): Int {
    val wrapped = ArrayList<List<Measurable>>(measurables.size)
    for (i in 0 until measurables.size) {
        val group = measurables[i]
        val wrappedGroup = ArrayList<Measurable>(group.size)
        for (j in 0 until group.size) {
            wrappedGroup.add(DefaultIntrinsicMeasurable(group[j], IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        wrapped.add(wrappedGroup)
    }
    val constraints = Constraints(maxWidth = width)
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(wrapped, constraints)
    }.height
}

/**
 * Mirrors maxIntrinsicWidthOf, but the wrappers answer with min intrinsic width.
 */
internal fun minIntrinsicWidthOf(
    policy: MultiContentMeasurePolicy,
    scope: IntrinsicMeasureScope,
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
): Int {
    val wrapped = ArrayList<List<Measurable>>(measurables.size)
    for (i in 0 until measurables.size) {
        val group = measurables[i]
        val wrappedGroup = ArrayList<Measurable>(group.size)
        for (j in 0 until group.size) {
            wrappedGroup.add(DefaultIntrinsicMeasurable(group[j], IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        wrapped.add(wrappedGroup)
    }
    val constraints = Constraints(maxHeight = height)
    return with(policy) {
        IntrinsicsMeasureScope(scope, scope.layoutDirection).measure(wrapped, constraints)
    }.width
}

internal fun <T> ModifierLocalModifierNode.provideModifierLocal(local: ModifierLocal<T>, value: T) {
    // Only updates keys already present in an overridden providedValues map. EmptyMap or an
    // unknown key throws IllegalArgumentException, so this function never adds new keys.
    if (providedValues === EmptyMap) {
        throwIllegalArgumentException("In order to provide locals you must override providedValues: ModifierLocalMap")
    }
    if (!providedValues.contains(local)) {
        throwIllegalArgumentException(
            "Any provided key must be initially provided in the overridden providedValues: ModifierLocalMap property. Key " +
                local + " was not found."
        )
    }
    // Replaces the existing entry; descendants that resolve local through currentModifierLocal
    // find this value.
    providedValues[local] = value
}

/**
 * Integer-divides the height left after placeable among parts, dropping any remainder. Example:
 * space 100, height 40 and parts 4 give 15. A taller placeable gives a negative share, and parts 0
 * throws ArithmeticException.
 */
internal fun verticalSpaceShare(space: Int, parts: Int, placeable: Placeable): Int =
    (space - placeable.height) / parts

/**
 * Unsigned product that wraps modulo 2^64 on overflow.
 */
internal fun multiplyULong(value: ULong, factor: ULong): ULong = value * factor

internal fun Placeable.PlacementScope.placeWithApparentOffset(
    placed: Placeable,
    measured: Placeable,
    position: IntOffset
): IntOffset {
    // Calls handleMotionFrameOfReferencePlacement for placed, then returns position shifted by
    // measured's apparentToRealOffset.
    handleMotionFrameOfReferencePlacement(placed)
    return position + measured.apparentToRealOffset
}

/**
 * Starts a builder at (startX, startY) with one vertical segment to absolute verticalY, and
 * returns it open so the extensions above can continue it.
 */
internal fun createVerticalPath(
    startX: Float,
    startY: Float,
    verticalY: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.verticalLineTo(verticalY)
    return builder
}

/**
 * Starts at (startX, startY), moves dx relative along x, then goes to absolute endY, and returns
 * the open builder.
 */
internal fun createHorizontalPath(
    startX: Float,
    startY: Float,
    dx: Float,
    endY: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineToRelative(dx)
    builder.verticalLineTo(endY)
    return builder
}

/**
 * Mutates target by appending value and then tail, and returns the builder's whole text, including
 * anything it already held.
 */
internal fun appendLongAndString(
    value: Long,
    tail: String,
    target: StringBuilder
): String {
    target.append(value)
    target.append(tail)
    return target.toString()
}

/**
 * Returns the text starting step characters after the first occurrence of the character with code
 * charIdx. If the character is absent, indexOf gives -1, so step 1 returns the whole string.
 * Example: "a=b" with the code of '=' and step 1 gives "b".
 */
fun String.substringAfterIndex(charIdx: Int, step: Int): String = substring(indexOf(charIdx.toChar()) + step)

/**
 * Prefix followed by the decimal value.
 */
internal fun appendLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

/**
 * A null part becomes the text "null".
 */
internal fun concatPair(first: String?, second: String?): String = first + second

/**
 * Joins the five parts in order; any null part appends as "null".
 */
internal fun concatFive(first: String, second: String?, third: String?, fourth: String?, fifth: String?): String =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

/**
 * Appends prefix, number, first, second and third in that order, and returns the builder so
 * callers can keep appending.
 */
internal fun prefixedIntBuilder(
    number: Int,
    prefix: String,
    first: String?,
    second: String?,
    third: String?
): StringBuilder = StringBuilder(prefix).append(number).append(first).append(second).append(third)

/**
 * Order is prefix, first, separator, second, suffix. Example: "(", 3, 4, ",", ")" builds "(3,4)".
 */
internal fun prefixedIntPairBuilder(
    prefix: String,
    first: Int,
    second: Int,
    separator: String?,
    suffix: String?
): StringBuilder = StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

/**
 * Draws a line to absolute (x, y), goes to absolute y2, closes, and returns all of the builder's
 * nodes.
 */
internal fun PathBuilder.finishLineVertical(
    x: Float,
    y: Float,
    y2: Float
): List<PathNode> {
    lineTo(x, y)
    verticalLineTo(y2)
    close()
    return nodes
}

/**
 * Builds an identifier from its dotted text and interns it, so equal identifiers share one
 * instance.
 */
internal fun internedObjectIdentifier(id: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(id).intern()

/**
 * Runs content, then ends the current node and then the replace group; the caller must have opened
 * the replace group and then the node, because the ends must mirror the starts.
 */
internal fun emitNodeContent(composer: Composer, changed: Int, content: (Composer, Int) -> Unit) {
    content(composer, changed)
    composer.endNode()
    composer.endReplaceGroup()
}

/**
 * All three segments are relative: dy1 down, a diagonal of (dx, dy), then dy2. The path is left
 * open.
 */
internal fun PathBuilder.traceVerticalLineVertical(
    dy1: Float,
    dx: Float,
    dy: Float,
    dy2: Float
) {
    verticalLineToRelative(dy1)
    lineToRelative(dx, dy)
    verticalLineToRelative(dy2)
}

/**
 * Width counterpart of verticalSpaceShare. Example: space 90, width 30 and parts 3 give 20.
 */
internal fun horizontalSpaceShare(space: Int, parts: Int, placeable: Placeable): Int =
    (space - placeable.width) / parts

/**
 * Starts at (startX, startY), goes to absolute endX, then moves dy relative along y, and returns
 * the open builder.
 */
internal fun createHVPath(
    startX: Float,
    startY: Float,
    endX: Float,
    dy: Float
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.horizontalLineTo(endX)
    builder.verticalLineToRelative(dy)
    return builder
}
