/*
 * Marks the agreement accepted, builds MainActivity and finds the WebView inside its navigation
 * host. Two h5VersionCallback messages then go through that WebView's bridge. Both must be
 * answered with success, but only the non-blank version is kept by AppHelper.
 */
package com.quadavel.driver

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppHelper

/** J23: the H5 bundle tells the app its package version through the bridge; the update check reads it back. */
@RunWith(RobolectricTestRunner::class)
class H5PackageVersionTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun thePageReportsItsPackageVersionAndABlankOneKeepsIt() {
        StandIn.reset()
        // commit writes synchronously, so the flag is present when the activity reads it during
        // setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("agreement_accepted", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val bridge = Screen.bridge(Screen.find<WebView>(host.requireView()))

        assertEquals("{\"success\":true}", bridge.invoke("{\"action\":\"h5VersionCallback\",\"h5PkgVersion\":\"1.4.2\"}"))
        assertEquals("1.4.2", AppHelper.getLocalH5Version())
        // A version of a single space counts as blank: the reply is still success, but the stored
        // 1.4.2 stays.
        assertEquals("{\"success\":true}", bridge.invoke("{\"action\":\"h5VersionCallback\",\"h5PkgVersion\":\" \"}"))
        assertEquals("1.4.2", AppHelper.getLocalH5Version())
    }
}
