/*
 * A Runnable holding context, callback and attempt count, so an SDK authorization can be rerun
 * later; run picks the LocationSdkHelper call by mode.
 */
package unnamed

import android.content.Context

/**
 * Runs an SDK authorization later. Mode 0 refreshes it through authorize, mode 1 repeats authSdk with
 * the same attempt (the low-memory delay), any other mode repeats authSdk with attempt + 1.
 */
class PostAuthTask(
    val context: Context,
    val callback: AuthCallback?,
    val attempt: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            // Passes true as authorize's second argument and keeps the attempt unchanged.
            0 -> LocationSdkHelper.authorize(context, true, callback, attempt)
            1 -> LocationSdkHelper.authSdk(context, callback, attempt)
            else -> LocationSdkHelper.authSdk(context, callback, attempt + 1)
        }
    }
}
