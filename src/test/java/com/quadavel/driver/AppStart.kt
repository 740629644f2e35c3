/*
 * Builds the launcher activity through its full lifecycle and prints to standard output its class
 * name and the class of any activity it started. It also prints the texts of the latest dialog and
 * of its own window. Nothing is asserted, so the test reports rather than checks.
 */
package com.quadavel.driver

import com.quadavel.driver.ui.activity.InitActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start (README): launches the launcher activity and prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        // Null when the start showed no dialog, in which case the safe call below skips printing
        // it.
        val dialog = ShadowDialog.getLatestDialog()
        val shown = shadowOf(activity).nextStartedActivity?.component?.className
        println("== screen: ${activity.javaClass.simpleName}" + (shown?.let { " -> $it" } ?: ""))
        dialog?.let { Screen.texts(it.window!!.decorView).forEach(::println) }
        Screen.texts(activity.window.decorView).forEach(::println)
    }
}
