/*
 * Takes the driver from the waybill tab to the late-receipt page of waybill YD20261201005, working
 * against StandIn.backend. A submit with no receipt type gives a toast. The test then picks the
 * type, answers the gallery request with a small PNG, opens the uploaded image full screen, closes
 * it, and submits. The url of the newest resource row ties these steps together, because the
 * preview intent and the saved waybill must both carry it.
 */
package com.quadavel.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.quadavel.driver.ui.activities.ImagePreviewActivity
import com.quadavel.driver.ui.activities.UploadReceiptActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J9, J10: late unloading receipts of an unloaded waybill reach the backend; a receipt opens full screen and closes. */
@RunWith(RobolectricTestRunner::class)
class UploadReceiptTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun anUnloadingReceiptIsUploadedPreviewedAndSubmitted() {
        val (main, tab) = waybillTab()
        StandIn.until { Screen.shown(tab).any { it.startsWith("已卸货") } }
        tap(Screen.shown(tab).first { it.startsWith("已卸货") })
        StandIn.until { "YD20261201005" in Screen.shown(tab) }
        tap("补传回单")
        val page = started(main, UploadReceiptActivity::class.java)
        assertTrue("YD20261201005" in Screen.shown(page.window.decorView))

        tap("提交")
        assertEquals("请选择回单类型", ShadowToast.getTextOfLatestToast())
        // From here on, frame callbacks no longer run by themselves, so the dialog and picker
        // steps advance only as the test drives them.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        tap("请选择")
        tap("卸货回单")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap("上传图片")
        tap("相册")
        val photo = File(page.cacheDir, "receipt.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery choice started an activity for result, and answering its intent with
        // RESULT_OK and the PNG's file uri stands for a picked photo.
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload call reaching the backend is not enough on its own: the page must also show
        // "上传图片" again before the thumbnail is searched for.
        StandIn.until { StandIn.backend.calls().any { it.path == "common/resource/upload" } && "上传图片" in Screen.shown(page.window.decorView) }
        // Each upload appends a resources row, so the last row belongs to this photo.
        val url = StandIn.backend.table("resources").last()["url"] as String

        // The receipt's thumbnail (the one tap target with no label) opens it full screen; the close icon closes it.
        nodes().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription,
            SemanticsProperties.EditableText).all { n.config.getOrNull(it) == null } }.config[SemanticsActions.OnClick].action!!.invoke()
        val preview = started(page, ImagePreviewActivity::class.java)
        assertEquals(url, preview.intent.getStringExtra("image_url"))
        Screen.frame()
        Screen.views(preview.window.decorView).filterIsInstance<ViewRootForTest>().first().semanticsOwner.getAllSemanticsNodes(true)
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("关闭") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(preview.isFinishing)

        tap("提交")
        StandIn.until { page.isFinishing }
        // Gson reads JSON numbers as Double, so the waybill id is matched as 105.0.
        val waybill = StandIn.backend.table("waybills").first { it["waybillId"] == 105.0 }
        assertEquals(url, waybill["unloadingResourceIds"])
        // The loading side was left empty, and backlogWayBillImg stores whatever the body sends,
        // which here is an empty string.
        assertEquals("", waybill["loadingResourceIds"])
    }
}
