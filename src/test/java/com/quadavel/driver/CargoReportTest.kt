package com.quadavel.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import com.quadavel.driver.services.DriverLocationUploadService
import com.quadavel.driver.ui.activities.CargoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** J7: the loading form opened from a waybill shows its detail and goods, its checks stop a submit with their message, and a complete loading with photos reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class CargoReportTest {
    /**
     * Runs before the class, not before each test, so anything one test adds, such as the extra
     * goods row, stays for the other.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun theLoadingFormShowsTheWaybillAndAnEmptyQuantityStopsTheSubmit() {
        val main = StandIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        WaybillTabTest.settle(main.window.decorView) { "装货" in it }
        Screen.click(main.window.decorView, "装货")
        // Robolectric only records this start, so the form is built from the intent below, and the
        // same intent is handed back with the form's result at the end.
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CargoActivity::class.java.name, opened.component!!.className)

        val form = Robolectric.buildActivity(CargoActivity::class.java, opened).setup().get()
        val root = form.window.decorView
        StandIn.until { Screen.texts(root).let { "水泥" in it && "YD20261201002" in it } }
        WaybillTabTest.tab(root, "装货")
        // Submitting with no quantity entered is stopped here, with a toast that names the goods.
        StandIn.until { ShadowToast.getTextOfLatestToast() == "请填写装货数量：水泥！" }

        // The empty-text node is tapped, then a frame and a layout pass run so the keys can be
        // found; each key tap gets its own frame, entering 30.
        WaybillTabTest.tab(root, "")
        Screen.frame()
        Screen.layout(root)
        listOf("3", "0", "确定").forEach { WaybillTabTest.tab(root, it); Screen.frame() }
        StandIn.until { Screen.texts(root).let { "30" in it } }
        WaybillTabTest.tab(root, "装货")
        // With the quantity filled, the photo check is what stops the submit, and no loading
        // request has gone out.
        StandIn.until { ShadowToast.getTextOfLatestToast() == "请选择装货照片并确保上传成功！" }
        assertTrue(StandIn.backend.calls().none { it.path == "app/driver/waybill/loading" })

        // The scene photo comes from the camera, which writes where the form asked; the receipt from the gallery, which
        // asks for the images permission of Android 13 and later.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Writes a real 40×30 JPEG at the given path, creating its folder first, so the form has
        // an image to read and upload.
        fun photo(file: File) = file.apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Nodes whose content description is exactly the given name; the test counts Delete icons
        // to see how many photo slots are filled.
        fun icons(name: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(name) }
        // Walks up from the chosen Add icon, the icon included, to the first node with a click
        // action, and invokes it.
        fun add(grid: (List<SemanticsNode>) -> SemanticsNode) = generateSequence(grid(icons("Add"))) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        add { it.first() }
        val camera = shadowOf(form).nextStartedActivityForResult
        // The form stored the camera's target path in shared preferences before starting the
        // camera, so the photo is written there and the result carries no data.
        photo(File(app.getSharedPreferences("image_picker_state", 0).getString("temp_photo_path", null)!!))
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Each photo is uploaded as soon as it arrives, so the count goes to 1 here and to 2 after
        // the receipt.
        StandIn.until { StandIn.backend.calls().count { it.path == "common/resource/upload" } == 1 }
        StandIn.until { Screen.frame(); icons("Delete").size == 1 }
        // The source sheet animates on a paused choreographer, as on the receipt page.
        ShadowChoreographer.setPaused(true)
        // The last Add icon is taken as the receipt slot's.
        add { it.last() }
        tap("相册")
        val gallery = shadowOf(form).nextStartedActivityForResult
        // The gallery result carries the picked file's URI as its data.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo(File(form.cacheDir, "receipt.jpg")))))
        StandIn.until { StandIn.backend.calls().count { it.path == "common/resource/upload" } == 2 }
        StandIn.until { Screen.frame(); icons("Delete").size == 2 }

        WaybillTabTest.tab(root, "装货")
        // A successful submit finishes the form.
        StandIn.until { Screen.frame(); form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        val loading = StandIn.backend.calls().last { it.path == "app/driver/waybill/loading" }
        assertTrue(loading.body, loading.body.contains("\"input1\":\"30\""))
        val urls = StandIn.backend.table("resources").map { it["url"] as String }
        // Every URL in the resources table appears in the loading body, so both uploaded photos
        // are sent with it.
        assertTrue(loading.body, urls.all { it in loading.body })
        assertEquals("200003", StandIn.backend.table("waybills").first { it["waybillNum"] == "YD20261201002" }["waybillStatus"])
        // Loading starts the location upload for this waybill.
        val upload = generateSequence { shadowOf(app).nextStartedService }.last { it.component!!.className == DriverLocationUploadService::class.java.name }
        // FILE_NAME carries 102, the id that the goods rows of this waybill are filed under.
        assertEquals(102, upload.getIntExtra("FILE_NAME", 0))

        // Back on the tab shell, the form's result reaches the page that opened it; the waybill tab shows the waybill loaded.
        shadowOf(main).receiveResult(opened, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        WaybillTabTest.tab(main.window.decorView, "运单")
        WaybillTabTest.settle(main.window.decorView) { "已装货" in it }
    }

    /** A waybill of two goods shows a row for each, and a quantity typed in the second leaves the first asked for. */
    @Test
    fun aWaybillOfTwoGoodsShowsARowForEach() {
        val main = StandIn.signIn()
        // A second goods row on waybill 102, so the form shows 水泥 and 石灰.
        StandIn.backend.table("goods").add(mapOf("id" to 6, "waybillId" to 102, "goodsName" to "石灰", "goodsAmount" to "2", "unitName" to "吨"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        WaybillTabTest.settle(main.window.decorView) { "装货" in it }
        Screen.click(main.window.decorView, "装货")
        val form = Robolectric.buildActivity(CargoActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val root = form.window.decorView
        StandIn.until { Screen.texts(root).let { "水泥" in it && "石灰" in it } }

        WaybillTabTest.tab(root, "")
        Screen.frame()
        Screen.layout(root)
        // Only 5 is entered, after the empty-text tap; the toast that follows still names 水泥.
        listOf("5", "确定").forEach { WaybillTabTest.tab(root, it); Screen.frame() }
        WaybillTabTest.tab(root, "装货")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "请填写装货数量：水泥！" }
    }
}
