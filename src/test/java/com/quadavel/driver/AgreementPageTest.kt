/*
 * Clicks the user agreement link on the main activity and builds the agreement activity from the
 * intent Robolectric recorded, so the page is created as it was launched. The tests then talk to
 * the page's JavaScript bridge through Screen.bridge: they send JSON strings and parse the reply
 * with Gson. A read of baseURL must answer with the URL and the app codes. An unknown action or
 * malformed input must answer null.
 */
package com.quadavel.driver

import android.content.Intent
import android.provider.Settings
import com.google.gson.Gson
import com.quadavel.driver.ui.activities.AgreementActivity
import com.quadavel.driver.utils.ProgressWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J2: a link of the privacy page opens the agreement page, whose bridge answers the page. */
@RunWith(RobolectricTestRunner::class)
class AgreementPageTest {
    /** Animations off, so the page's spinner does not keep the main looper busy forever. */
    @Before
    fun stillSpinners() {
        // The scale is a global setting, so writing it before each test covers every activity
        // built afterwards.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    private fun openUserAgreement(): AgreementActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.click(main.window.decorView, "《用户协议》")
        // nextStartedActivity removes the intent from Robolectric's queue, so a second read would
        // give the next start or null.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkOpensTheAgreementAndTheBridgeAnswersReadBaseUrl() {
        val page = openUserAgreement()
        assertTrue(Screen.texts(page.window.decorView).contains("《用户协议》"))
        val webView = Screen.find<ProgressWebView>(page.window.decorView)
        // The query follows the '#', so it is part of the URL fragment of the bundled asset page.
        // The whole string is compared, parameter order included.
        assertEquals("file:///android_asset/h5/index.html#/news/detail?id=82&headerShow=0", shadowOf(webView).lastLoadedUrl)

        val bridge = Screen.bridge(webView)
        // params is itself a JSON string nested in the outer JSON, hence the escaped quotes.
        val reply = bridge.invoke("""{"action":"read","params":"{\"key\":\"baseURL\"}","callback":"cb"}""")
        // Gson reads an untyped object into a Map, so the cast to a string map is unchecked and
        // only the comparisons below would reveal another value type.
        @Suppress("UNCHECKED_CAST")
        val data = Gson().fromJson(reply, Map::class.java)["data"] as Map<String, String>
        assertEquals("http://api.example", data["baseURL"])
        assertEquals("214", data["appcode"])
        assertEquals("8", data["appchannel"])
    }

    @Test
    fun bridgeAnswersNullToAnUnknownActionOrBadJson() {
        val webView = Screen.find<ProgressWebView>(openUserAgreement().window.decorView)
        val bridge = Screen.bridge(webView)
        assertNull(bridge.invoke("""{"action":"nothing","params":"{}","callback":""}"""))
        // Input that is not JSON at all must also yield null rather than an exception reaching the
        // test.
        assertNull(bridge.invoke("not json"))
    }
}
