/*
 * Defers a call on a stored long until invoke, then returns that call's result: kind 0 passes the
 * long to ContextMenuPopupPositionProvider.a and any other kind passes it to Time.a.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider;

import coil.util.Time;

import kotlin.jvm.functions.Function0;

public final class LongValueSupplier implements Function0 {
   public final int kind;
   public final long value;

   public LongValueSupplier(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      long value = this.value;
      switch (kind) {
         case 0:
            return ContextMenuPopupPositionProvider.a(value);
         default:
            return Time.a(value);
      }
   }
}
