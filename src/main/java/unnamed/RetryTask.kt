/*
 * Replays pauseTasks for the same waybills and remark, counting one more attempt, so attempt 2
 * reruns as attempt 3.
 */
package unnamed

import android.content.Context

/**
 * Repeats the SDK pause for the same waybills with the next attempt number (mode 0, the one used).
 */
class RetryTask(
    val context: Context,
    val remark: String?,
    val details: Array<out DetailDto>,
    val attempt: Int,
    val mode: Int
) : Runnable {

    override fun run() {
        LocationSdkHelper.pauseTasks(attempt + 1, context, remark, details)
    }
}
