/*
 * A no-argument callback that routes a click into the user-info photo flow. Kind 0 calls
 * UserInfoFragmentKt.onCameraClick and any other kind calls onPhotoClick. Both receive the same
 * context, launchers, photo manager and three states in the same order, and the callee's result is
 * returned.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.quadavel.driver.ui.fragments.UserInfoFragmentKt;

import kotlin.jvm.functions.Function0;

public final class LaunchCallback implements Function0 {
   public final Context context;
   public final ManagedActivityResultLauncher launcher;
   public final TempPhotoManager photoManager;
   public final ManagedActivityResultLauncher secondLauncher;
   public final MutableState state;
   public final MutableState secondState;
   public final MutableState thirdState;
   /**
    * Fixed in the constructor; only 0 selects the camera path, and every other value falls through
    * to the photo path.
    */
   public final int kind;

   public LaunchCallback(Context context, ManagedActivityResultLauncher launcher, TempPhotoManager photoManager, ManagedActivityResultLauncher secondLauncher, MutableState state, MutableState secondState, MutableState thirdState, int kind) {
      this.kind = kind;
      this.context = context;
      this.launcher = launcher;
      this.photoManager = photoManager;
      this.secondLauncher = secondLauncher;
      this.state = state;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = UserInfoFragmentKt.onCameraClick(this.context, this.launcher, this.photoManager, this.secondLauncher, this.state, this.secondState, this.thirdState);
         break;
      default:
         result = UserInfoFragmentKt.onPhotoClick(this.context, this.launcher, this.photoManager, this.secondLauncher, this.state, this.secondState, this.thirdState);
      }

      return result;
   }
}
