/*
 * Function1 bound to a Context that acts on its argument by index. Indexes 2 and 3 hand a
 * WaybillDto to the cancel-waybill or upload-receipt helper and return that helper's result.
 * Indexes 0, 1 and 4, and every other value, open the image preview for a String and return Unit.
 */
package unnamed;

import android.content.Context;

import com.quadavel.driver.ui.activities.ImagePreviewActivity;
import com.quadavel.driver.ui.fragments.HomeFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextActionFunction implements Function1 {
   public final int index;
   public final Context context;

   public ContextActionFunction(Context context, int index) {
      this.index = index;
      this.context = context;
   }

   @Override
   public final Object invoke(Object p0) {
      // p0 must match the type the chosen index casts to.
      switch (this.index) {
         case 0 -> {
            ImagePreviewActivity.Companion.start(this.context, (String) p0);
            return Unit.INSTANCE;
         }
         case 1 -> {
            ImagePreviewActivity.Companion.start(this.context, (String) p0);
            return Unit.INSTANCE;
         }
         case 2 -> {
            return HomeFragmentKt.openCancelWaybill(this.context, (WaybillDto) p0);
         }
         case 3 -> {
            return HomeFragmentKt.openUploadReceipt(this.context, (WaybillDto) p0);
         }
         case 4 -> {
            ImagePreviewActivity.Companion.start(this.context, (String) p0);
            return Unit.INSTANCE;
         }
         default -> {
            ImagePreviewActivity.Companion.start(this.context, (String) p0);
            return Unit.INSTANCE;
         }
      }
   }
}
