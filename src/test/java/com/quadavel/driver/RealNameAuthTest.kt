/*
 * Robolectric tests that drive the signed-in app from the my page's tile into
 * RealNameAuthWebViewFragment, then check what the StandIn backend recorded and how the page
 * reacts. openAgreement navigates there and fires onPageFinished by hand. redirect hands a made-up
 * return address to the fragment's WebViewClient and waits for the outcome dialog, whose button
 * each test then clicks. StandIn.reset runs once before the class, not before each test, so calls
 * and rows recorded by one test stay visible to the next.
 */
package com.quadavel.driver

import android.net.Uri
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.quadavel.driver.ui.fragments.RealNameAuthWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J20: the my page's tile applies for the agreement, opens it, and reads the return address for the outcome. */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /** Spinners stand still, as with animations off in the developer options, so the looper can go idle. */
    @org.junit.Before
    fun stillSpinners() {
        // With a duration scale of 0, ValueAnimator-based animations finish at once instead of
        // scheduling frames forever. This runs before every test.
        android.provider.Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    /** Taps a Compose text without letting a frame pass (the loading dialog spins). */
    private fun tap(root: View, text: String) = Screen.views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** Opens the real-name page from the my page; returns its WebView, the agreement shown. */
    private fun openAgreement(main: MainActivity): WebView {
        Screen.click(main.window.decorView, "我的")
        // The tile text appears only once the my page is composed; tap would throw from first() if
        // it ran earlier.
        StandIn.until { Screen.texts(main.window.decorView).contains("实名认证") }
        tap(main.window.decorView, "实名认证")
        StandIn.until { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is RealNameAuthWebViewFragment }
        // The first WebView found in the fragment's view tree is taken as the page's own.
        val webView = Screen.views(main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.requireView())
            .filterIsInstance<WebView>().first()
        // Robolectric loads no real page, so the finished callback is fired by hand, letting the
        // fragment act as though the agreement had loaded.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        return webView
    }

    /** The page hands back to [url], as the verification site's redirect does. */
    private fun redirect(webView: WebView, url: String) {
        // The flags mark a main-frame redirect without a user gesture, which is the request the
        // verification site's return would produce.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the address itself rather than letting the WebView load
        // it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))
        StandIn.until { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun aSignedAgreementLeadsOnToFaceVerification() {
        val main = StandIn.signIn()
        val webView = openAgreement(main)
        // single fails unless exactly one agreementApply call was recorded. Its body must carry
        // the signed-in driver's token.
        val apply = StandIn.backend.calls().single { it.path == "app/driver/certificate/agreementApply" }
        assertTrue(apply.body.contains("token-driver"))
        // With a row id of 7, the expected address is baseUrl + "realname/agreement?verifyId=7".
        val verifyId = StandIn.backend.table("realname").single()["id"]
        assertEquals(StandIn.backend.baseUrl() + "realname/agreement?verifyId=$verifyId", shadowOf(webView).lastLoadedUrl)

        redirect(webView, StandIn.backend.baseUrl() + "realname/return?verifyId=$verifyId")
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Confirming the dialog leads on to the face step, seen as the next address the WebView
        // loads.
        StandIn.until { shadowOf(webView).lastLoadedUrl.contains("realname/face") }
        // The agreement row is marked passed, and the face step adds a second row to the table.
        assertEquals(true, StandIn.backend.table("realname").first()["passed"])
        assertEquals(2, StandIn.backend.table("realname").size)
    }

    @Test
    fun anUnknownOutcomeShowsTheFailureAndClosesThePage() {
        val main = StandIn.signIn()
        val webView = openAgreement(main)

        // "forged" matches no row, so the dialog reports the missing record.
        redirect(webView, StandIn.backend.baseUrl() + "realname/return?verifyId=forged")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(Screen.texts(dialog).contains("记录不存在"))
        Screen.click(dialog, "确定")
        // Confirming the failure removes the fragment from the nav host.
        StandIn.until { main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) !is RealNameAuthWebViewFragment }
    }

    /** The agreement page gets the camera it asks for; a frame of another origin inside it does not. */
    @Test
    fun onlyThePageShownGetsTheCamera() {
        val webView = openAgreement(StandIn.signIn())
        val answers = mutableListOf<String>()
        // Each call builds a video-capture request for one origin and records "granted" or
        // "denied" in call order.
        fun ask(origin: String) = shadowOf(webView).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(origin)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answers += "granted $origin" }
            override fun deny() { answers += "denied $origin" }
        })
        ask(StandIn.backend.baseUrl())
        ask("https://other.example/")
        // The backend's own origin is granted, while the foreign frame is denied.
        assertEquals(listOf("granted ${StandIn.backend.baseUrl()}", "denied https://other.example/"), answers)
    }
}
