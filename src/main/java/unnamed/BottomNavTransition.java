/*
 * Adapts a navigation destination body into a four-argument function that receives the animated
 * content scope, the back stack entry, a Composer and an int. It forwards these, together with the
 * captured MutableState, to one of two MainBottomNavFragmentKt destinations chosen by kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;

import com.quadavel.driver.ui.fragments.MainBottomNavFragmentKt;

import kotlin.jvm.functions.Function4;

public final class BottomNavTransition implements Function4 {
   public final MutableState state;
   public final int kind;

   public BottomNavTransition(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      int kind = this.kind;
      AnimatedContentScope animatedContentScope = (AnimatedContentScope)p1;
      NavBackStackEntry navBackStackEntry = (NavBackStackEntry)p2;
      Composer composer = (Composer)p3;
      int intValue = (Integer)p4;
      MutableState state = this.state;
      switch (kind) {
         case 0:
            return MainBottomNavFragmentKt.primaryDestination(state, animatedContentScope, navBackStackEntry, composer, intValue);
         // Any kind other than 0, including a negative one, renders the secondary destination.
         default:
            return MainBottomNavFragmentKt.secondaryDestination(state, animatedContentScope, navBackStackEntry, composer, intValue);
      }
   }
}
