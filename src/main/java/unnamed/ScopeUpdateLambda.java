/*
 * Reruns one of two keyboard composables when Compose calls it with a Composer:
 * LicensePlateKeyboardKt.alphanumericKeys for kind 0, or KeyboardPanelKt.keyboardPanel for any
 * other kind. Both receive the same captured callbacks, the enabled flag and adjusted changed
 * flags. The second argument is only type-checked and is otherwise ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdateLambda implements Function2 {
   public final Function1 onKey;
   public final int changed;
   public final boolean enabled;
   public final Function0 onDone;
   public final Function0 onBackspace;
   public final int kind;

   public ScopeUpdateLambda(Function1 onKey, Function0 onBackspace, Function0 onDone, boolean enabled, int changed, int kind) {
      this.kind = kind;
      this.onKey = onKey;
      this.onBackspace = onBackspace;
      this.onDone = onDone;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)p1;
            ((Integer)p2).getClass();
            // Setting bit 0 before updateChangedFlags follows the Compose restart pattern that
            // forces the rerun; with changed 6, the value passed on is 7.
            int updateCount = this.changed | 1;
            int flag = RecomposeScopeImplKt.updateChangedFlags(updateCount);
            Function1 key = this.onKey;
            Function0 backspace = this.onBackspace;
            Function0 done = this.onDone;
            boolean enabled = this.enabled;
            LicensePlateKeyboardKt.alphanumericKeys(key, backspace, done, enabled, composer, flag);
            return Unit.INSTANCE;
         }
         // Every kind other than 0 lands here, including negative values.
         default: {
            Composer composer = (Composer)p1;
            ((Integer)p2).intValue();
            int updateCount = this.changed | 1;
            int flag = RecomposeScopeImplKt.updateChangedFlags(updateCount);
            Function1 key = this.onKey;
            Function0 backspace = this.onBackspace;
            Function0 done = this.onDone;
            boolean enabled = this.enabled;
            KeyboardPanelKt.keyboardPanel(key, backspace, done, enabled, composer, flag);
            return Unit.INSTANCE;
         }
      }
   }
}
