/*
 * Click listener whose every click ends in a NullPointerException, because throwing null raises
 * one.
 */
package unnamed;

import android.view.View;

public final class ThrowingClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      throw null;
   }
}
