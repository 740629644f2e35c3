/*
 * Test helpers that read and drive what a window shows. views flattens a view tree, and Compose
 * content is reached through the ViewRootForTest views in that list, whose semantics owners give
 * the nodes. Reads and taps usually let a frame pass first by idling the main looper, so pending
 * layout and Compose work has run. The top-level windows, nodes and tap reach every window through
 * WindowManagerGlobal instead of one root, so dialogs and sheets are found too.
 */
package com.quadavel.driver

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.quadavel.driver.bridge.Js2Android
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** Reads what a window shows, View texts and Compose texts alike, and taps Compose texts. */
object Screen {
    /**
     * Depth-first, root first: a group holding A (with child A1) and then B gives [group, A, A1,
     * B].
     */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lets one frame pass: layout, and the Compose frame. */
    fun frame() = ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)

    private fun nodes(root: View): List<SemanticsNode> {
        frame()
        // getAllSemanticsNodes(true) reads the merged tree, so a clickable row carries its
        // children's texts together with its own click action.
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /**
     * View texts come only from shown TextViews, but Compose texts come from every node, so the
     * same text may appear twice.
     */
    fun texts(root: View): List<String> = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() } +
        nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the click action of the Compose node that shows [text]. */
    fun click(root: View, text: String) {
        // Throws NoSuchElementException when no node shows the text; the OnClick lookup fails if
        // the node has no click action.
        val node = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /**
     * A frame passes first, then the first view of type T in depth-first order is returned; first
     * throws if there is none.
     */
    inline fun <reified T : View> find(root: View): T = frame().let { views(root) }.filterIsInstance<T>().first()

    /** Lays the Compose views out again: Robolectric draws no frames, and Compose lays out what changed (a new tab, a lazy grid) only on a draw or a layout. */
    fun layout(root: View) = views(root).filterIsInstance<ViewRootForTest>().map { it as View }.forEach {
        // The view is measured exactly at its current size and laid out at its current bounds, so
        // only the forced layout pass changes anything.
        it.forceLayout()
        it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY))
        it.layout(it.left, it.top, it.right, it.bottom)
    }

    /** The [texts] of [root] once [layout] has run. */
    fun shown(root: View): List<String> = layout(root).let { texts(root) }

    /** The bridge that the H5 page of [webView] calls, as the page's script reaches it. */
    fun bridge(webView: WebView) = shadowOf(webView).getJavascriptInterface("js2Android") as Js2Android
}

/** Every window's root: the activity, and the sheets, menus and dialogs above it. */
fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

/** The Compose nodes of every window, laid out. */
fun nodes(): List<SemanticsNode> = windows().flatMap { Screen.views(it) }.filterIsInstance<ViewRootForTest>()
    .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

/** Taps the last-drawn node that shows [text] (as text or as a field's value) in any window. */
fun tap(text: String) {
    Screen.frame()
    // Counts EditableText as well as Text, so a field can be tapped by its value; among the
    // matching clickable nodes, the last in window order and then tree order is tapped, and last
    // throws if none matches.
    nodes().last { n -> (n.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)))
        .any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    Screen.frame()
}
