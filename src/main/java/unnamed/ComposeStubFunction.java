/*
 * Adapts a (Composer, Integer) call to one of eleven composable targets chosen by id, casting
 * first and second to the parameter types that target expects. Ids 0, 3 and 5 to 9 pass flags and
 * the raw p1, and they return the target's result. Ids 1, 2, 4 and every id above 9 ignore p1,
 * pass flags with its lowest bit set through updateChangedFlags, and return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeStubFunction implements Function2 {
   /**
    * Values 0 to 9 pick a named case; anything else falls through to WaybillHeader.
    */
   public final int id;
   /**
    * Cast per id, so it must match the first parameter of the chosen target or a
    * ClassCastException follows.
    */
   public final Object first;
   public final Object second;
   /**
    * Passed as-is on the p1-forwarding paths and OR-ed with 1 on the Unit-returning paths.
    */
   public final int flags;

   public ComposeStubFunction(Object first, Object second, int flags, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      switch (this.id) {
         case 0:
            return NavigationItemKt.f(
               (InteractionSource) this.first,
               (Shape) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 1:
            AppHelper2.RealNameAuthDialogContainer(
               (DialogState) this.first,
               (Function0) this.second,
               (Composer) p0,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         case 2:
            ScanFeatures.ScanFeature(
               (ActivityLauncherHolder) this.first,
               (Function0) this.second,
               (Composer) p0,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         case 3:
            return SearchBarKt.c(
               (InteractionSource) this.first,
               (Function0) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 4:
            SetPayeeComponentsKt.readOnlyInputRow(
               (TextFieldValue) this.first,
               (Function0) this.second,
               (Composer) p0,
               RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
         case 5:
            return SheetDefaultsKt.d(
               (ColumnScope) this.first,
               (Function2) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 6:
            return TabKt.b(
               (Function2) this.first,
               (Function2) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 7:
            return TextKt.d(
               (TextStyle) this.first,
               (Function2) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 8:
            return ToggleableAppBarItem.a(
               (ToggleableAppBarItem) this.first,
               (AppBarMenuState) this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         case 9:
            // second is passed uncast, since this target takes it as Object.
            return Transition.a(
               (Transition) this.first,
               this.second,
               this.flags,
               (Composer) p0,
               (Integer) p1
            );
         default:
            WaybillComponents.WaybillHeader(
               (Context) this.first, (WaybillDto) this.second, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
            );
            return Unit.INSTANCE;
      }
   }
}
