/*
 * Checks, under Robolectric, the native modules that MyReactPackage hands to the JS side. Each
 * test signs in through StandIn to get a MainActivity on the tab shell, builds the modules against
 * a ReactApplicationContext of that activity, and indexes them by name. MyNavigationModule routes
 * are read back from the NavHostFragment's controller, and ActivityNavigationModule calls from the
 * intents the activity started, which Robolectric queues in order. The second test makes its calls
 * from a background thread and expects unknown routes to do nothing.
 */
package com.quadavel.driver

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.facebook.react.bridge.ReactApplicationContext
import com.quadavel.driver.react.ActivityNavigationModule
import com.quadavel.driver.react.MyNavigationModule
import com.quadavel.driver.react.MyReactPackage
import com.quadavel.driver.ui.activity.AgreementActivity
import com.quadavel.driver.ui.activity.Jump2ReactActivity
import com.quadavel.driver.ui.activity.LoadingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** J25: the modules the app's React package gives the JS open the native pages and graph routes it names, and restart the app. */
@RunWith(RobolectricTestRunner::class)
class ReactNativeModulesTest {
    /**
     * Runs before the class, so the app's first start in this JVM finds a fresh backend and no
     * session.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun theJsCallsOpenTheNamedPagesWithTheirParameters() {
        val main = StandIn.signIn()
        // associateBy keys each module by its name; if two modules shared a name, only the last
        // would be kept.
        val modules = MyReactPackage().createNativeModules(ReactApplicationContext(main)).associateBy { it.name }
        val activities = modules["ActivityNavigationModule"] as ActivityNavigationModule

        (modules["MyNavigationModule"] as MyNavigationModule).navigate("toNewsList", "{\"id\":1}")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The route may complete through the main looper, so the test waits while the looper turns
        // instead of checking at once.
        StandIn.until { host.navController.currentDestination?.id == R.id.newsListFragment }
        // The JSON string is handed on unparsed, as the "param" string argument of the new back
        // stack entry.
        assertEquals("{\"id\":1}", host.navController.currentBackStackEntry!!.arguments!!.getString("param"))

        activities.navigate("toLoading", "p1", "YD20261201002")
        // nextStartedActivity takes the oldest unread started intent, so each read after a call
        // gives that call's intent; a call that started nothing would shift every later read by
        // one.
        val loading = shadowOf(main).nextStartedActivity
        assertEquals(LoadingActivity::class.java.name, loading.component!!.className)
        assertEquals("YD20261201002", loading.getStringExtra("ShippingNo"))
        assertEquals("p1", loading.getStringExtra("param"))

        activities.navigate2React("any", "{\"page\":\"waybillDetail\",\"data\":\"101\"}")
        val react = shadowOf(main).nextStartedActivity
        assertEquals(Jump2ReactActivity::class.java.name, react.component!!.className)
        // The first argument of navigate2React is not checked here; the JSON's fields arrive as
        // separate strings in the bundle stored under PARAMS.
        val launch = react.getBundleExtra(Jump2ReactActivity.PARAMS) as Bundle
        assertEquals("waybillDetail" to "101", launch.getString("page") to launch.getString("data"))

        activities.navigateToAgreement("https://example.org/a.pdf", "服务协议")
        val agreement = shadowOf(main).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, agreement.component!!.className)
        assertEquals("服务协议", agreement.getStringExtra("title"))

        activities.reStartApp()
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(com.quadavel.driver.ui.activity.InitActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun routesCalledFromTheModulesThreadRunOnTheMainThreadAndUnknownOnesAreIgnored() {
        val main = StandIn.signIn()
        val modules = MyReactPackage().createNativeModules(ReactApplicationContext(main)).associateBy { it.name }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // thrown is written on the worker thread and read only after join, and join orders that
        // write before the reads below.
        var thrown: Throwable? = null
        thread {
            try {
                (modules["MyNavigationModule"] as MyNavigationModule).navigate("toNowhere", "{}")
                (modules["MyNavigationModule"] as MyNavigationModule).navigate("toNewsList", "{\"id\":2}")
                (modules["ActivityNavigationModule"] as ActivityNavigationModule).navigate("toNowhere", "p1", "YD20261201002")
            } catch (e: Throwable) {
                thrown = e
            }
        }.join()
        // Waits for either a thrown error or the news list destination, since a route called from
        // the worker thread completes only once the main looper runs it.
        StandIn.until { thrown != null || host.navController.currentDestination?.id == R.id.newsListFragment }
        assertNull(thrown)
        // No intent was queued, so the unknown activity route started nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
