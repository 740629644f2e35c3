/*
 * Opens the payee list through PayeeTest.payees and drives its add and edit forms with the Screen
 * and Form helpers. open taps a list entry and waits until the form's submit button shows; submit
 * taps that button. The backend's recorded addRecipient and updateRecipient bodies are then
 * checked for the ids the form sends. The second test turns the other-payee switch off in the
 * backend config and runs DataSyncService, so ConfigStore holds the new value before the form
 * opens.
 */
package com.quadavel.driver

import android.view.View
import com.quadavel.driver.services.DataSyncService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ConfigStore
import unnamed.DuplicateRequestInterceptor

/** J22: adding a payee to the current vehicle and editing one, with the form's checks and the config switch for other payees. */
@RunWith(RobolectricTestRunner::class)
class SetPayeeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    private fun open(root: View, text: String) {
        Screen.click(root, text)
        // The form is ready once its submit button text is shown.
        StandIn.until { "提交审核" in Screen.texts(root) }
    }

    private fun submit(root: View) = Screen.click(root, "提交审核")

    @Test
    fun theDriverAddsHimselfAsPayeeOfTheCurrentVehicle() {
        val root = PayeeTest.payees().window.decorView
        open(root, "添加收款人")
        // The add form names the current vehicle by its plate.
        StandIn.until { Screen.texts(root).containsAll(listOf("添加收款人", "豫A12345")) }
        Form.type(root, "请填写收款银行卡号", "6217000000000000003")
        Form.type(root, "请填写输入开户行", "建设银行")
        Form.type(root, "请输入预留手机号", "13800000004")
        Form.tap(root, "我已阅读并同意")
        submit(root)

        // The list shows a new payee as the bank, two spaces, and the card number.
        StandIn.until { "建设银行  6217000000000000003" in Screen.texts(root) }
        assertEquals("添加收款人成功", Form.toast())
        val sent = StandIn.backend.calls().last { it.path.endsWith("addRecipient") }.body
        // The body is passed as the assertion message, so a failure prints what was sent; it must
        // carry the vehicle id, the tag and the user id.
        assertTrue(sent, sent.contains("\"carId\":5,") && sent.contains("\"recipientTag\":128041") && sent.contains("\"userId\":12"))
    }

    @Test
    fun theFormRefusesUntilAgreedAndFilledAndOtherPayeesFollowTheConfigSwitch() {
        val root = PayeeTest.payees {
            // The change is made only in the backend's config map, so the app sees it only after
            // its next config fetch.
            StandIn.backend.config()["APP_DRIVER_RECIPIENT_OTHER_SWITCH"] = "0"
            // The home page's own config request must be done, or the service's identical one is refused as a duplicate.
            StandIn.until { DuplicateRequestInterceptor.inFlightRequests.isEmpty() }
            // create and then startCommand, in the order the system calls them, with start id 1.
            Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
            // Waits until the service's fetch has stored the new value in ConfigStore.
            StandIn.until { ConfigStore.get("APP_DRIVER_RECIPIENT_OTHER_SWITCH") == "0" }
        }.window.decorView
        open(root, "添加收款人")
        // Submit checks consent before the card number: the first tap is refused for consent, and
        // the second, after agreeing, for the empty card number.
        submit(root)
        assertEquals("请先阅读并同意隐私政策", Form.toast())
        Form.tap(root, "我已阅读并同意")
        submit(root)
        assertEquals("请输入银行卡号", Form.toast())

        // With the switch off, changing the payee type opens a refusal dialog, and the form never
        // shows the real-name field.
        Form.toggle(root)
        assertTrue("暂不支持添加他人为收款人" in Screen.texts(Form.dialog()))
        assertTrue("请填写真实姓名" !in Screen.texts(root))
        // No add request reached the backend while the form was refused.
        assertTrue(StandIn.backend.calls().none { it.path.endsWith("addRecipient") })
    }

    @Test
    fun editingKeepsThePayeesTypeAndUpdatesItsCard() {
        val root = PayeeTest.payees().window.decorView
        // Taps an existing payee's entry, which opens the edit form filled with its data.
        open(root, "王会计")
        StandIn.until { Screen.texts(root).containsAll(listOf("编辑收款人", "410100198501010022")) }
        Form.toggle(root)
        assertTrue(Screen.texts(Form.dialog()).any { it.startsWith("编辑收款人时不支持切换收款人类型") })
        Screen.click(Form.dialog(), "知道了")

        // Form.type finds the field by the text it shows, here the current bank, and replaces it.
        Form.type(root, "工商银行", "农业银行")
        Form.tap(root, "我已阅读并同意")
        submit(root)
        StandIn.until { "农业银行  6222000000000000002" in Screen.texts(root) }
        assertEquals("编辑收款人成功", Form.toast())
        val sent = StandIn.backend.calls().last { it.path.endsWith("updateRecipient") }.body
        // The id, tag and name are sent unchanged; only the card's bank changes.
        assertTrue(sent, sent.contains("\"id\":402") && sent.contains("\"recipientTag\":128042") && sent.contains("\"recipientName\":\"王会计\""))
    }
}
