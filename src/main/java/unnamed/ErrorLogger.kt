/*
 * Small inline helpers. The PathBuilder extensions append fixed sequences of line, move and close
 * commands. Some of them return nodes, which is every node the builder holds so far, not just the
 * ones added by that call. The other helpers build strings with StringBuilder, put a new list into
 * a map, wrap throw helpers, and set up a Compose UI node updater.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.internal.AnchoredDragScope as MaterialAnchoredDragScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.util.throwNoSuchElementException
import com.quadavel.driver.utils.LogUtils

/**
 * Draws an absolute line to (x, y), then a horizontal line to absolute x1, then a vertical line of
 * relative length y1, and closes back to the subpath start.
 */
public inline fun PathBuilder.pathLineHorizontalClose(
    x: Float,
    y: Float,
    x1: Float,
    y1: Float
): List<PathNode> {
    lineTo(x, y)
    horizontalLineTo(x1)
    verticalLineToRelative(y1)
    close()
    return nodes
}

/**
 * Same sequence as above, except the horizontal step is relative. It returns nothing, so the
 * caller reads nodes from the builder itself.
 */
inline fun PathBuilder.pathLineHorizontalRelativeClose(x:Float, y:Float, dx:Float, dy:Float){
    lineTo(x, y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    close()
}

/**
 * Does not close the path, so the current point is left at the end of the vertical step.
 */
inline fun PathBuilder.pathRelativeLineHorizontalVertical(dx: Float, dy: Float, dx1: Float, dy1: Float) {
    lineToRelative(dx, dy)
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
}

/**
 * 判断给定的播放时间（纳秒）是否已达到动画的总时长。
 */
public inline fun Animation.isAnimationFinished(time: Long): Boolean {
    // The comparison is inclusive. For example, time 500000000 with durationNanos 500000000
    // already counts as finished.
    return time >= durationNanos
}
/**
 * 拖拽到指定偏移量，速度为 0f
 */
@OptIn(ExperimentalMaterial3Api::class)
public inline fun MaterialAnchoredDragScope.dragMaterialAnchoredTo(
  newOffset:Float):Unit =
  dragTo(newOffset, 0f)
/**
 * 拖拽到指定偏移量，速度为 0f
 */
@OptIn(ExperimentalFoundationApi::class)
public inline fun AnchoredDragScope.dragAnchoredTo(
    newOffset: Float
): Unit = dragTo(newOffset, 0f)

public inline fun IntRange.addRangeEnd(
  x:Int
):Int{
  // Integer overflow wraps. For example, range 1..5 with x 3 gives 8.
  return endInclusive + x
}

public inline fun UInt.addUnsigned(
  i:Int):UInt{
  // A negative i converts by two's complement. For example, 5u.addUnsigned(-1) adds 4294967295u,
  // which wraps to 4u.
  return this + i.toUInt()  // 将 Int 转为 UInt 后相加
}

/**
 * The path starts with a moveTo to (x, y) and is left open for the caller to continue.
 */
public inline fun newPathFromMove(x:Float,y:Float, x1:Float, dx:Float, dy:Float):PathBuilder{
  return PathBuilder().apply {
    moveTo(x, y)
    horizontalLineTo(x1)
    lineToRelative(dx, dy)
  }
}

/**
 * The receiver comes after the given text. For example, 7.concatIntString("n=") gives "n=7".
 */
inline fun Int.concatIntString(string:String):String{
  return StringBuilder(string).append(this).toString()
}

inline fun Int.concatIntStringString(string:String, string1:String):String{
  return StringBuilder(string).append(this).append(string1).toString()
}

inline fun String.concatStringIntChar(
  x: Int, char: Char) : String {
  return StringBuilder(this).append(x).append(char).toString()
}

/**
 * Appends to the receiver builder itself and returns its whole content, including text that was
 * there before.
 */
inline fun StringBuilder.appendFloatChar(
  float:Float,char:Char):String{
  return append(float).append(char).toString()
}

inline fun StringBuilder.appendIntString(
 int: Int, string:String):String{
  return append(int).append(string).toString()
}

inline fun StringBuilder.appendThreeStrings(
 a:String,b:String,c:String):String{
  return append(a).append(b).append(c).toString()
}

/**
 * Any list already stored under key is replaced by the new empty list, which is returned so the
 * caller can fill it.
 */
public inline fun LinkedHashMap<Any?,MutableList<Any?>>.putNewListInLinkedMap(
  key:Any?):ArrayList<Any?> =
  ArrayList<Any?>().also { this[key] = it }

public inline fun MutableMap<Any?,MutableList<Any?>>.putNewList(
  key:Any?):ArrayList<Any?> =
  ArrayList<Any?>().also { this[key] = it }


public inline fun PathBuilder.pathVerticalHorizontalClose(
    y1: Float,
    x1: Float
): List<PathNode> {
    verticalLineToRelative(y1)
    horizontalLineToRelative(x1)
    close()
    return nodes
}

public inline fun PathBuilder.pathRelativeHorizontalClose(
    x1: Float,
    y1: Float,
    diffY: Float
): List<PathNode> {
    lineToRelative(x1, y1)
    // The third argument is used as an absolute x coordinate.
    horizontalLineTo(diffY)
    close()
    return nodes
}

inline fun PathBuilder.pathHorizontalRelativeLineClose(
    x: Float,
    x1: Float,
    y: Float,
    x2: Float
): List<PathNode> {
    horizontalLineToRelative(x)
    lineToRelative(x1, y)
    horizontalLineTo(x2)
    close()
    return nodes
}

inline fun throwNullCheckFailure(message: String): Nothing {
    // 抛出异常，返回类型为 Nothing
    throwIllegalStateExceptionForNullCheck(message)
}



inline fun ComposeUiNode.Companion.initNodeUpdater(
    composer: Composer,
    compositeKeyHash: Int,
    composer1: Composer
):Function2<ComposeUiNode, Modifier, Unit>{
    // Updater.init runs its setter only while the node is being inserted. Reconcile applies
    // ApplyOnDeactivatedNodeAssertion on every pass, through the second composer.
    Updater<ComposeUiNode>(composer).init(compositeKeyHash, SetCompositeKeyHash)
    Updater<ComposeUiNode>(composer1).reconcile(ApplyOnDeactivatedNodeAssertion)
    return  SetModifier
}

inline fun PathBuilder.pathCloseMoveTo(
    y: Float,
    x: Float,
    y1: Float
) {
    horizontalLineTo(y)
    close()
    moveTo(x, y1)
}

inline fun PathBuilder.pathCloseMoveLine(
    y1: Float,
    x: Float,
    i: Float,
    y2: Float
) {
    close()
    // The first argument becomes the x coordinate of the new subpath start, and the second becomes
    // its y.
    moveTo(y1, x)
    lineTo(i, y2)
}

inline fun PathBuilder.pathRelativeHorizontalVerticalClose(
    x: Float,
    y: Float
): List<PathNode> {
    horizontalLineToRelative(x)
    verticalLineToRelative(y)
    close()  // 闭合路径
    return nodes
}

inline fun PathBuilder.pathRelativeLineLineClose(
    x: Float,
    y: Float,
    x1: Float,
    y1: Float
): List<PathNode> {
    lineToRelative(x, y)
    lineTo(x1, y1)
    close()  // 闭合路径
    return nodes
}

inline fun throwNoSuchElement(message: String): Nothing {
    throwNoSuchElementException(message)
}

inline fun PathBuilder.pathVerticalRelativeLineHorizontal(
    x: Float,
    y: Float,
    x1: Float,
    y1: Float
)  {
    verticalLineToRelative(x)
    lineToRelative(y, x1)
    horizontalLineToRelative(y1)
}
