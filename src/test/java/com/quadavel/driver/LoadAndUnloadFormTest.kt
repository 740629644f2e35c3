package com.quadavel.driver

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.ReactApplicationContext
import com.quadavel.driver.react.ActivityNavigationModule
import com.quadavel.driver.react.MyNavigationModule
import com.quadavel.driver.ui.activity.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J24: the native loading and unloading forms, opened by the RN page or in the graph, check their fields, upload the photos and submit. */
@RunWith(RobolectricTestRunner::class)
class LoadAndUnloadFormTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /** Taps the add tile of [grid] and answers the picker it opens with one photo, through BaseActivity's relay. */
    private fun addPhoto(form: Activity, grid: RecyclerView, name: String) {
        // One frame first, so the grid has laid out its view holders before the last one is looked
        // up.
        Screen.frame()
        // The add tile is the grid's last item; with no photo yet it is the only item, so one
        // picked photo makes itemCount 2, which the wait below relies on.
        grid.findViewHolderForAdapterPosition(grid.adapter!!.itemCount - 1)!!.itemView.performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        // Writes a 2048-byte file in the form's cache dir; its path is what the result hands back
        // as the selection.
        val photo = java.io.File(form.cacheDir, name).apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The result is delivered to the activity that started the picker, under the extra key
        // that holds the selected paths.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo.path)))
        StandIn.until { grid.adapter!!.itemCount == 2 }
    }

    private fun submit(form: Activity, toast: String, button: Int = R.id.loadBT) {
        // Keeps each submit tap more than a second after the previous one.
        Thread.sleep(1100)
        form.findViewById<TextView>(button).performClick()
        // Waits for the given toast, so each call checks the message that this one tap produced.
        StandIn.until { ShadowToast.getTextOfLatestToast() == toast }
    }

    /** Signs in with the camera, location and photo permissions granted. */
    private fun signIn(): MainActivity = StandIn.signIn().also {
        shadowOf(it.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Signs in, and opens the form of [router] for [waybillId] as the RN page does. */
    private fun open(router: String, waybillId: String, waybillNum: String): Activity {
        val main = signIn()
        // Robolectric only records the started intent, so the form activity is built from that
        // intent by its class name.
        ActivityNavigationModule(ReactApplicationContext(main)).navigate(router, waybillId, waybillNum)
        val intent = shadowOf(main).nextStartedActivity
        form = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        return form!!.get()
    }

    /**
     * Null in the graph test, which builds no form activity, and close() skips it then.
     */
    private var form: org.robolectric.android.controller.ActivityController<Activity>? = null

    /** The finished form goes away as on a device, so its photo subscriber leaves the event bus. */
    @org.junit.After
    fun close() {
        form?.pause()?.stop()?.destroy()
    }

    @Test
    fun theFormRefusesMissingFieldsThenSubmitsTheLoading() {
        val form = open("toLoading", "102", "YD20261201002")
        assertTrue(form is LoadingActivity)
        // The goods name arrives from the backend, so the fields are checked only once it shows.
        StandIn.until { form.findViewById<TextView>(R.id.loadGoodName).text.contains("水泥") }
        assertEquals("YD20261201002", form.findViewById<TextView>(R.id.waybillNumber).text.toString())

        // The expected toast embeds the goods label with 装货数量 removed, so it follows whatever
        // label the form shows.
        submit(form, "请填写装货数量：" + form.findViewById<TextView>(R.id.loadGoodName).text.toString().replace("装货数量", "") + "！")
        form.findViewById<EditText>(R.id.loadNum).setText("31.5")
        // Each submit is refused for the first missing item in turn: quantity, then load photos,
        // then receipt photos.
        submit(form, "请选择装货照片！")
        addPhoto(form, form.findViewById(R.id.loadRC), "scene.jpg")
        submit(form, "请选择发货单照片！")
        addPhoto(form, form.findViewById(R.id.signRC), "receipt.jpg")

        submit(form, "装货信息提交成功！")
        // Ids in the backend tables are numbers held as doubles, so waybill 102 matches as 102.0.
        val waybill = StandIn.backend.table("waybills").first { it["waybillId"] == 102.0 }
        assertEquals("200003", waybill["waybillStatus"])
        val sent = waybill["loading"] as Map<*, *>
        assertEquals("31.5", sent["qty1"])
        // One resource row for each of the two photos added.
        assertEquals(2, StandIn.backend.table("resources").size)
        // A successful submit finishes the form activity.
        assertTrue(form.isFinishing)
    }

    @Test
    fun theUnloadFormSubmitsTheUnloading() {
        val form = open("toUnLoad", "104", "YD20261201004")
        StandIn.until { form.findViewById<TextView>(R.id.unloadGoodName).text.contains("粮食") }
        form.findViewById<EditText>(R.id.unloadNum).setText("30")
        addPhoto(form, form.findViewById(R.id.unloadRC), "unload.jpg")
        addPhoto(form, form.findViewById(R.id.signRC), "signed.jpg")

        submit(form, "卸货信息提交成功！", R.id.unloadBT)
        val waybill = StandIn.backend.table("waybills").first { it["waybillId"] == 104.0 }
        assertEquals("200004", waybill["waybillStatus"])
        assertEquals("30", (waybill["unloading"] as Map<*, *>)["qty1"])
    }

    @Test
    fun theGraphsLoadingFormGetsAPickedPhotoThroughMainActivity() {
        val main = signIn()
        // The form opens inside MainActivity's graph, so its views are looked up on main.
        MyNavigationModule(ReactApplicationContext(main)).navigate("toLoading", "102")
        StandIn.until { main.findViewById<TextView>(R.id.loadGoodName)?.text?.contains("水泥") == true }

        addPhoto(main, main.findViewById(R.id.loadRC), "scene.jpg")
        // The photo picked in the graph form is uploaded as a resource once MainActivity passes
        // the picker's result on.
        assertEquals(1, StandIn.backend.table("resources").size)
        // Back leaves the form, which takes its photo subscriber off the event bus.
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.popBackStack()
        Screen.frame()
    }
}
