/*
 * Signs in and reaches basic info through openMyPage and installH5, then waits until the driver's
 * name and phone show. Each test ends the session by a different button and then runs
 * assertBackAtSignIn. That check covers the restart intent, the main activity finishing and the
 * emptied token. Deactivation is also checked in the backend's users table; logging out is checked
 * by the absence of a stopAccount call.
 */
package com.quadavel.driver

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSessionStore

/** J14: basic info shows the driver; deactivating reaches the backend and returns to sign-in; logging out does too, locally. */
@RunWith(RobolectricTestRunner::class)
class BasicInfoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    private fun openBasicInfo(): MainActivity {
        val main = openMyPage()
        installH5()
        Screen.click(main.window.decorView, "基本信息")
        StandIn.until { Screen.texts(main.window.decorView).containsAll(listOf("基本信息", "张师傅", "13800000004")) }
        return main
    }

    /** The app restarted on the login page, the session gone. */
    private fun assertBackAtSignIn(main: MainActivity) {
        // The not-null assertion fails the test right here when no activity was started.
        val restart = lastStarted(main)!!
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.getBooleanExtra("show_login", false))
        assertTrue(restart.getStringExtra("login_url")!!.endsWith("#/login"))
        assertTrue(main.isFinishing)
        assertEquals("", App.tokenKey)
    }

    @Test
    fun deactivatingTheAccountReachesTheBackendAndReturnsToSignIn() {
        val main = openBasicInfo()
        Screen.click(main.window.decorView, "申请停用账号")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("确定要申请停用账号吗？" in Screen.texts(dialog))
        Screen.click(dialog, "确定")

        StandIn.until { main.isFinishing }
        // The id is compared as the Double 12.0; an Int 12 would not be equal under Kotlin's
        // equals.
        assertEquals(true, StandIn.backend.table("users").first { it["id"] == 12.0 }["stopped"])
        assertEquals("账号已停用", ShadowToast.getTextOfLatestToast())
        assertBackAtSignIn(main)
    }

    @Test
    fun loggingOutEndsTheSessionWithoutDeactivating() {
        val main = openBasicInfo()
        Screen.click(main.window.decorView, "退出账号")
        assertBackAtSignIn(main)
        assertEquals(null, UserSessionStore.loadUser())
        // No recorded stopAccount call shows that logging out stayed local.
        assertTrue(StandIn.backend.calls().none { it.path == "app/user/stopAccount" })
    }
}
