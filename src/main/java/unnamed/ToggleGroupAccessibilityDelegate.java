/*
 * Accessibility delegate for a MaterialButtonToggleGroup that reports each button as an item in a
 * one-row collection. The column index counts the earlier children that are MaterialButtons and
 * pass the group's c check.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final MaterialButtonToggleGroup group;

    public ToggleGroupAccessibilityDelegate(MaterialButtonToggleGroup materialButtonToggleGroup) {
        super();
        this.group = materialButtonToggleGroup;
    }

    @Override  // androidx.core.view.AccessibilityDelegateCompat
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        int groupConstant = MaterialButtonToggleGroup.k;
        if(host instanceof MaterialButton) {
            // childIndex walks every child, while visibleIndex counts only earlier MaterialButtons
            // passing c. Example: children button (c true), text view, button (c false), host. The
            // host gets column 1.
            int childIndex = 0;
            int visibleIndex = 0;
            while(childIndex < this.group.getChildCount()) {
                if(this.group.getChildAt(childIndex) == host) {
                    // The position is row 0 and column visibleIndex, each with span 1, not a
                    // heading. The final flag is taken from the button's k field.
                    info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, visibleIndex, 1, false, ((MaterialButton)host).k));
                    return;
                }

                if(this.group.getChildAt(childIndex) instanceof MaterialButton && this.group.c(childIndex)) {
                    ++visibleIndex;
                }

                ++childIndex;
            }
        }

        // Views not found among the group's children get no position.
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, -1, 1, false, ((MaterialButton)host).k));
    }
}
