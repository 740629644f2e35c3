/*
 * Adapts a disposable-effect callback for a Transition to Function1. invoke receives the effect
 * scope and passes it, with the captured transition, to one of two TransitionKt helpers chosen by
 * the index. It returns whatever that helper returns.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectHandler implements Function1 {
   public final int index;
   public final Transition transition;

   public TransitionEffectHandler(Transition transition, int index) {
      this.index = index;
      this.transition = transition;
   }

   @Override
   public final Object invoke(Object p1) {
      int index = this.index;
      Transition transition = this.transition;
      DisposableEffectScope effectScope = (DisposableEffectScope)p1;
      // Index 0 selects the first helper; every other value selects the second.
      switch (index) {
         case 0:
            return TransitionKt.i(transition, effectScope);
         default:
            return TransitionKt.f(transition, effectScope);
      }
   }
}
