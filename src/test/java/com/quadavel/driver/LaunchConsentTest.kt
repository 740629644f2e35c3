/*
 * Checks consent at launch: InitActivity's first-run dialog with its agree and exit buttons, the
 * skipped dialog on later runs, and MainActivity's privacy page. Consent is kept in three places
 * that these tests read: UPushPreferences (isFirst, isAgree), the "agree" string of
 * SharedpreferenceUtil, and the agreement_accepted flag in the "app_prefs" file, which is the one
 * the privacy page reads and writes. StandIn.reset runs before each test, so every test starts
 * with no session.
 */
package com.quadavel.driver

import android.content.Context
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.quadavel.driver.ui.activity.InitActivity
import com.quadavel.driver.utilities.SharedpreferenceUtil
import com.quadavel.driver.utilities.UPushPreferences
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: the first run asks for consent, later runs go straight on, the privacy page asks again. */
@RunWith(RobolectricTestRunner::class)
class LaunchConsentTest {
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun noSession() = StandIn.reset()

    /**
     * Reads views of the most recent dialog, which is the consent dialog InitActivity shows.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun agreeStoresConsentAndOpensTheMainActivity() {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialogView(R.id.tv_sure).performClick()

        // Agreeing sets isFirst to true; laterRunSkipsTheDialog shows that isFirst true is what
        // skips the dialog on the next run.
        assertTrue(UPushPreferences.getInstance(context).isFirst)
        assertTrue(UPushPreferences.getInstance(context).isAgree)
        assertEquals("true", SharedpreferenceUtil.getValue("agree", ""))
        assertTrue(init.isFinishing)
        val next = shadowOf(init).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun thePrivacyPageAsksAgainAndAgreeGoesOnToSignIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // With no agreement stored, the graph starts on the privacy page.
        assertEquals(R.id.privacyFragment, host.navController.currentDestination!!.id)
        Screen.click(main.window.decorView, "同意并继续")
        assertTrue(context.getSharedPreferences("app_prefs", 0).getBoolean("agreement_accepted", false))
        assertEquals(R.id.userInFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun disagreeEndsTheApp() {
        Robolectric.buildActivity(InitActivity::class.java).setup()
        val exits = mutableListOf<Int>()
        // The exit button ends the process, which would also end the test JVM, so this manager
        // records the exit status and throws instead; checkPermission allows everything else,
        // including setting the manager back to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit")
            }
        })
        try {
            // The SecurityException thrown by checkExit is expected and ignored; the finally
            // removes the manager even if the click fails in another way.
            dialogView(R.id.tv_exit).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Exactly one exit attempt was made, and with status 0.
        assertEquals(listOf(0), exits)
        assertEquals("false", SharedpreferenceUtil.getValue("agree", ""))
        // Disagreeing leaves isFirst false, so the dialog shows again on the next launch.
        assertFalse(UPushPreferences.getInstance(context).isFirst)
    }

    @Test
    fun laterRunSkipsTheDialog() {
        // Set before the activity is built, so its onCreate already reads it.
        UPushPreferences.getInstance(context).isFirst = true
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(init).nextStartedActivity.component!!.className)
    }

    @Test
    fun legacyConsentIsMigratedOnThePrivacyPage() {
        // Only the older "driver" file holds consent here; building MainActivity is enough to copy
        // it into app_prefs, with no tap on the privacy page.
        context.getSharedPreferences("driver", 0).edit().putString("agree", "true").commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(context.getSharedPreferences("app_prefs", 0).getBoolean("agreement_accepted", false))
    }
}
