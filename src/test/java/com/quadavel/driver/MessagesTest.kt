/*
 * Tests the message tab: unread counts on each category, marking a message read by opening it,
 * loading the next page when a category's list reaches its end, and reloading an empty category by
 * pulling it down. The lists are Compose, so the tests reach them through the semantics nodes of
 * every ViewRootForTest in the window, and either invoke ScrollToIndex or send raw touch events.
 * openMessages signs in, lets a test seed the messages table, and opens the tab.
 */
package com.quadavel.driver

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the message tab's categories with unread counts; opening a message marks it read; a category pages at its end. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StandIn.reset()
    }

    /**
     * seed runs after sign-in but before the tab is tapped, so the first message load already sees
     * the changed table.
     */
    private fun openMessages(seed: () -> Unit = {}): MainActivity {
        val main = StandIn.signIn()
        seed()
        Screen.click(main.window.decorView, "消息")
        StandIn.until { "您有新的运单待装货" in Screen.shown(main.window.decorView) }
        return main
    }

    @Test
    fun tabsCountUnreadAndOpeningAMessageMarksItRead() {
        val main = openMessages()
        // Each category title carries its unread count in brackets; the all tab has none.
        StandIn.until { Screen.shown(main.window.decorView).containsAll(listOf("全部", "运单消息(1)", "系统消息(1)", "账户消息(1)")) }

        Screen.click(main.window.decorView, "您有新的运单待装货")
        StandIn.until { StandIn.backend.table("messages").first { it["id"] == 201.0 }["isRead"] == 1 }
        // The id is sent as a query parameter; the last such call is the one made by this tap.
        assertEquals("201", StandIn.backend.calls().last { it.path == "app/message/setReadById" }.query["id"])
    }

    @Test
    fun aCategoryListsItsMessagesAndLoadsTheNextPageAtTheEnd() {
        val main = openMessages {
            val rows = StandIn.backend.table("messages")
            // Adds eleven unread system messages (cate 308001) for user 12, ids 300.0 to 310.0 and
            // texts 通知0 to 通知10; with the one already there, the title reads 系统消息(12).
            repeat(11) { i -> rows.add(mutableMapOf("id" to 300.0 + i, "userId" to 12.0, "cate" to "308001", "content" to "通知$i", "isRead" to 0)) }
        }
        val root = main.window.decorView
        Screen.click(root, "系统消息(12)")
        StandIn.until { "通知0" in Screen.shown(root) }

        // The list is the node that has both a vertical scroll range and a ScrollToIndex action;
        // the merged tree (true) is searched.
        val list = Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Scrolling to index 9 must be enough for the category to ask for page 2.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(9)
        fun pages() = StandIn.backend.calls().filter { it.path == "app/message/findPage" && it.body.contains("308001") }
            .map { it.body.substringAfter("\"page\":").substringBefore(",") }
        StandIn.until { Screen.shown(root); pages().size == 2 }
        assertEquals(listOf("1", "2"), pages())
        // Index 11 exists only once page 2 is laid out, so a failing scroll becomes false through
        // runCatching and is tried again.
        StandIn.until { Screen.shown(root); runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(11) }.getOrDefault(false) }
        StandIn.until { "通知10" in Screen.shown(root) }
    }

    @Test
    fun anEmptyCategoryIsLoadedAgainByPullingItDown() {
        // Removing every 308003 row leaves that category empty, so it shows 暂无消息.
        val main = openMessages { StandIn.backend.table("messages").removeAll { it["cate"] == "308003" } }
        val root = main.window.decorView
        Screen.click(root, "账户消息")
        StandIn.until { "暂无消息" in Screen.shown(root) }
        fun loads() = StandIn.backend.calls().count { it.path == "app/message/findPage" && it.body.contains("308003") }
        val before = loads()

        // Each node is paired with its root view, so the touches go to the Compose view that holds
        // the empty text.
        val (compose, empty) = Screen.views(root).filterIsInstance<ViewRootForTest>().flatMap { view -> view.semanticsOwner.getAllSemanticsNodes(true).map { view to it } }
            .first { (_, node) -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "暂无消息" } == true }
        val x = empty.boundsInRoot.center.x
        val y = empty.boundsInRoot.top
        val start = SystemClock.uptimeMillis()
        // Each step is 16 ms later and 40 px lower than the top of the empty text; the 20 moves
        // drag 800 px in all, with a frame after every event.
        fun touch(action: Int, step: Int) = MotionEvent.obtain(start, start + step * 16L, action, x, y + step * 40f, 0).also {
            compose.view.dispatchTouchEvent(it)
            it.recycle()
            Screen.frame()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 20)
        // The pull counts as a reload only when more 308003 findPage calls were made than before
        // it.
        StandIn.until { loads() > before }
    }
}
