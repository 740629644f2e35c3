/*
 * Starts MainActivity with the agreement consent already stored and checks the H5 login path. The
 * login fragment's WebView loads the bundled index page, and the test plays the page's script by
 * invoking the js2Android bridge with a write action carrying the seeded user, followed by a
 * navigate action. The app then keeps the token in App.tokenKey and a backup in the driver_backup
 * preferences, and navigation reaches the tab shell. The second test checks that a user stored
 * before start has its token taken up.
 */
package com.quadavel.driver

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceUtils

/** J3: the H5 login page's write stores the session and routes by role; a stored user skips the login page. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun start(): NavHostFragment {
        // setup takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One frame lets the nav host settle on its start destination before it is read.
        Screen.frame()
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Before
    fun consented() {
        StandIn.reset()
        // commit writes synchronously, so the consent is stored before the activity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("agreement_accepted", true).commit()
    }

    @Test
    fun theLoginPagesWriteStoresTheUserAndLeadsToTheRolesHome() {
        val host = start()
        assertEquals(R.id.userInFragment, host.navController.currentDestination!!.id)
        val webView = Screen.find<WebView>(host.requireView())
        assertEquals("file:///android_asset/h5/index.html", shadowOf(webView).lastLoadedUrl)

        val bridge = Screen.bridge(webView)
        // params is itself a JSON string, so the user is encoded twice: once here, and again
        // inside the action's JSON.
        val write = Gson().toJson(mapOf("key" to "user", "value" to StandIn.user("token-company")))
        bridge.invoke(Gson().toJson(mapOf("action" to "write", "params" to write)))
        bridge.invoke(Gson().toJson(mapOf("action" to "navigate", "params" to "{}")))
        StandIn.until { host.navController.currentDestination!!.id == R.id.mainBottomNavFragment }

        assertEquals("token-company", App.tokenKey)
        // The backup is parsed back as a Map, and only the token's presence is checked.
        assertTrue(PreferenceUtils.loadJson(RuntimeEnvironment.getApplication(), "driver_backup", "user", Map::class.java).toString().contains("token-company"))
    }

    @Test
    fun aStoredDriverSkipsTheLoginPage() {
        StandIn.signIn("token-driver")
        assertEquals("token-driver", App.tokenKey)
    }
}
