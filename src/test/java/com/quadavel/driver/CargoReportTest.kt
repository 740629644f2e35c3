package com.quadavel.driver

import android.Manifest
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
import org.robolectric.shadows.ShadowToast

/** J7: the loading form opened from a waybill shows its detail and goods, and its checks stop a submit with their message. */
@RunWith(RobolectricTestRunner::class)
class CargoReportTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()

        @JvmStatic
        @org.junit.AfterClass
        fun home() = WaybillTabTest.home()
    }

    @Test
    fun theLoadingFormShowsTheWaybillAndAnEmptyQuantityStopsTheSubmit() {
        val main = StandIn.signIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        WaybillTabTest.settle(main.window.decorView) { "装货" in it }
        Screen.click(main.window.decorView, "装货")
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(CargoActivity::class.java.name, opened.component!!.className)

        val form = Robolectric.buildActivity(CargoActivity::class.java, opened).setup().get()
        val root = form.window.decorView
        StandIn.until { Screen.texts(root).let { "水泥" in it && "YD20261201002" in it } }
        WaybillTabTest.tab(root, "装货")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "请填写装货数量：水泥！" }

        WaybillTabTest.tab(root, "")
        Screen.frame()
        Screen.layout(root)
        listOf("3", "0", "确定").forEach { WaybillTabTest.tab(root, it); Screen.frame() }
        StandIn.until { Screen.texts(root).let { "30" in it } }
        WaybillTabTest.tab(root, "装货")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "请选择装货照片并确保上传成功！" }
        assertTrue(StandIn.backend.calls().none { it.path == "app/driver/waybill/loading" })
    }
}
