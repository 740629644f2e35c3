/*
 * Touch listener for a dialog window that treats touches outside its content area, shifted by the
 * insets, as outside touches and passes them to the dialog. Touches inside return false, so the
 * view's normal handling goes on.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;

    /**
     * Only the left and top of the padding are kept, since the content's own width and height give
     * the right and bottom edges. The window touch slop is read once here.
     */
    public DialogTouchOutsideListener(Dialog dialog, Rect initialPadding) {
        this.dialog = dialog;
        this.leftInset = initialPadding.left;
        this.topInset = initialPadding.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View insetDecorView = v.findViewById(android.R.id.content);
        float x2 = insetDecorView.getLeft() + this.leftInset;
        float x3 = insetDecorView.getWidth() + x2;
        float y2 = insetDecorView.getTop() + this.topInset;
        if (!new RectF(x2, y2, x3, insetDecorView.getHeight() + y2).contains(event.getX(), event.getY())) {
            MotionEvent eventToPropagate = MotionEvent.obtain(event);
            // ACTION_UP (1) is recast as ACTION_OUTSIDE (4) on the copy, so the dialog sees the
            // release as an outside touch.
            if (event.getAction() == 1) {
                eventToPropagate.setAction(4);
            }
            if (Build.VERSION.SDK_INT < 28) {
                // move the event just outside the touch slop so it counts as an outside touch
                eventToPropagate.setAction(0);
                int i = this.touchSlop;
                // With a slop of 8, the copy lands at (-9, -9), one pixel past the slop beyond the
                // window edge.
                eventToPropagate.setLocation(-i - 1, -i - 1);
            }
            v.performClick();
            return this.dialog.onTouchEvent(eventToPropagate);
        }
        return false;
    }
}
