/*
 * An accessibility delegate that lets the default node setup run and then clears the collection
 * info, so assistive services are not told that the view is a collection with rows and columns.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Both modes behave identically. After the default setup, the collection info is removed, so the
 * node reports no collection.
 */
public final class NoCollectionInfoDelegate extends AccessibilityDelegateCompat {
    public final int mode;

    public NoCollectionInfoDelegate(int i) {
        this.mode = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        switch (this.mode) {
            case 0:
                // Clearing comes after the default setup, so any collection info that setup filled
                // in is removed too.
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setCollectionInfo(null);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                accessibilityNodeInfoCompat.setCollectionInfo(null);
                return;
        }
    }
}
