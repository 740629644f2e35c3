/*
 * Navigates MainActivity's graph to a legacy global action and checks that WebViewFragment loads
 * the bundled H5 page with the route after the #. It then calls the page's JS bridge directly with
 * a read of baseURL and checks the data map in the JSON reply.
 */
package com.quadavel.driver

import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** J24: a legacy route of the graph opens its H5 page on ui/WebViewFragment, whose bridge answers read_baseurl. */
@RunWith(RobolectricTestRunner::class)
class LegacyPageTest {
    @Test
    fun aLegacyRouteOpensItsPageAndTheBridgeAnswers() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_global_newsListFragment)
        // Runs the work posted to the main looper, so the navigation has finished and the WebView
        // exists before it is looked up.
        ShadowLooper.idleMainLooper()

        val webView = Screen.find<WebView>(main.window.decorView)
        assertEquals("file:///android_asset/h5/index.html#news/list", shadowOf(webView).lastLoadedUrl)
        val bridge = Screen.bridge(webView)
        // The params value is itself a JSON string inside the message, hence the escaped quotes.
        val reply = Gson().fromJson(bridge.invoke("""{"action":"read","params":"{\"key\":\"baseURL\"}"}"""), Map::class.java)
        assertEquals(mapOf("baseURL" to "http://driver.example/"), reply["data"])
    }
}
