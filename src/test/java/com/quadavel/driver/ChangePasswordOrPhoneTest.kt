/*
 * Each test goes from basic info to the password or phone row and fills what the code request
 * needs. It then asks for an SMS code and waits for the toast saying the code was auto-filled.
 * Fields are typed by index through typeInto, and page(main) must be the matching fragment. A
 * local mismatch must stop before any updatePwd call. Backend refusals must show the backend's
 * message and leave the driver row unchanged. Accepted changes must update upass or phone, and a
 * password change also empties the token.
 */
package com.quadavel.driver

import com.quadavel.driver.ui.fragments.ModifyPasswordFragment
import com.quadavel.driver.ui.fragments.ModifyPhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J15, J16: basic info → change the password or the phone number with the SMS code the backend sent. The login page a
 * change leads to is not reached: no H5 package is in place on today's start path (and CommonWebViewFragment's blank
 * background colour would throw).
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordOrPhoneTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /**
     * A getter, so every read finds the users row anew and sees changes the backend made during
     * the test.
     */
    private val driver get() = StandIn.backend.table("users").first { it["id"] == 12.0 }

    /** Basic info, then its [row]; waits for the page and asks for a code once [before] filled the fields it needs. */
    private fun openWithCode(row: String, before: (android.view.View) -> Unit = {}): MainActivity {
        // before runs after the row is opened and before the code is requested, so a field the
        // request depends on, such as the new number, is already filled.
        val main = openMyPage()
        val root = main.window.decorView
        Screen.click(root, "基本信息")
        StandIn.until { "13800000004" in Screen.texts(root) }
        Screen.click(root, row)
        before(root)
        Screen.click(root, "获取验证码")
        // orEmpty covers the moment before any toast, when the latest toast text is null.
        StandIn.until { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("已自动填充验证码") }
        return main
    }

    @Test
    fun aMismatchIsRefusedAndACorrectChangeReachesTheBackend() {
        val main = openWithCode("修改密码")
        val root = main.window.decorView
        assertTrue(page(main) is ModifyPasswordFragment)
        // On the password page the fields used are 1 for the old password, 2 for the new one and 3
        // for its confirmation.
        typeInto(root, 1, "driver123")
        typeInto(root, 2, "newpass1")
        typeInto(root, 3, "newpass2")
        Screen.click(root, "确认修改")
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        assertTrue(StandIn.backend.calls().none { it.path == "app/user/updatePwd" })

        // Only the confirmation is retyped; the code and the other fields keep their values.
        typeInto(root, 3, "newpass1")
        Screen.click(root, "确认修改")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "密码修改成功，请重新登录" }
        assertEquals("newpass1", driver["upass"])
        // An empty token shows that the change also ended the local session.
        assertEquals("", App.tokenKey)
    }

    @Test
    fun aWrongOldPasswordIsRefusedByTheBackendWithItsMessage() {
        val main = openWithCode("修改密码")
        val root = main.window.decorView
        typeInto(root, 1, "wrong-old")
        typeInto(root, 2, "newpass1")
        typeInto(root, 3, "newpass1")
        Screen.click(root, "确认修改")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertTrue(page(main) is ModifyPasswordFragment)
        assertEquals("driver123", driver["upass"])
    }

    @Test
    fun aNewNumberReachesTheBackend() {
        val main = openWithCode("手机号") { typeInto(it, 0, "13900000009") }
        assertTrue(page(main) is ModifyPhoneFragment)
        Screen.click(main.window.decorView, "确定")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "手机号修改成功，请重新登录" }
        assertEquals("13900000009", driver["phone"])
    }

    @Test
    fun aCodeSentToAnotherNumberIsRefusedByTheBackend() {
        val main = openWithCode("手机号") { typeInto(it, 0, "13900000009") }
        // The number is changed after the code went to 13900000009, so the code no longer matches
        // the number submitted.
        typeInto(main.window.decorView, 0, "13900000010")
        Screen.click(main.window.decorView, "确定")
        StandIn.until { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // The phone stays 13800000004, the number basic info showed.
        assertEquals("13800000004", driver["phone"])
    }
}
