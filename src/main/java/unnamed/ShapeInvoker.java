/*
 * A measure callback that passes a scope, a measurable and constraints, together with two stored
 * offsets and a shape, to HorizontalCenterOpticallyKt. Kind 0 calls b with the shape as a
 * CornerBasedShape; any other kind calls a with it as a ShapeWithHorizontalCenterOptically.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.HorizontalCenterOpticallyKt;
import androidx.compose.material3.ShapeWithHorizontalCenterOptically;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class ShapeInvoker implements Function3 {
   public final float firstOffset;
   public final float secondOffset;
   /**
    * Its runtime type must match kind, because invoke casts it to CornerBasedShape for kind 0 and
    * to ShapeWithHorizontalCenterOptically otherwise; a mismatch throws ClassCastException.
    */
   public final Shape shape;
   public final int kind;

   public ShapeInvoker(float firstOffset, float secondOffset, Shape shape, int kind) {
      this.kind = kind;
      this.firstOffset = firstOffset;
      this.secondOffset = secondOffset;
      this.shape = shape;
   }

   @Override
   public Object invoke(Object scope, Object measurable, Object constraints) {
      Object result;
      switch(this.kind) {
      case 0:
         result = HorizontalCenterOpticallyKt.b(this.firstOffset, this.secondOffset, (CornerBasedShape)this.shape, (MeasureScope)scope, (Measurable)measurable, (Constraints)constraints);
         break;
      default:
         result = HorizontalCenterOpticallyKt.a(this.firstOffset, this.secondOffset, (ShapeWithHorizontalCenterOptically)this.shape, (MeasureScope)scope, (Measurable)measurable, (Constraints)constraints);
      }

      return result;
   }
}
