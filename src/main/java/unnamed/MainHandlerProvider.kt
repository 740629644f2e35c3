package unnamed

import android.os.Handler
import android.os.Looper

/**
 * MainHandlerProvider implementation that returns Handler bound to main looper
 */
object MainHandlerProvider : () -> Handler {
    /**
     * Each call returns a new Handler, always on the main looper, so posted work runs on the main
     * thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
