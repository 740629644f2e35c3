/*
 * Forwards an integer position to an upload view model's image-removal method, choosing the list
 * by the index fixed at construction. Index 0 removes a loading image; any other value removes an
 * unloading one.
 */
package unnamed;

import com.quadavel.driver.ui.viewmodels.UploadReceiptViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRemovalHandler implements Function1 {
   public final int index;
   public final UploadReceiptViewModel viewModel;

   public ImageRemovalHandler(UploadReceiptViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1) {
      int index = this.index;
      UploadReceiptViewModel viewModel = this.viewModel;
      // Unboxing requires a boxed Integer; any other argument type fails here with
      // ClassCastException.
      int position = (Integer)p1;
      switch (index) {
         case 0:
            viewModel.removeLoadingImage(position);
            break;
         default:
            viewModel.removeUnloadingImage(position);
      }

      return Unit.INSTANCE;
   }
}
