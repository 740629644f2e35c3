/*
 * Shared steps of the waybill tests: reach the waybill tab once the home page has settled, start
 * the activity the app launched, and type into a screen's single text field.
 */
package com.quadavel.driver

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DuplicateRequestInterceptor

/** Signs the driver in, opens the waybill tab from the bottom bar and waits for the cards. */
fun waybillTab(): Pair<MainActivity, View> {
    val main = StandIn.signIn()
    val root = main.window.decorView
    homeLoaded(root)
    // The bottom bar is the last "运单" to compose; a tap that came before it had composed is tapped again.
    StandIn.until {
        // runCatching swallows the failure while no clickable "运单" exists yet. Each try then runs
        // up to 100 frames and stops at the first frame that shows the first card, and otherwise
        // the outer wait tries again.
        runCatching { WaybillTabTest.tab(root, "运单") }
        (1..100).any { Screen.frame(); "YD20261201001" in Screen.shown(root) }
    }
    return main to root
}

/**
 * Waits until the home page shows its waybills and its requests are done: the waybill tab's first page is the
 * same request as the home page's, and the app refuses it while that one is still in flight.
 */
fun homeLoaded(root: View) = StandIn.until { "YD20261201001" in Screen.shown(root) && DuplicateRequestInterceptor.inFlightRequests.isEmpty() }

/** Starts the activity the app asked for, as Android would. */
fun <T : Activity> started(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity
    // The intent must name the expected class, and setup() then takes the activity through create,
    // start, resume and visible.
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Types into the screen's one text field. */
fun type(root: View, text: String) {
    Screen.frame()
    // The first node with a SetText action is taken as the field, and the frames on either side
    // let the new text compose.
    Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    Screen.frame()
}
