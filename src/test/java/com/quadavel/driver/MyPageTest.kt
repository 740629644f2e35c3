package com.quadavel.driver

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quadavel.driver.ui.fragments.DriverCertificationFragment
import com.quadavel.driver.ui.fragments.UserInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigStore
import unnamed.H5FileUtils

/** What nav_host_fragment shows. */
internal fun page(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

/** The bundled H5 package copied as the H5 package check copies it (nothing on today's start path runs that check); the login URL is built on it. */
internal fun installH5() = assertTrue(H5FileUtils.copyH5Assets(RuntimeEnvironment.getApplication()))

/** The driver signed in from a fresh start (on the home tab), on the my page once it shows who is signed in. */
internal fun openMyPage(): MainActivity {
    val main = StandIn.signIn()
    Screen.click(main.window.decorView, "我的")
    StandIn.until { "张师傅" in Screen.texts(main.window.decorView) }
    return main
}

/** Types [text] into the [n]th text field shown. */
internal fun typeInto(root: View, n: Int, text: String) {
    Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { it.config.getOrNull(SemanticsActions.SetText) != null }[n]
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    Screen.frame()
}

/** The last activity started from [main], null when none. */
internal fun lastStarted(main: MainActivity): Intent? = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull()

/** J13: the my page shows the driver and the certification status; its tiles lead to their pages; the certification dialog. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun myPageShowsTheDriverAndEachTileLeadsOn() {
        val main = openMyPage()
        val root = main.window.decorView
        StandIn.until { Screen.shown(root).containsAll(listOf("13800000004", "审核通过", "已绑定")) }
        fun tap(tile: String): Any? {
            Screen.click(root, tile)
            val shown = page(main)
            main.supportFragmentManager.popBackStack()
            StandIn.until { "张师傅" in Screen.texts(root) }
            return shown
        }
        assertTrue(tap("基本信息") is UserInfoFragment)
        assertTrue(tap("我的认证") is DriverCertificationFragment)

        Screen.click(root, "我要加油")
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast())
        StandIn.until { ConfigStore.get("KFDH") != null }
        Screen.click(root, "客服电话")
        val dial = lastStarted(main)!!
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial.action to dial.data.toString())
    }

    @Test
    fun anUncertifiedDriverIsAskedToCertify() {
        val main = StandIn.signIn()
        StandIn.backend.table("users").first { it["token"] == "token-driver" }["authStatus"] = "100001"
        Screen.click(main.window.decorView, "我的")
        StandIn.until { ShadowDialog.getLatestDialog()?.let { "您还未完成司机认证，请先去认证" in Screen.texts(it.window!!.decorView) } == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        Screen.click(dialog, "去认证")
        assertTrue(page(main) is DriverCertificationFragment)
    }
}
