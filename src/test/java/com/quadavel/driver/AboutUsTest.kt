/*
 * Opens the my page and waits for the KFDH config entry, then clicks the about row and checks its
 * texts. Next it fires the Compose click action of the node described as the app icon. Last, it
 * reads the watermark preference back.
 */
package com.quadavel.driver

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ConfigStore
import unnamed.PreferenceUtils

/** J17: about us shows the configured hotline; tapping the app icon turns the photo watermark back on. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    /**
     * JUnit's class-level hook needs a static method, so the reset runs once, before any test of
     * the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun showsTheHotlineAndTheIconTurnsTheWatermarkOn() {
        val app = RuntimeEnvironment.getApplication()
        val main = openMyPage()
        // The watermark is forced to false first, so a final true can only come from the icon tap.
        PreferenceUtils.putPreferenceValue(app, "app_prefs", "watermark", false)
        // The hotline asserted below is the value DataSyncTest expects under KFDH, so the page is
        // opened only after that entry is loaded.
        StandIn.until { ConfigStore.get("KFDH") != null }
        val root = main.window.decorView
        Screen.click(root, "关于我们")
        assertTrue(Screen.texts(root).containsAll(listOf("关于我们", "服务热线", "400-000-0000")))

        // The icon is a Compose node, reached through the semantics trees of every Compose root in
        // the hierarchy. Its OnClick action is invoked directly rather than through a view click,
        // and first fails if no node carries that description.
        Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("App图标") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A frame runs after the action before the preference is read.
        Screen.frame()
        assertEquals(true, PreferenceUtils.getPreferenceValue(app, "app_prefs", "watermark", false))
    }
}
