/*
 * Wraps platform calls that need an extra flag or mode argument: receiver registration with
 * RECEIVER_EXPORTED, and a media seek with SEEK_CLOSEST.
 */
package unnamed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;

public abstract class ReceiverUtils {
    public static void registerApplicationReceiver(Application application, com.umeng.message.proguard.y8 receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver.
        application.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
    }

    public static void registerContextReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, android.content.Context.RECEIVER_EXPORTED);
    }

    public static void seekMediaPlayer(MediaPlayer mediaPlayer, long position) {
        // position is in milliseconds. SEEK_CLOSEST seeks to the frame nearest that time, which
        // need not be a sync frame.
        mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
    }
}
