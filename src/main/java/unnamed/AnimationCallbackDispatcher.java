/*
 * One animator listener class serves two roles chosen by the kind given at construction: kind 0
 * relays animation starts and kind 1 relays animation ends to the AnimationCallback list kept by
 * an AnimatedVisibilityDrawable. Any other pairing of kind and event only runs the adapter's
 * default. Callbacks are skipped when the drawable's list is null or its ignoreCallbacks flag is
 * set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public final class AnimationCallbackDispatcher extends AnimatorListenerAdapter {
    /**
     * Selects which event this instance relays: 0 for start, 1 for end; other values relay
     * nothing.
     */
    public final int kind;
    public final AnimatedVisibilityDrawable drawable;

    public AnimationCallbackDispatcher(AnimatedVisibilityDrawable animatedVisibilityDrawable, int i) {
        super();
        this.kind = i;
        this.drawable = animatedVisibilityDrawable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        int i = this.kind;
        AnimatedVisibilityDrawable animatedVisibilityDrawable = this.drawable;
        switch (i) {
            case 1:
                super.onAnimationEnd(animator);
                // The drawable's own finish step runs before the registered callbacks are told the
                // animation ended.
                AnimatedVisibilityDrawable.onAnimationFinished(animatedVisibilityDrawable);
                ArrayList arrayList = animatedVisibilityDrawable.animationCallbacks;
                if (arrayList != null && !animatedVisibilityDrawable.ignoreCallbacks) {
                    // The size is read once before the loop, so callbacks added while the loop
                    // runs are not called in this pass.
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Animatable2Compat.AnimationCallback) arrayList.get(i2)).onAnimationEnd(animatedVisibilityDrawable);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        int i = this.kind;
        AnimatedVisibilityDrawable animatedVisibilityDrawable = this.drawable;
        switch (i) {
            case 0:
                super.onAnimationStart(animator);
                ArrayList arrayList = animatedVisibilityDrawable.animationCallbacks;
                if (arrayList != null && !animatedVisibilityDrawable.ignoreCallbacks) {
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        ((Animatable2Compat.AnimationCallback) arrayList.get(i2)).onAnimationStart(animatedVisibilityDrawable);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
