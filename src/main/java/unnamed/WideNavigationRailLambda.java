/*
 * Captures the arguments of a WideNavigationRailKt.m call (a long value, a click callback, an
 * enabled flag and changed flags) and replays that call each time it is invoked with a Composer
 * and an int.
 */
package unnamed;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WideNavigationRailLambda implements Function2 {
   public final long value;
   public final Function1 onClick;
   public final boolean enabled;
   public final int changedFlags;

   public WideNavigationRailLambda(int changedFlags, long value, boolean enabled, Function1 onClick) {
      this.value = value;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      // A null second argument fails the unboxing with NullPointerException before the call is
      // made.
      int intValue = (Integer)p2;
      return WideNavigationRailKt.m(this.value, this.onClick, this.enabled, this.changedFlags, composer, intValue);
   }
}
