/*
 * Finds the longest start delay plus duration among the animators, then adds a zero-to-zero
 * ValueAnimator of that length and plays every animator together in the given AnimatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public class AnimatorSetUtils {
  public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList arrayList) {
    int size = arrayList.size();
    long j = 0;
    for (int i = 0; i < size; i++) {
      Animator animator = (Animator) arrayList.get(i);
      long startDelay = animator.getStartDelay();
      // For example, a start delay of 100 and a duration of 200 give 300 ms.
      long duration = animator.getDuration() + startDelay;
      j = Math.max(j, duration);
    }
    ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
    ofInt.setDuration(j);
    // The padding animator goes into the caller's own list at index 0, so the list is one entry
    // longer afterwards.
    arrayList.add(0, ofInt);
    animatorSet.playTogether(arrayList);
  }
}
