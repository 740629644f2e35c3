/*
 * Wraps one of nine getters on a TextFieldSelectionState as a no-argument function, picked by
 * selector. Values 0 to 2 call BasicTextFieldKt, 3 to 5 call static methods of
 * TextFieldSelectionState, and 6, 7 and every other value call TextFieldSelectionState_androidKt.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionStateGetter implements Function0 {
   public final TextFieldSelectionState state;
   public final int selector;

   public SelectionStateGetter(TextFieldSelectionState state, int selector) {
      this.selector = selector;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return BasicTextFieldKt.e(this.state);
         case 1:
            return BasicTextFieldKt.k(this.state);
         case 2:
            return BasicTextFieldKt.m(this.state);
         case 3:
            return TextFieldSelectionState.g(this.state);
         case 4:
            return TextFieldSelectionState.k(this.state);
         case 5:
            return TextFieldSelectionState.c(this.state);
         case 6:
            return TextFieldSelectionState_androidKt.a(this.state);
         case 7:
            return TextFieldSelectionState_androidKt.c(this.state);
         // Catches 8 and also any value outside 0 to 7, including negatives, so an out-of-range
         // selector never fails.
         default:
            return TextFieldSelectionState_androidKt.e(this.state);
      }
   }
}
