/*
 * Opens the complaint page for waybill 102 directly in the main activity's navigation container
 * and checks both outcomes of submitting. No text gives a toast. Text plus one gallery photo ends
 * as a single complaints row whose fileIds is the uploaded resource's id.
 */
package com.quadavel.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.quadavel.driver.ui.fragments.WaybillComplaintFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * J11: an empty complaint is refused; a complaint with a photo reaches the backend. The page is opened as
 * CommonWebViewFragment's navigate "complain" opens it: that H5 page, its only entry, stops on a hidden literal (README).
 */
@RunWith(RobolectricTestRunner::class)
class WaybillComplaintTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun anEmptyComplaintIsRefusedAndOneWithAPhotoReachesTheBackend() {
        val main = StandIn.signIn()
        // CommonWebViewFragment stands in the activity's container (H5FileUtils.openH5Page) and replaces itself there.
        main.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, WaybillComplaintFragment.newInstance("102"))
            .addToBackStack(null).commitAllowingStateLoss()
        val root = main.window.decorView
        tap("提 交")
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast())

        type(root, "货主未按约定时间装货")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With frame callbacks paused from here on, the waits below call Screen.frame()
        // themselves.
        ShadowChoreographer.setPaused(true)
        tap("+")
        tap("从相册选择")
        val photo = File(main.cacheDir, "complaint.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker's started intent is answered with RESULT_OK and the PNG's file uri, as a
        // gallery would answer it.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload's progress dialog closes once the photo is in the list.
        StandIn.until { Screen.frame(); StandIn.backend.calls().any { it.path == "common/resource/upload" } && windows().size == 1 }
        tap("提 交")
        StandIn.until { Screen.frame(); StandIn.backend.table("complaints").isNotEmpty() }
        // single() also fails if the refused empty submit had left a row.
        val complaint = StandIn.backend.table("complaints").single()
        assertEquals("货主未按约定时间装货", complaint["content"])
        assertEquals("102", complaint["waybillId"])
        // Resource ids are kept as strings, and the complaint sends its one id as text in fileIds.
        assertEquals(StandIn.backend.table("resources").single()["id"].toString(), complaint["fileIds"])
    }
}
