/*
 * Captures the arguments of one of two app bar composable calls so the call can be replayed later
 * as a two-argument function that takes a Composer and an int. Each constructor fixes kind, 0 for
 * the first form and 1 for the second. invoke switches on kind, casts the stored scroll behavior
 * to the type that form needs, and passes every field, in that form's argument order, to
 * AppBarKt.F or AppBarKt.G.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
   public final PaddingValues padding;
   /**
    * Held as Object because the two forms store different types here: a Function2 for kind 0 and a
    * BottomAppBarScrollBehavior for kind 1. invoke casts it back according to kind, so the pairing
    * set by each constructor must be kept.
    */
   public final Object scrollBehavior;
   public final Modifier modifier;
   public final long colorA;
   public final int flagsA;
   public final long colorB;
   public final int flagsB;
   public final Function3 content;
   public final WindowInsets insets;
   public final float elevation;
   public final int kind;

   /**
    * Parameter order follows the AppBarKt.F call in invoke, and kind is set to 0 so invoke takes
    * the first branch.
    */
   public AppBarLambda(Function3 content, Modifier modifier, Function2 scrollBehavior, long colorA, long colorB, float elevation, PaddingValues padding, WindowInsets insets, int flagsA, int flagsB) {
      this.kind = 0;
      this.content = content;
      this.modifier = modifier;
      this.scrollBehavior = scrollBehavior;
      this.colorA = colorA;
      this.colorB = colorB;
      this.elevation = elevation;
      this.padding = padding;
      this.insets = insets;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   /**
    * Parameter order follows the AppBarKt.G call in invoke, and kind is set to 1 so invoke takes
    * the default branch.
    */
   public AppBarLambda(Modifier modifier, long colorA, long colorB, float elevation, PaddingValues padding, WindowInsets insets, BottomAppBarScrollBehavior scrollBehavior, Function3 content, int flagsA, int flagsB) {
      this.kind = 1;
      this.modifier = modifier;
      this.colorA = colorA;
      this.colorB = colorB;
      this.elevation = elevation;
      this.padding = padding;
      this.insets = insets;
      this.scrollBehavior = scrollBehavior;
      this.content = content;
      this.flagsA = flagsA;
      this.flagsB = flagsB;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            Function2 scrollBehavior = (Function2)this.scrollBehavior;
            Composer composer = (Composer)p1;
            // p2 is unboxed here, so a null second argument throws NullPointerException before the
            // call is made.
            int intValue = (Integer)p2;
            return AppBarKt.F(
               this.content,
               this.modifier,
               scrollBehavior,
               this.colorA,
               this.colorB,
               this.elevation,
               this.padding,
               this.insets,
               this.flagsA,
               this.flagsB,
               composer,
               intValue
            );
         }
         // Reached only with kind 1, since kind is final and each constructor sets it to either 0
         // or 1.
         default: {
            BottomAppBarScrollBehavior scrollBehaviorB = (BottomAppBarScrollBehavior)this.scrollBehavior;
            Composer composer = (Composer)p1;
            int intValue = (Integer)p2;
            return AppBarKt.G(
               this.modifier,
               this.colorA,
               this.colorB,
               this.elevation,
               this.padding,
               this.insets,
               scrollBehaviorB,
               this.content,
               this.flagsA,
               this.flagsB,
               composer,
               intValue
            );
         }
      }
   }
}
