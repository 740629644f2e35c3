/*
 * Shared test state for one JVM. A single stub Backend starts when the object loads, and its
 * address goes into the system property that RetrofitClient reads for its base URL. reset returns
 * the backend, the app's statics, its preferences and Compose's dispatcher to what a new process
 * would have, and signIn builds on it to start MainActivity as a seeded user. until and await keep
 * the Robolectric main looper turning while a test waits, and each gives up after 30 seconds.
 */
package com.quadavel.driver

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.quadavel.driver.ui.fragments.MainBottomNavFragment
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stub.backend.Backend
import unnamed.DuplicateRequestInterceptor
import unnamed.PreferenceUtils
import unnamed.RetrofitClient

/** The stand-in backend for the tests, one a test JVM, and what the app keeps between tests. */
object StandIn {
    /**
     * The property is set as soon as StandIn loads, so StandIn must be touched before the app
     * builds its Retrofit client.
     */
    var backend: Backend = Backend.start().also { System.setProperty(RetrofitClient.BASE_URL_PROPERTY, it.baseUrl()) }
        private set

    /** Takes the backend off the network; [up] brings a fresh one back on the same address. */
    fun down() = backend.stop()

    fun up() {
        // The same port keeps the base URL already handed to RetrofitClient valid for the new
        // backend.
        backend = Backend.start(java.nio.file.Paths.get("stubs/backend/data.json"), java.net.URI(backend.baseUrl()).port)
    }

    /** A fresh store and no session; call it before the app starts (@BeforeClass) and before each test. */
    fun reset() {
        backend.reset()
        // A request of the last test may still be in flight; a new app process would not know it.
        DuplicateRequestInterceptor.inFlightRequests.clear()
        App.tokenKey = ""
        // The tab shell keeps its last tab and refresh requests in statics; a new process starts on home.
        MainBottomNavFragment.lastSelectedTabRoute = "home"
        MainBottomNavFragment.needsRefresh = false
        MainBottomNavFragment.forceRefreshHome = false
        MainBottomNavFragment.targetTabIndex = -1
        if (RetrofitClient.retrofit != null) PreferenceUtils.getDefaultPreferences().edit().clear().commit()
        emptyComposeDispatcher()
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM. What it had posted when the last test ended went
     * with that test's looper, and it would wait for that forever, so no effect of the next screen would run; a new
     * app process starts it empty.
     */
    private fun emptyComposeDispatcher() {
        // Private fields are read by name through reflection; a name that does not exist throws
        // NoSuchFieldException.
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val main = field("Main\$delegate").get(null) as Lazy<*>
        // If the lazy dispatcher was never made, it has posted nothing, and returning here avoids
        // creating it.
        if (!main.isInitialized()) return
        // The dispatcher is the ContinuationInterceptor element of the Main context.
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor]
        (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
        (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
        // Both flags return to false, so the next dispatch is scheduled afresh instead of waiting
        // on one that was posted to the old looper.
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    /** The seeded user that holds [token] in the backend's data file, as the H5 login page writes it. */
    fun user(token: String): Map<*, *> =
        (Gson().fromJson(java.io.File("stubs/backend/data.json").readText(), Map::class.java)["users"] as List<*>)
            .map { it as Map<*, *> }.first { it["token"] == token }

    /** Starts the app as the seeded user of [token] with consent given, and waits for the tab shell. */
    fun signIn(token: String = "token-driver"): MainActivity {
        // reset clears everything before the user and the consent are written, so the preferences
        // hold only these values when the app starts.
        reset()
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("agreement_accepted", true).commit()
        PreferenceUtils.putDefaultPreferenceValue(Gson().toJson(user(token)), "user")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits until navigation has left the login path and reached the tab shell.
        until { host.navController.currentDestination?.id == R.id.mainBottomNavFragment }
        return main
    }

    /** Runs a suspending call off the main thread while the main looper keeps turning. */
    @OptIn(DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        // Runs on the IO dispatcher, so the block never waits for the main looper that this thread
        // is turning.
        val deferred = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 30_000
        while (!deferred.isCompleted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // getCompleted throws IllegalStateException if the block is still running after 30
        // seconds, and rethrows the block's own exception if it failed.
        return deferred.getCompleted()
    }

    /** Waits, the main looper turning, until [done] holds. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // done is checked once more after the loop, so a condition that holds at the deadline
        // still passes; otherwise check throws IllegalStateException "timed out".
        check(done()) { "timed out" }
    }
}
