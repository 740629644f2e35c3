/*
 * Forwards MediaPlayer playback errors to BeepManager.b and returns its boolean result as the
 * listener's handled flag.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.zxing.client.android.BeepManager;

public final class BeepErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return BeepManager.b(mediaPlayer, i, i2);
    }
}
