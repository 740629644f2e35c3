/*
 * Forwards touches to a GestureDetector only while the touched view is checked, leaving other
 * touches unconsumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class CheckableTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public CheckableTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    /**
     * The view must implement Checkable or the cast throws ClassCastException; returning false
     * lets the view handle the touch itself.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        /* only a checked view passes its touches to the gesture detector */
        if (((Checkable) view).isChecked())
            return detector.onTouchEvent(event);
        else
            return false;
    }
}
