package com.quadavel.driver

import android.content.Intent
import android.widget.TextView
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
import unnamed.PreferenceUtils

/** J31: a tapped push opens its landing page on the page its extras name. */
@RunWith(RobolectricTestRunner::class)
class PushLandingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun anUnloadingPushOpensTheUnloadingFormOfItsWaybill() {
        StandIn.signIn().finish()
        // One app a JVM keeps one "driver" file; tests each get a new app, and SharedpreferenceUtil's lazy one may be an earlier test's.
        com.quadavel.driver.utilities.SharedpreferenceUtil.putValue("user", PreferenceUtils.getDefaultPreferences().getString("user", "")!!)
        val message = """{"msg_id":"m1","display_type":"notification","body":{"title":"运单待卸货","text":"YD20261201004","after_open":"go_activity"},
            "extra":{"forwordType":"4","forwordId":"104"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ReceiveMessageActivity::class.java).putExtra("message", message)
        val page = Robolectric.buildActivity(ReceiveMessageActivity::class.java, intent).setup().get()

        assertEquals("卸货", page.findViewById<TextView>(R.id.titleTV).text.toString())
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.frameLayout) is UnloadFragment)
        StandIn.until { StandIn.backend.calls().any { it.path.endsWith("getWayBillGoodsDetail") && it.query["waybillId"] == "104" } }
    }
}
