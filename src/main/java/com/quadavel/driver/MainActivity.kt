/*
 * Hosts the app's screens in one activity: onCreate inflates activity_main through its binding,
 * and showDriverCertification pushes a page onto the nav host container outside the graph.
 * onBackPressed offers Back to whatever fragment was last passed to setCurrentFragment before
 * falling back to the default. initSensitiveSDKs is kept out of onCreate, so the X5 kernel starts
 * only when a caller invokes it.
 */
package com.quadavel.driver

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.quadavel.driver.databinding.ActivityMainBinding
import com.quadavel.driver.ui.WebViewFragment
import com.quadavel.driver.ui.activity.BaseActivity
import com.quadavel.driver.ui.fragments.CommonWebViewFragment
import com.quadavel.driver.ui.fragments.DriverCertificationFragment
import com.tencent.smtt.sdk.QbSdk

/**
 * Hosts the navigation graph (nav_host_fragment in activity_main); the graph starts at the
 * privacy page. As a BaseActivity it hands photo results (23, 24, 25) on to the graph's loading and unloading forms.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    /** The H5 page in front, which gets Back first; null when the page in front is native. */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Callers pass null when their page leaves; otherwise Back still goes to the old fragment.
     */
    fun setCurrentFragment(fragment: Fragment?) {
        currentFragment = fragment
    }

    /** Opens driver certification on its own, over the page in front (Back returns to it). */
    fun showDriverCertification() {
        // commitAllowingStateLoss lets this run after the state is saved, though such a
        // transaction is lost if the activity is recreated.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, DriverCertificationFragment.newInstance(true))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /** A CommonWebViewFragment handles Back itself (page history, sign-in page, payee balance page); other H5 pages hand it to their page. */
    @Deprecated("Back goes to the H5 page in front first")
    override fun onBackPressed() {
        val page = currentFragment
        // False from handleBackPressed means the page had nothing to undo. A page of any other
        // type, or a WebViewFragment whose onBackPressed does not return true, also falls through
        // to the default Back.
        if (page is CommonWebViewFragment) {
            if (!page.handleBackPressed()) super.onBackPressed()
        } else if ((page as? WebViewFragment)?.onBackPressed() != true) super.onBackPressed()
    }

    /**
     * Starts the SDKs that may run only after the user has agreed to the privacy terms.
     */
    fun initSensitiveSDKs() {
        // The callback only logs whether the kernel loaded; nothing waits for or reacts to the
        // result.
        QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                Log.e("@@", "加载内核是否成功:$arg0")
            }

            override fun onCoreInitFinished() {}
        })
    }
}
