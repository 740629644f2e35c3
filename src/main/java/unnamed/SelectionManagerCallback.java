/*
 * Binds one SelectionManager into a Function1, so the same class can serve as nine different
 * callbacks. The kind decides which function receives the manager and the value, and what type the
 * value must have. The value is a DisposableEffectScope for kind 0, a Long for kinds 1 and 2 and
 * the default, LayoutCoordinates for kinds 3 and 6, a FocusState for kind 4, a Boolean for kind 5
 * and a Selection for kind 7.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback implements Function1 {
   public final int kind;
   public final SelectionManager manager;

   public SelectionManagerCallback(SelectionManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            return SelectionContainerKt.a(this.manager, (DisposableEffectScope)value);
         case 1:
            return SelectionManager.e(this.manager, (Long)value);
         case 2:
            return SelectionManager.h(this.manager, (Long)value);
         case 3:
            return SelectionManager.g(this.manager, (LayoutCoordinates)value);
         case 4:
            return SelectionManager.n(this.manager, (FocusState)value);
         case 5:
            return SelectionManager.o(this.manager, (Boolean)value);
         case 6:
            return SelectionManager.f(this.manager, (LayoutCoordinates)value);
         case 7:
            return SelectionManager.m(this.manager, (Selection)value);
         default:
            return SelectionManager.d(this.manager, (Long)value);
      }
   }
}
