/*
 * Checks the waybill tab after sign-in: the status tabs named from cached dictionaries with their
 * counts, the list a status tab loads, the location service started for the waybill in transit,
 * and the load button's intent. The companion's tab and settle are shared with other tests that
 * need to reach this tab or wait on it.
 */
package com.quadavel.driver

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.quadavel.driver.ui.activities.CargoActivity
import com.quadavel.driver.services.DriverLocationUploadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import com.quadavel.driver.services.DataSyncService
import unnamed.DictionaryLookup

/** J6: the waybill tab's status tabs with counts, each tab's list, the load action, and the in-transit location service. */
@RunWith(RobolectricTestRunner::class)
class WaybillTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()

        /** Taps the bottom bar's tab [text] (the home page has a tile of the same name). */
        fun tab(root: View, text: String) {
            Screen.frame()
            // All compose roots are searched, and the last clickable node with the text is taken,
            // which is the bottom bar's tab rather than the home tile.
            val node = Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** Lets frames pass, the window laid out, until [done] holds. */
        fun settle(root: View, done: (List<String>) -> Boolean) = StandIn.until { Screen.layout(root); done(Screen.texts(root)) }
    }

    @Test
    fun statusTabsShowCountsAndListsAndLoadingOpensTheForm() {
        val main = StandIn.signIn()
        val root = main.window.decorView
        // The host runs the sync service the tab shell started: it caches the dictionaries the tabs are named from.
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        StandIn.until { DictionaryLookup.getWaybillStatusList().isNotEmpty() }
        homeLoaded(root)
        tab(root, "运单")
        settle(root) { "待装货(2)" in it && "YD20261201001" in it }
        // "已取消" has no count in brackets, and the listnum route groups only the statuses that some
        // waybill of the driver has.
        StandIn.until { Screen.texts(root).containsAll(listOf("全部(5)", "待接单(1)", "运输中(1)", "已卸货(1)", "已取消")) }
        // Every queued service start is drained until nextStartedService gives null, and the
        // location service must be among them carrying 104 in FILE_NAME.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == DriverLocationUploadService::class.java.name && it.getIntExtra("FILE_NAME", 0) == 104 })

        Screen.click(root, "待装货(2)")
        settle(root) { "YD20261201002" in it && "YD20261201001" !in it }
        // The status tab's request must carry the status code in its JSON body, since the list
        // route filters on that code.
        assertTrue(StandIn.backend.calls().any { it.path == "app/driver/waybill/list" && it.body.contains("200002") })

        Screen.click(root, "装货")
        val form = shadowOf(main).nextStartedActivity
        assertEquals(CargoActivity::class.java.name, form.component!!.className)
        assertEquals(1, form.getIntExtra("type", 0))
        assertEquals("102", form.getStringExtra("waybillId"))
    }
}
