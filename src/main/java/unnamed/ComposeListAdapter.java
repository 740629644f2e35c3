/*
 * Packs three captured values and a kind into one Function1, so a single class can serve as
 * several callbacks: invoke hands the stored values plus its receiver to the function that the
 * kind picks. Kind 1 feeds a list, a flag and a function into buildMessageItems on a
 * LazyListScope; the other kinds forward to dialog, pager, search bar and segmented button
 * helpers. Callers must pair each kind with objects of the types its branch casts to, or invoke
 * fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogHostKt;

import com.quadavel.driver.ui.fragments.MessageFragmentKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposeListAdapter implements Function1 {
   public final int kind;
   public final Object second;
   public final boolean flag;
   public final Object first;

   /**
    * Fixed to kind 1: first is the message list and second the callback handed on to
    * buildMessageItems.
    */
   public ComposeListAdapter(List first, boolean flag, Function1 second) {
      this.kind = 1;
      this.first = first;
      this.flag = flag;
      this.second = second;
   }

   /**
    * This and the next constructor differ only in parameter order, and both store the kind as
    * given.
    */
   public ComposeListAdapter(Object second, boolean flag, Object first, int kind) {
      this.kind = kind;
      this.second = second;
      this.flag = flag;
      this.first = first;
   }

   public ComposeListAdapter(boolean flag, Object second, Object first, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.second = second;
      this.first = first;
   }

   @Override
   public final Object invoke(Object receiver) {
      int kind = this.kind;
      Object first = this.first;
      boolean flag = this.flag;
      Object second = this.second;
      switch (kind) {
         case 0:
            return DialogHostKt.a(
               (NavBackStackEntry)second, flag, (List)first, (DisposableEffectScope)receiver
            );
         case 1:
            return MessageFragmentKt.buildMessageItems(
               (List)first, flag, (Function1)second, (LazyListScope)receiver
            );
         case 2:
            return PagerKt.h(
               flag, (PagerState)second, (CoroutineScope)first, (SemanticsPropertyReceiver)receiver
            );
         case 3:
            return SearchBarDefaults.o(
               flag, (CoroutineScope)second, (SearchBarState)first, (FocusState)receiver
            );
         // Any kind other than 0 to 3 lands here, so an unknown kind is not rejected but treated
         // as this branch.
         default:
            return SegmentedButtonKt.e(
               (State)second, flag, (Placeable)first, (Placeable.PlacementScope)receiver
            );
      }
   }
}
