package com.quadavel.driver.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.quadavel.driver.MainActivity
import com.quadavel.driver.utils.LogUtils
import unnamed.H5FileUtils
import unnamed.LoggingFragment
import unnamed.StringJoiner
import unnamed.ToastUtils

/**
 * Compose-based screen whose two callbacks pop back or go to the login page.
 */
class UserInfoFragment : LoggingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // Disposes the composition with the fragment's view lifecycle rather than on window
        // detach.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            UserInfoScreen({ popBackStackAction(this) }, { this.navigateToLoginPage() })
        }
        return view
    }

    /**
     * Does nothing when the login page URL is null. Otherwise it starts MainActivity with the URL
     * and finishes the current activity.
     */
    private fun navigateToLoginPage() {
        val context = this.requireContext()
        val url = H5FileUtils.getPageUrl(context, "login")
        if (url != null) {
            val intent = Intent(this.requireContext(), MainActivity::class.java)
            intent.setFlags(0x10008000)
            intent.putExtra("show_login", true)
            intent.putExtra("login_url", url)
            this.startActivity(intent)
            this.requireActivity().finish()
        }
    }

    companion object {

        @JvmStatic
        fun popBackStackAction(fragment: UserInfoFragment): Unit {
            try {
                val activity = fragment.getActivity()
                if (activity != null) {
                    // popBackStack after saved state throws, so the pop is skipped and logged
                    // instead.
                    if (activity.isFinishing || activity.isDestroyed() || activity.getSupportFragmentManager().isStateSaved()) {
                        LogUtils.w("UserInfoFragment: \u754c\u9762\u72b6\u6001\u5df2\u4fdd\u5b58\u6216 Activity \u5df2\u9500\u6bc1\uff0c\u8df3\u8fc7 popBackStack \u64cd\u4f5c")
                    } else {
                        activity.getSupportFragmentManager().popBackStack()
                    }
                }
            } catch (e: Exception) {
                StringJoiner.logWarning("UserInfoFragment: popBackStack \u5931\u8d25: ", e.message)
                // The toast is shown only while the fragment is still attached to an activity.
                if (fragment.getActivity() != null) {
                    ToastUtils.showToast("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                }
            }
            return Unit
        }
    }
}
