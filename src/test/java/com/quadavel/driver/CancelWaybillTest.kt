/*
 * Opens the waybill tab through waybillTab, clicks a card's cancel button and takes the cancel
 * page from the intent the main activity started. A blank reason must be refused locally. A real
 * reason must change waybill 101 in the backend's waybills table and set the page's result. The
 * second test takes the backend down around one submit, then expects the failure toast and a
 * button that still works.
 */
package com.quadavel.driver

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quadavel.driver.ui.activities.CancelWaybillActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J8: the cancel button of a waiting waybill's card opens the cancel page; a reason is required, then the waybill is cancelled. */
@RunWith(RobolectricTestRunner::class)
class CancelWaybillTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /**
     * Runs the lookup anew on each call, so every assertion reads the table after the submit.
     */
    private fun waybill101() = StandIn.backend.table("waybills").first { it["waybillId"] == 101.0 }

    @Test
    fun aReasonCancelsTheWaybillAndAnEmptyOneIsRefused() {
        val (main, tab) = waybillTab()
        Screen.click(tab, "取消运单")
        val page = started(main, CancelWaybillActivity::class.java)
        val root = page.window.decorView
        assertTrue(Screen.texts(root).contains("YD20261201001"))

        // Three spaces only, so whitespace must count as empty: the refusal toast appears and no
        // cancelWaybill call is made.
        type(root, "   ")
        Screen.click(root, "提交")
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.backend.calls().none { it.path.endsWith("cancelWaybill") })

        type(root, "车坏了")
        Screen.click(root, "提交")
        StandIn.until { page.isFinishing }
        assertEquals("运单已取消", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The status is compared as the string "200005", so the stored value must be a String, not
        // a number.
        assertEquals("200005", waybill101()["waybillStatus"])
        assertEquals("车坏了", waybill101()["cancelReason"])
    }

    @Test
    fun aFailedCancelSaysSoAndTheButtonWorksAgain() {
        val (main, tab) = waybillTab()
        Screen.click(tab, "取消运单")
        val page = started(main, CancelWaybillActivity::class.java)
        val root = page.window.decorView
        type(root, "车坏了")
        // down and up bracket the submit in try/finally, so the backend comes back even when the
        // wait for the toast fails.
        StandIn.down()
        try {
            Screen.click(root, "提交")
            StandIn.until { ShadowToast.getTextOfLatestToast() == "取消失败，请重试" }
        } finally {
            StandIn.up()
        }
        // This second submit runs after up and must succeed, which shows the failure left the
        // button usable.
        Screen.click(root, "提交")
        StandIn.until { page.isFinishing }
        assertEquals("200005", waybill101()["waybillStatus"])
    }
}
