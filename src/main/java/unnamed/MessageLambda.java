/*
 * Defers one message-loading call on a view model for a route. kind selects
 * MessageFragmentKt.forceReloadMessages for 0, reloadMessages for 1, and loadMoreMessages for any
 * other value.
 */
package unnamed;

import com.quadavel.driver.ui.fragments.MessageFragmentKt;
import com.quadavel.driver.ui.viewmodels.MessageViewModel;

import kotlin.jvm.functions.Function0;

public final class MessageLambda implements Function0 {
   public final MessageViewModel viewModel;
   public final String route;
   public final int kind;

   /**
    * viewModel and route are passed unchanged to whichever function kind selects, on every invoke.
    */
   public MessageLambda(MessageViewModel viewModel, String route, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.route = route;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MessageFragmentKt.forceReloadMessages(this.viewModel, this.route);
         case 1:
            return MessageFragmentKt.reloadMessages(this.viewModel, this.route);
         default:
            return MessageFragmentKt.loadMoreMessages(this.viewModel, this.route);
      }
   }
}
