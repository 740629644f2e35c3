/*
 * Stores every argument of a rich tooltip call and replays them when invoked with a Composer and
 * an int flag. Kind 0 forwards to TooltipKt.c and any other kind to Tooltip_androidKt.c. All
 * stored fields are passed unchanged in the same order, so both targets share one parameter list.
 */
package unnamed;

import androidx.compose.material3.RichTooltipColors;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class RichTooltipInvoker implements Function2 {
   public final TooltipScope scope;
   public final Modifier modifier;
   public final Function2 title;
   public final Function2 action;
   public final long caretSize;
   public final float maxWidth;
   public final Shape shape;
   public final RichTooltipColors colors;
   public final float tonalElevation;
   public final float shadowElevation;
   public final Function2 text;
   /**
    * changed, changedHigh and defaults are stored as given and forwarded as separate int
    * parameters ahead of the Composer.
    */
   public final int changed;
   public final int changedHigh;
   public final int defaults;
   /**
    * Fixed at construction; only 0 selects TooltipKt.
    */
   public final int kind;

   public RichTooltipInvoker(TooltipScope scope, Modifier modifier, Function2 title, Function2 action, long caretSize, float maxWidth, Shape shape, RichTooltipColors colors, float tonalElevation, float shadowElevation, Function2 text, int changed, int changedHigh, int defaults, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.modifier = modifier;
      this.title = title;
      this.action = action;
      this.caretSize = caretSize;
      this.maxWidth = maxWidth;
      this.shape = shape;
      this.colors = colors;
      this.tonalElevation = tonalElevation;
      this.shadowElevation = shadowElevation;
      this.text = text;
      this.changed = changed;
      this.changedHigh = changedHigh;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
      Object result;
      switch(this.kind) {
      case 0:
         result = TooltipKt.c(this.scope, this.modifier, this.title, this.action, this.caretSize, this.maxWidth, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.text, this.changed, this.changedHigh, this.defaults, (Composer)composer, ((Integer)flags).intValue());
         break;
      default:
         result = Tooltip_androidKt.c(this.scope, this.modifier, this.title, this.action, this.caretSize, this.maxWidth, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.text, this.changed, this.changedHigh, this.defaults, (Composer)composer, ((Integer)flags).intValue());
      }

      return result;
   }
}
