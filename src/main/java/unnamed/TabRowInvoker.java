/*
 * Stores a tab row's arguments and replays them when invoked with a Composer and a boxed Integer
 * flag. Kind 0 calls TabRowKt.c, kind 1 TabRowKt.j and any other kind TabRowKt.a, each with the
 * same arguments in the same order.
 */
package unnamed;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowInvoker implements Function2 {
   public final Modifier modifier;
   public final long containerColor;
   public final long contentColor;
   public final Function3 indicator;
   public final Function2 divider;
   public final Function2 tabs;
   public final int changed;
   public final int defaults;
   public final int selectedIndex;
   public final int kind;

   /**
    * selectedIndex comes first here and is passed first to every target; changed and defaults are
    * forwarded unchanged ahead of the Composer.
    */
   public TabRowInvoker(int selectedIndex, Modifier modifier, long containerColor, long contentColor, Function3 indicator, Function2 divider, Function2 tabs, int changed, int defaults, int kind) {
      this.kind = kind;
      this.selectedIndex = selectedIndex;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.indicator = indicator;
      this.divider = divider;
      this.tabs = tabs;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
      switch(this.kind) {
      case 0:
         return TabRowKt.c(this.selectedIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer)composer, ((Integer)flags).intValue());
      case 1:
         return TabRowKt.j(this.selectedIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer)composer, ((Integer)flags).intValue());
      default:
         return TabRowKt.a(this.selectedIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, this.changed, this.defaults, (Composer)composer, ((Integer)flags).intValue());
      }
   }
}
