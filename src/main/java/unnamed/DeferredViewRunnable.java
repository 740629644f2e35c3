/*
 * Holds one of two deferred view tasks in a single Runnable, chosen by which constructor set kind.
 * Kind 0 sets an ActionMenuView's translation X to the value returned by the BottomAppBar's g.
 * Kind 1 steps a BottomSheetBehavior's drag helper once per animation frame until it stops, then
 * passes the stored state to i.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredViewRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public final Object target;
    public final View view;
    /**
     * For kind 0 it carries the flag passed to g. For kind 1 it is set to false at the end of each
     * run.
     */
    public boolean settling = false;
    public int state;

    /**
     * Constructor for kind 0. The int is passed on to g as its second argument.
     */
    public DeferredViewRunnable(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.kind = 0;
        this.target = bottomAppBar;
        this.view = actionMenuView;
        this.state = i;
        this.settling = z;
    }

    public DeferredViewRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 1;
        this.target = bottomSheetBehavior;
        this.view = view;
        this.state = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ActionMenuView actionMenuView = (ActionMenuView) this.view;
                actionMenuView.setTranslationX(((BottomAppBar) this.target).g(actionMenuView, this.state, this.settling));
                return;
            default:
                int i = this.state;
                View view = this.view;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                ViewDragHelper viewDragHelper = bottomSheetBehavior.G;
                // While the helper still moves, this runnable reposts itself for the next frame.
                // When the helper is null or finished, the stored state is applied once.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    ViewCompat.postOnAnimation(view, this);
                } else {
                    bottomSheetBehavior.i(i);
                }
                this.settling = false;
                return;
        }
    }
}
