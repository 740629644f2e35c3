/*
 * Clears one flag of a DialogState when invoked and returns Unit: kind 0 writes false to visible,
 * and any other kind writes false to loading.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
   public final int kind;
   public final DialogState state;

   public ResetFlagAction(DialogState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      DialogState state = this.state;
      switch (kind) {
         case 0:
            state.visible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            state.loading.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
