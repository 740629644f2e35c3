package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer$OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // Hands the finished MediaPlayer to BeepManager on each completion.
        BeepManager.a(mp);
    }
}
