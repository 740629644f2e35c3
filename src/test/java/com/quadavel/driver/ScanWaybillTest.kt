/*
 * Signs in, grants the camera permission, and scans twice through scan. scan taps the bottom bar's
 * untitled button, checks that the activity started for a result is CustomCaptureActivity, and
 * answers it with a SCAN_RESULT extra. The app sends the code to the backend, and the test reads
 * the outcome from the latest toast and from the waybill's status in the backend's waybills table.
 * The second waybill's status is expected to equal the first one's after it was taken.
 */
package com.quadavel.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.quadavel.driver.ui.activities.CustomCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J26: the scan tab opens the camera page; a read code takes the waybill (orderByqrCode), a taken one is refused with the backend's message. */
@RunWith(RobolectricTestRunner::class)
class ScanWaybillTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /** Taps the scan button (the bottom bar's icon without a title) and answers the camera page with [code]. */
    private fun scan(main: MainActivity, code: String) {
        val root = main.window.decorView
        // One frame passes first, so the bottom bar's nodes exist before they are read.
        Screen.frame()
        // Takes the last clickable node whose content description matches and runs its click with
        // no frame in between, so the action belongs to the node just read.
        Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .last { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivityForResult gives the oldest unread start-for-result, which is this
        // scan's camera page.
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(CustomCaptureActivity::class.java.name, camera.intent.component!!.className)
        // The result is delivered as if the camera page had finished with RESULT_OK and the code.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", code))
    }

    /**
     * first throws NoSuchElementException if no row has that waybillId.
     */
    private fun status(id: Double) = StandIn.backend.table("waybills").first { it["waybillId"] == id }["waybillStatus"]

    @Test
    fun aScannedCodeTakesTheWaybillAndATakenOneIsRefused() {
        val main = StandIn.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scan(main, "YD20261201001")
        // The app's reply comes back asynchronously, so the test waits for the toast before
        // reading the table.
        StandIn.until { ShadowToast.getTextOfLatestToast() == "接单成功" }
        assertEquals("200002", status(101.0))

        scan(main, "YD20261201002")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "运单已被接单" }
        assertEquals("200002", status(102.0))
    }
}
