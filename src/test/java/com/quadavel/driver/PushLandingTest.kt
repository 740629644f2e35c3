/*
 * Builds ReceiveMessageActivity the way a tapped push does, with the push JSON in its "message"
 * extra, and checks which page forwordType leads to. Type 4 shows the unloading form for the
 * waybill, and type 1 loads the H5 take page, whose bridge answers a baseURL read. For types 3 and
 * 4 with no user in either SharedpreferenceUtil or SharedpreferenceBackupUtil, the page shows an
 * error toast.
 */
package com.quadavel.driver

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.quadavel.driver.ui.UnloadFragment
import com.quadavel.driver.ui.activity.ReceiveMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceUtils

/** J31: a tapped push opens its landing page on the page its extras name, native form or H5 page. */
@RunWith(RobolectricTestRunner::class)
class PushLandingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /** Opens the landing page of a tapped push whose extras name [forwordType] and [forwordId], signed in as the driver. */
    private fun land(forwordType: String, forwordId: String): ReceiveMessageActivity {
        // Signing in stores the driver's user; the main activity is then finished, because only
        // the landing page is under test.
        StandIn.signIn().finish()
        // One app a JVM keeps one "driver" file; tests each get a new app, and SharedpreferenceUtil's lazy one may be an earlier test's.
        com.quadavel.driver.utilities.SharedpreferenceUtil.putValue("user", PreferenceUtils.getDefaultPreferences().getString("user", "")!!)
        // The push is opened only after the user has been copied, so the landing page finds a
        // user.
        return open(forwordType, forwordId)
    }

    private fun open(forwordType: String, forwordId: String): ReceiveMessageActivity {
        // The landing page reads forwordType and forwordId from "extra"; msg_id is made from the
        // id only so it differs for each waybill.
        val message = """{"msg_id":"m$forwordId","display_type":"notification","body":{"title":"运单","text":"运单","after_open":"go_activity"},
            "extra":{"forwordType":"$forwordType","forwordId":"$forwordId"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ReceiveMessageActivity::class.java).putExtra("message", message)
        return Robolectric.buildActivity(ReceiveMessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun anUnloadingPushOpensTheUnloadingFormOfItsWaybill() {
        val page = land("4", "104")

        // The title is chosen by forwordType.
        assertEquals("卸货", page.findViewById<TextView>(R.id.titleTV).text.toString())
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.frameLayout) is UnloadFragment)
        // The unloading form loads the goods detail of the waybill named by forwordId.
        StandIn.until { StandIn.backend.calls().any { it.path.endsWith("getWayBillGoodsDetail") && it.query["waybillId"] == "104" } }
    }

    @Test
    fun aTakeOrderPushOpensTheWaybillsH5PageAndItsBridgeAnswers() {
        val page = land("1", "101")

        assertEquals("接单", page.findViewById<TextView>(R.id.titleTV).text.toString())
        val webView = Screen.find<WebView>(page.window.decorView)
        // The take page gets the waybill id from forwordId as a query after the route.
        assertEquals("file:///android_asset/h5/index.html#/waybill/take?id=101", shadowOf(webView).lastLoadedUrl)
        val bridge = Screen.bridge(webView)
        val reply = Gson().fromJson(bridge.invoke("""{"action":"read","params":"{\"key\":\"baseURL\"}"}"""), Map::class.java)
        assertEquals(mapOf("baseURL" to "http://driver.example/"), reply["data"])
    }

    @Test
    fun aFormPushWithNoUserStoredInEitherCopyAsksToGoBackAndRetry() {
        for (forwordType in listOf("3", "4")) {
            // Each type starts on a fresh backend, with both stored copies of the user emptied.
            StandIn.reset()
            com.quadavel.driver.utilities.SharedpreferenceUtil.putValue("user", "")
            com.quadavel.driver.utilities.SharedpreferenceBackupUtil.putValue("user", "")
            open(forwordType, "104")
            // The same toast is expected for both form types.
            assertEquals("未获取到订单信息，请返回重试！token都为空", Form.toast())
        }
    }
}
