/*
 * Completion callback that decides whether the service's media restarts at once, is scheduled to
 * restart later, or is left stopped.
 */
package unnamed;

import android.media.MediaPlayer;

import com.fanjun.keeplive.KeepLive;
import com.fanjun.keeplive.service.LocalService;

public final class KeepLiveCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LocalService service;

    public KeepLiveCompletionListener(LocalService localService) {
        this.service = localService;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LocalService localService = this.service;
        // A paused service is left alone. In ROGUE run mode playback restarts immediately;
        // otherwise a DelayedTaskRunnable is posted to run 5000 ms later, and if the handler is
        // null nothing is scheduled at all.
        if (!localService.isPause) {
            if (KeepLive.runMode == KeepLive.RunMode.ROGUE) {
                localService.play();
            } else if (localService.handler != null) {
                localService.handler.postDelayed(new DelayedTaskRunnable(this, 4), 5000L);
            }
        }
    }
}
