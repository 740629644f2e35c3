/*
 * Toggles a LocalService between play and pause in response to two custom broadcast actions,
 * setting isPause before each call. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fanjun.keeplive.service.LocalService;

public final class ScreenStateReceiver extends BroadcastReceiver {
   public final LocalService service;

   public ScreenStateReceiver(LocalService service) {
      this.service = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // getAction() is dereferenced directly, so an intent without an action throws
      // NullPointerException.
      if (intent.getAction().equals("_ACTION_SCREEN_OFF")) {
         this.service.isPause = false;
         this.service.play();
      } else if (intent.getAction().equals("_ACTION_SCREEN_ON")) {
         this.service.isPause = true;
         this.service.pause();
      }
   }
}
