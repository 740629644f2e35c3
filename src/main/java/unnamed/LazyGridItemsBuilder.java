/*
 * Lambda applied to a LazyGridScope that registers one grid cell per entry of items. Each cell's
 * content type comes from an IndexedLambda over the same list, and each cell is drawn by
 * ContactGridItem using the shared state, weight and onClick.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyGridItemsBuilder implements Function1 {
   public final List items;
   public final MutableState state;
   public final double weight;
   public final Function0 onClick;

   public LazyGridItemsBuilder(List items, MutableState state, double weight, Function0 onClick) {
      this.items = items;
      this.state = state;
      this.weight = weight;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object p0) {
      LazyGridScope scope = (LazyGridScope) p0;
      ContactContentType contentType = ContactContentType.INSTANCE;
      List items = this.items;
      // The count is read when invoked, so it reflects the list at that moment. The null key and
      // span arguments leave LazyGridScope to use its default position keys and spans.
      scope.items(
         items.size(),
         null,
         null,
         new IndexedLambda(3, contentType, items),
         (Function4) ComposableLambdaKt.composableLambdaInstance(-1117249557, true, new ContactGridItem(items, this.state, this.weight, this.onClick))
      );
      return Unit.INSTANCE;
   }
}
