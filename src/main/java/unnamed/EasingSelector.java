/*
 * An Easing whose transform delegates to one of six EasingFunctionsKt functions chosen by kind 0
 * to 5; any other kind uses EasingKt.a.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingSelector implements Easing {
   public final int kind;

   public EasingSelector(int kind) {
      this.kind = kind;
   }

   @Override
   public float transform(float fraction) {
      float result;
      // kind is fixed at construction, so an instance always maps fractions through the same
      // function.
      switch(this.kind) {
      case 0:
         result = EasingFunctionsKt.a(fraction);
         break;
      case 1:
         result = EasingFunctionsKt.e(fraction);
         break;
      case 2:
         result = EasingFunctionsKt.f(fraction);
         break;
      case 3:
         result = EasingFunctionsKt.b(fraction);
         break;
      case 4:
         result = EasingFunctionsKt.d(fraction);
         break;
      case 5:
         result = EasingFunctionsKt.c(fraction);
         break;
      default:
         result = EasingKt.a(fraction);
      }

      return result;
   }
}
