/*
 * Function1 with two constructors, each fixing id. Id 0 forwards startIndex, size, a
 * MutableObjectIntMap and a NearestRangeKeyIndexMap, plus the IntervalList.Interval argument, to
 * NearestRangeKeyIndexMap.a. Id 1 forwards the rulers, both ints and a Placeable, plus the
 * PlacementScope argument, to RulerAlignmentKt.f. The source and target fields are typed Object
 * and cast back according to id.
 */
package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1 {
   /**
    * Set only by the constructors: 0 for the index-map form and 1 for the rulers form. Any other
    * value would also take the rulers path.
    */
   public final int id;
   public final int startIndex;
   public final int size;
   public final Object source;
   public final Object target;

   public PlacementLambda2(int startIndex, int size, MutableObjectIntMap target, NearestRangeKeyIndexMap intervals) {
      this.id = 0;
      this.startIndex = startIndex;
      this.size = size;
      // The parameter named target, the map, is stored in source, and intervals is stored in
      // target. This order matches the casts in invoke.
      this.source = target;
      this.target = intervals;
   }

   public PlacementLambda2(RectRulers source, int startIndex, int size, Placeable target) {
      this.id = 1;
      this.source = source;
      this.startIndex = startIndex;
      this.size = size;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p0) {
      // p0 must be an Interval on id 0 and a PlacementScope on the other path.
      switch (this.id) {
         case 0 -> {
            return NearestRangeKeyIndexMap.a(
               this.startIndex,
               this.size,
               (MutableObjectIntMap) this.source,
               (NearestRangeKeyIndexMap) this.target,
               (IntervalList.Interval) p0
            );
         }
         default -> {
            return RulerAlignmentKt.f((RectRulers) this.source, this.startIndex, this.size, (Placeable) this.target, (Placeable.PlacementScope) p0);
         }
      }
   }
}
