/*
 * Invoked as a plain function, it resets isTimeoutDialogShowing, clears stored preferences and
 * App.tokenKey, then starts MainActivity with CLEAR_TASK and NEW_TASK so the old back stack is
 * dropped, and finishes this activity.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quadavel.driver.App
import com.quadavel.driver.MainActivity

/**
 * The login-timeout dialog's answer: the session is dropped and the app starts again at sign-in.
 */
class TimeoutDialogListener(val activity: FragmentActivity, val id: Int) : () -> Unit {
    override fun invoke() {
        isTimeoutDialogShowing = false
        PreferenceUtils.clearAllData()
        App.tokenKey = ""
        activity.startActivity(
            Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }
}
