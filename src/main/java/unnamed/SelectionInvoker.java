/*
 * A four-argument callback that forwards by kind. Kind 0 calls AndroidParagraphIntrinsics.a with
 * the stored target and the arguments as font family, weight, style and synthesis. Any other kind
 * calls SelectionManager.c with the target, an unboxed Boolean, layout coordinates, an Offset and
 * a SelectionAdjustment.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;

import kotlin.jvm.functions.Function4;

public final class SelectionInvoker implements Function4 {
   /**
    * Must be an AndroidParagraphIntrinsics for kind 0 and a SelectionManager otherwise, or invoke
    * throws ClassCastException.
    */
   public final Object target;
   public final int kind;

   public SelectionInvoker(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke(Object first, Object second, Object third, Object fourth) {
      Object result;
      switch(this.kind) {
      case 0:
         result = AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics)this.target, (FontFamily)first, (FontWeight)second, (FontStyle)third, (FontSynthesis)fourth);
         break;
      default:
         result = SelectionManager.c((SelectionManager)this.target, ((Boolean)first).booleanValue(), (LayoutCoordinates)second, (Offset)third, (SelectionAdjustment)fourth);
      }

      return result;
   }
}
