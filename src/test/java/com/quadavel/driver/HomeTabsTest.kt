package com.quadavel.driver

import android.content.Intent
import com.quadavel.driver.services.DataSyncService
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J4 the tab shell and J5 the home dashboard, from a signed-in driver's start. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * Runs once before all tests of the class, not before each one.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /**
     * Looks only at dialogs still showing, and picks the one whose text is the real-name prompt;
     * it returns null while no such dialog is up.
     */
    private fun realNameDialog() = ShadowDialog.getShownDialogs().toList().firstOrNull {
        it.isShowing && Screen.shown(it.window!!.decorView).contains("您还未完成实名登记，请完善实名信息后进行操作！")
    }

    /**
     * Every request path the backend has recorded so far, in order and with repeats, so a test can
     * count calls to one endpoint.
     */
    private fun paths() = StandIn.backend.calls().map { it.path }

    @Test
    fun theTabsSwitchTheSyncStartsAndBackSendsTheAppAway() {
        val main = StandIn.signIn()
        val root = main.window.decorView
        // Signing in starts DataSyncService, so the first service queued on the activity must be
        // that one.
        assertEquals(DataSyncService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        Screen.click(root, "我的")
        StandIn.until { Screen.shown(root).contains("张师傅") }
        Screen.click(root, "首页")
        StandIn.until { Screen.shown(root).contains("运单列表") }
        // Back on the home tab moves the task to the back instead of finishing the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }

    @Test
    fun theDashboardShowsNoticePendingCountWaybillsAndDialsTheCustomerPhone() {
        val main = StandIn.signIn()
        val root = main.window.decorView
        StandIn.until { Screen.shown(root).contains("YD20261201001") }
        val texts = Screen.shown(root)
        assertTrue(texts.containsAll(listOf("春节期间运费结算安排", "1", "YD20261201005")))
        assertTrue(paths().containsAll(listOf("app/news/findPage", "app/driver/waybill/listnum", "app/driver/waybill/list")))

        Screen.click(root, "客服")
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial.action to dial.dataString)
    }

    @Test
    fun anUncertifiedDriverGetsTheRealNameDialogInsteadOfTheTileOrTheWaybill() {
        val main = StandIn.signIn()
        val root = main.window.decorView
        StandIn.until { Screen.shown(root).contains("接单") }
        // The user row is changed only after home has shown, so just the later taps see authStatus
        // 100001 and driverIsAuth false.
        StandIn.backend.table("users").first { it["token"] == "token-driver" }.apply { put("authStatus", "100001"); put("driverIsAuth", false) }

        Screen.click(root, "车辆")
        StandIn.until { realNameDialog() != null }
        Screen.click(root, "接单")
        StandIn.until { paths().contains("app/driver/waybill/driverIsAuth") }
        // Twenty frames give any navigation the tap could start a chance to happen before the
        // checks below show that none did.
        repeat(20) { Screen.frame() }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is androidx.navigation.fragment.NavHostFragment)
        assertEquals("home", MainBottomNavFragment.lastSelectedTabRoute)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun tappingHomeAgainReloadsAtOnceAndAFailedLoadIsShown() {
        val main = StandIn.signIn()
        val root = main.window.decorView
        // Waiting for exactly one list call here means the count of two below can only come from
        // the second tap on home.
        StandIn.until { paths().count { it == "app/driver/waybill/list" } == 1 && Screen.shown(root).contains("接单") }
        Screen.click(root, "首页")
        StandIn.until { paths().count { it == "app/driver/waybill/list" } == 2 }

        // With the backend down, the reload fails and its error shows as a toast; the finally
        // brings the backend back up, because the other tests share it.
        StandIn.down()
        try {
            Screen.click(root, "首页")
            StandIn.until { ShadowToast.getTextOfLatestToast() == "网络连接被中断" }
        } finally {
            StandIn.up()
        }
    }
}
