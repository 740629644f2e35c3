/*
 * Re-runs radioButtonOption with the label, enabled state, click handler and width captured at
 * construction, serving as a restart block that Compose calls with a fresh composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
   public final String label;
   public final boolean enabled;
   public final Function0 onClick;
   public final float width;
   public final int changedFlags;
   public final int extraFlags;

   public ComposeActionLambda(String label, boolean enabled, Function0 onClick, float width, int changedFlags, int extraFlags) {
      this.label = label;
      this.enabled = enabled;
      this.onClick = onClick;
      this.width = width;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      PersonalInfoComponentsKt.radioButtonOption(
         this.label,
         this.enabled,
         this.onClick,
         this.width,
         (Composer)composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
         this.extraFlags
      );
      return Unit.INSTANCE;
   }
}
