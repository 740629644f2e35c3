/*
 * Function1 with two constructors, each fixing kind. Kind 0 passes a SheetState and the three
 * floats, plus the DraggableAnchorsConfig argument, to BottomSheetScaffoldKt.h. Kind 1 passes the
 * same three floats and a Placeable, plus the PlacementScope argument, to
 * HorizontalCenterOpticallyKt.c. Both paths keep the floats in the same order.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.DraggableAnchorsConfig;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class SheetAnchorsLambda implements Function1 {
   /**
    * Set only by the constructors: 0 for the sheet form and 1 for the placeable form.
    */
   public final int kind;
   public final float anchorOffset;
   public final float positionalThreshold;
   public final float velocityThreshold;
   /**
    * Holds a SheetState for kind 0 and a Placeable otherwise, cast back in invoke.
    */
   public final Object target;

   public SheetAnchorsLambda(SheetState target, float anchorOffset, float positionalThreshold, float velocityThreshold) {
      this.kind = 0;
      this.target = target;
      this.anchorOffset = anchorOffset;
      this.positionalThreshold = positionalThreshold;
      this.velocityThreshold = velocityThreshold;
   }

   public SheetAnchorsLambda(float anchorOffset, float positionalThreshold, float velocityThreshold, Placeable target) {
      this.kind = 1;
      this.anchorOffset = anchorOffset;
      this.positionalThreshold = positionalThreshold;
      this.velocityThreshold = velocityThreshold;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p0) {
      // p0 must match the type the chosen kind expects, or a ClassCastException follows.
      switch (this.kind) {
         case 0 -> {
            return BottomSheetScaffoldKt.h(
               (SheetState)this.target,
               this.anchorOffset,
               this.positionalThreshold,
               this.velocityThreshold,
               (DraggableAnchorsConfig)p0
            );
         }
         default -> {
            return HorizontalCenterOpticallyKt.c(
               this.anchorOffset,
               this.positionalThreshold,
               this.velocityThreshold,
               (Placeable)this.target,
               (Placeable.PlacementScope)p0
            );
         }
      }
   }
}
