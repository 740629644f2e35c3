/*
 * Tests the driver's payee list and holds Form, the Compose helper other test files use. payees
 * signs in, runs a hook on the backend, taps through the my page to the payee tile, and waits for
 * one of two outcomes. Form finds semantics nodes after a frame, matches them by text prefix,
 * including text in child nodes, and calls their actions. Tests then check what the list shows,
 * the confirm dialog, the toasts, and the delete call's query.
 */
package com.quadavel.driver

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.quadavel.driver.ui.fragments.VehicleCertificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J21: the driver's payees, per vehicle, from the my page tile; delete after confirming; the prompt when no vehicle passed. */
@RunWith(RobolectricTestRunner::class)
class PayeeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()

        /** Signs in and opens the payee list from the my page; [before] runs on the fresh backend first. */
        fun payees(before: () -> Unit = {}): MainActivity {
            val main = StandIn.signIn()
            before()
            val root = main.window.decorView
            Screen.click(root, "我的")
            Screen.click(root, "收款人")
            // Either outcome ends the wait: a list with 删除 buttons, or the dialog with 去添加 when no
            // vehicle qualifies.
            StandIn.until { "删除" in Screen.texts(root) || ShadowDialog.getLatestDialog()?.let { "去添加" in Screen.texts(Form.dialog()) } == true }
            return main
        }
    }

    @Test
    fun theDriverSeesTheCarsPayeesAndDeletesOneAfterConfirming() {
        val root = payees().window.decorView
        val shown = Screen.texts(root)
        // The bank line has two spaces between the bank and the card number.
        assertTrue(shown.containsAll(listOf("豫A12345", "张师傅", "本人", "王会计", "非本人", "工商银行  6222000000000000002")))

        Screen.click(root, "删除")
        assertTrue("确定要删除该收款人吗？" in Screen.texts(Form.dialog()))
        // The delete request goes out only after the dialog is confirmed.
        Screen.click(Form.dialog(), "确定")
        StandIn.until { "张师傅" !in Screen.texts(root) }
        // The first 删除 belongs to payee 401, which is sent as the id query parameter.
        assertEquals("401", StandIn.backend.calls().last { it.path.endsWith("deleteRecipient") }.query["id"])
        assertEquals("删除成功", Form.toast())
        // Only the deleted payee leaves the list; the other one stays.
        assertTrue("王会计" in Screen.texts(root))
    }

    @Test
    fun aRefusedDeleteIsShownAndTheListStays() {
        val root = payees().window.decorView
        // Row 401 is removed behind the list already shown, so the delete is refused and the
        // backend's message shows as a toast.
        StandIn.backend.table("recipients").removeIf { it["id"] == 401.0 }
        Screen.click(root, "删除")
        Screen.click(Form.dialog(), "确定")
        StandIn.until { Form.toast() == "收款人不存在" }
        assertTrue("王会计" in Screen.texts(root))
    }

    @Test
    fun withNoVehicleInReviewOrPassedTheDriverIsSentToAddOne() {
        // Every car is set to status 100004 before the page opens, so the page finds no usable
        // vehicle and shows the add prompt.
        val main = payees { StandIn.backend.table("cars").forEach { it["carAuditStatus"] = 100004 } }
        assertTrue("您还没有绑定车辆或车辆审核未通过，请先添加车辆" in Screen.texts(Form.dialog()))
        Screen.click(Form.dialog(), "去添加")
        StandIn.until { main.supportFragmentManager.fragments.any { it is VehicleCertificationFragment } }
    }
}

/** Fills and taps Compose forms, and reads dialogs and toasts. */
internal object Form {
    /**
     * Runs a frame first so the nodes reflect the last action; the unmerged tree (false) keeps
     * each text in its own node.
     */
    private fun nodes(root: View): List<SemanticsNode> = Screen.frame().let {
        Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    /**
     * Matches by prefix on text, editable text or content description, or on any descendant, so a
     * clickable row matches through the text of its children.
     */
    private fun SemanticsNode.shows(text: String): Boolean =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).any { it.startsWith(text) } || children.any { it.shows(text) }

    /** Types [value] into the field that shows [hint] or holds it. */
    fun type(root: View, hint: String, value: String) {
        // The first matching field is used when several show the hint.
        nodes(root).first { SemanticsActions.SetText in it.config && it.shows(hint) }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        Screen.frame()
    }

    /** Taps the innermost clickable that shows text beginning with [text]. */
    fun tap(root: View, text: String) {
        // Uses the last match in tree order, so a parent row that matches only through its child
        // loses to the child.
        nodes(root).last { SemanticsActions.OnClick in it.config && it.shows(text) }.config[SemanticsActions.OnClick].action!!()
        Screen.frame()
    }

    /** Taps the first switch. */
    fun toggle(root: View) {
        // The switch is found by its Switch role; its OnClick action flips it.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.config[SemanticsActions.OnClick].action!!()
        Screen.frame()
    }

    /**
     * The latest dialog's window view; the !! throws if that dialog has no window.
     */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
