/*
 * Keeps a list and one shared NoOpAnimatorEndListener; track attaches that same listener to each
 * ValueAnimator passed in and appends a new AppCallbacks object to the list.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorTracker {
    public final ArrayList animators;
    public final NoOpAnimatorEndListener listener;

    public AnimatorTracker() {
        ArrayList arrayList = new ArrayList();
        this.animators = arrayList;
        NoOpAnimatorEndListener noOpAnimatorEndListener = new NoOpAnimatorEndListener();
        this.listener = noOpAnimatorEndListener;
    }

    public final void track(ValueAnimator valueAnimator) {
        AppCallbacks appCallbacks = new AppCallbacks();
        valueAnimator.addListener(this.listener);
        this.animators.add(appCallbacks);
    }
}
