/*
 * Calls ActivityNavigationModule.navigateSdk as the RN page would, checks that it starts
 * SDKOperateActivity, and builds that activity from the intent so its lifecycle runs the command.
 * Results are read from the backend's sdkReports table. There eventRemarks names the step and
 * deviceType carries the error code. The tests cover a start without authorisation, a pause for an
 * unknown waybill, an auth call once the credentials flag is set, and the auth request a driver's
 * sign-in triggers.
 */
package com.quadavel.driver

import com.facebook.react.bridge.ReactApplicationContext
import com.quadavel.driver.react.ActivityNavigationModule
import com.quadavel.driver.ui.activity.SDKOperateActivity
import com.quadavel.driver.utilities.LocationOpenApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J28: an SDK command for a waybill, sent by the RN page, runs against the SDK; its refusal is reported. */
@RunWith(RobolectricTestRunner::class)
class FreightLocationSdkTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    private fun command(main: MainActivity, funcName: String, waybillId: String) {
        // Only funcName and waybillId vary between tests; the other arguments stay fixed.
        ActivityNavigationModule(ReactApplicationContext(main))
            .navigateSdk("toSDK21Operate", funcName, waybillId, "YD20261201001", "张三", "豫A12345", "备注")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SDKOperateActivity::class.java.name, intent.component!!.className)
        // setup drives the activity through create, start and resume; nothing else is done with it
        // afterwards.
        Robolectric.buildActivity(SDKOperateActivity::class.java, intent).setup()
    }

    @Test
    fun aStartWithoutAuthorisationIsRefusedAndReported() {
        val main = StandIn.signIn()
        command(main, "sdkStart", "101")
        StandIn.until { StandIn.backend.table("sdkReports").any { it["eventRemarks"] == "start" } }

        // single also requires exactly one start report, so a duplicate report fails here.
        val report = StandIn.backend.table("sdkReports").single { it["eventRemarks"] == "start" }
        assertEquals("start", report["eventRemarks"])
        // Numbers read from the table are Doubles, hence 2.0; eventLevel must carry the waybill
        // number passed to navigateSdk.
        assertEquals(2.0, report["deviceId"])
        assertEquals("YD20261201001", report["eventLevel"])
        assertTrue(report["deviceType"].toString().contains("errCode=100010"))
        assertEquals("操作完成！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownWaybillStartsNothingAndTheEmptyCredentialsAreRefused() {
        val main = StandIn.signIn()
        // Waybill 999 is not in the seeded table, so the activity must refuse with its toast and
        // report no pause.
        command(main, "sdkPause", "999")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "操作失败，该运单不可进行该操作！" }
        assertTrue(StandIn.backend.table("sdkReports").none { it["eventRemarks"] == "pause" })

        // commit writes synchronously, so auth on the next lines sees the flag.
        main.getSharedPreferences("LocationOpenApiData", 0).edit().putBoolean("locationOpenApiFlag", true).commit()
        var refused: String? = null
        // The assertion right after requires the callback to have run before auth returns.
        LocationOpenApiUtils.auth(main, true) { code, _ -> refused = code }
        assertEquals("100001", refused)
        // The refusal must also be reported, as an auth row with deviceId 2.0.
        StandIn.until { StandIn.backend.table("sdkReports").any { it["eventRemarks"] == "auth" && it["deviceId"] == 2.0 } }
    }

    @Test
    fun aDriversSignInAsksTheSdkForAuthorisationAndReportsTheRefusal() {
        // Only fine location is granted before the driver signs in with token-driver.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        StandIn.signIn("token-driver")
        StandIn.until { StandIn.backend.table("sdkReports").any { it["eventRemarks"] == "auth" } }

        val report = StandIn.backend.table("sdkReports").first { it["eventRemarks"] == "auth" }
        assertEquals(2.0, report["deviceId"])
        assertTrue(report["deviceType"].toString().startsWith("errCode=100001"))
        assertTrue(report["appCode"].toString().contains("environment=release"))
    }
}
