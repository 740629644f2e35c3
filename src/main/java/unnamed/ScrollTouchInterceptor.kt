/*
 * Keeps a scrolling parent from taking horizontal drags. On each down event the listener claims
 * the gesture and stores its start point in the shared FloatRefs. Each move event then checks the
 * direction again.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 按下时禁止父布局拦截触摸事件并记录起点；
 * 移动时仅当水平位移大于垂直位移时才禁止父布局拦截。
 */
class ScrollTouchInterceptor(
    val startX: Ref.FloatRef,
    val startY: Ref.FloatRef
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.parent?.requestDisallowInterceptTouchEvent(true)
                startX.element = event.x
                startY.element = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(event.x - startX.element)
                val offsetY = abs(event.y - startY.element)
                // For example, a start of (10,10) and a move to (40,20) gives 30 > 10, so the
                // parent is blocked. A move to (15,50) lets the parent intercept. A tie also goes
                // to the parent.
                v.parent?.requestDisallowInterceptTouchEvent(offsetX > offsetY)
            }
        }
        // Returning false means the event is not consumed here.
        return false
    }
}
