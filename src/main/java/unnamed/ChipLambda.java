/*
 * Function2 that captures every argument of a chip call and, when invoked with a Composer and an
 * Integer, forwards them to ChipKt.a when id is 0 or to ChipKt.g for any other id. Both branches
 * pass the captured values in the same order, followed by the composer and the unboxed integer.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
   /**
    * Selects the target: 0 goes to ChipKt.a, and every other value goes to ChipKt.g.
    */
   public final int id;
   public final Function0 onClick;
   public final Function2 label;
   public final Modifier modifier;
   public final boolean enabled;
   public final Function2 icon;
   public final Shape shape;
   public final ChipColors colors;
   public final ChipElevation elevation;
   public final ChipBorder border;
   public final MutableInteractionSource interactionSource;
   /**
    * Together with changed1, passed through unchanged as the two flag arguments ahead of the
    * composer.
    */
   public final int changed;
   public final int changed1;

   public ChipLambda(
      Function0 onClick,
      Function2 label,
      Modifier modifier,
      boolean enabled,
      Function2 icon,
      Shape shape,
      ChipColors colors,
      ChipElevation elevation,
      ChipBorder border,
      MutableInteractionSource interactionSource,
      int changed,
      int changed1,
      int id
   ) {
      this.id = id;
      this.onClick = onClick;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.icon = icon;
      this.shape = shape;
      this.colors = colors;
      this.elevation = elevation;
      this.border = border;
      this.interactionSource = interactionSource;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer) p0;
            // p1 is unboxed, so it must be a non-null Integer.
            int intValue = (Integer) p1;
            return ChipKt.a(
               this.onClick,
               this.label,
               this.modifier,
               this.enabled,
               this.icon,
               this.shape,
               this.colors,
               this.elevation,
               this.border,
               this.interactionSource,
               this.changed,
               this.changed1,
               composer,
               intValue
            );
         }
         default: {
            Composer composer = (Composer) p0;
            int intValue = (Integer) p1;
            return ChipKt.g(
               this.onClick,
               this.label,
               this.modifier,
               this.enabled,
               this.icon,
               this.shape,
               this.colors,
               this.elevation,
               this.border,
               this.interactionSource,
               this.changed,
               this.changed1,
               composer,
               intValue
            );
         }
      }
   }
}
