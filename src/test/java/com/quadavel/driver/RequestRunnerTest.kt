package com.quadavel.driver

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.ApiResult
import unnamed.PreferenceUtils
import unnamed.UserApiClients
import unnamed.UserInfo
import unnamed.UserSessionStore
import unnamed.requestApi

/** The request runner against the stand-in backend: success, empty, error, token expiry, and the token header. */
@RunWith(RobolectricTestRunner::class)
class RequestRunnerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    @Before
    fun reset() = StandIn.reset()

    /**
     * The token is stored twice: inside the user JSON, and as the separate token argument.
     */
    private fun signIn(token: String) = UserSessionStore.saveUser("""{"id":12,"roleId":"4","token":"$token"}""", token)

    @Test
    fun successCarriesTheStoredTokenAndTheCommonParams() {
        signIn("token-driver")
        // await runs the suspending call on the IO dispatcher while the test thread turns the main
        // looper.
        val result = StandIn.await { requestApi { UserApiClients.userApiService().getUserInfo() } }
        assertEquals("张师傅", ((result as ApiResult.Success<UserInfo>).data).name)
        // Since the reset cleared the log, the last recorded call is this getUserInfo request.
        val call = StandIn.backend.calls().last()
        assertEquals("Bearer token-driver", call.header("Authorization"))
        assertEquals("214", call.header("appcode"))
    }

    @Test
    fun emptyAndErrorReplies() {
        signIn("token-driver")
        // The old password does not match the stored one, so the backend answers with an error.
        val wrong = mapOf<String, Any>("oldUpass" to "nope", "upass" to "a1", "reupass" to "a1", "smscode" to "1", "uname" to "13800000004")
        val error = StandIn.await { requestApi { UserApiClients.userApiService().updatePassword(wrong) } }
        assertEquals(ApiResult.Error(500, "原密码错误"), error)
        assertEquals(ApiResult.Empty, StandIn.await { requestApi { UserApiClients.userApiService().stopAccount() } })
    }

    @Test
    fun anExpiredTokenAsksToSignInAgainAndDropsTheSession() {
        // The activity runs before the request, so the expiry dialog has a window and the restart
        // can be recorded against it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn("stale-token")
        val result = StandIn.await { requestApi { UserApiClients.userApiService().getUserInfo() } }
        assertEquals(700, (result as ApiResult.Error).code)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message starts with the id 12 of the user stored by signIn.
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("登录超时，请重新登录。id=12"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The button's handler posts work to the main looper, and idling runs it before the
        // session is checked.
        ShadowLooper.idleMainLooper()
        // After confirming, the token is empty, the stored user is gone, and MainActivity is
        // started again.
        assertEquals("", App.tokenKey)
        assertTrue(!PreferenceUtils.getDefaultPreferences().contains("user"))
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
