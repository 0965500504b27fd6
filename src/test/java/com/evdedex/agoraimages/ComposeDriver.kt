package com.evdedex.agoraimages

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult

/**
 * Reads and taps what Compose shows inside the app's views, through the semantics tree each
 * Compose host keeps (the tree accessibility services and Compose's own test rules read).
 */
object ComposeDriver {

    /** The shown Compose hosts under [root]. */
    private fun hosts(root: View): List<ViewRootForTest> {
        if (!root.isShown) return emptyList()
        if (root is ViewRootForTest) return listOf(root)
        val group = root as? ViewGroup ?: return emptyList()
        return (0 until group.childCount).flatMap { hosts(group.getChildAt(it)) }
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * On a device a Compose host measures what changed inside it when it next draws; Robolectric
     * draws nothing, so (as Compose's own test rules do) each host is measured and laid out first.
     */
    fun nodes(root: View): List<SemanticsNode> = hostedNodes(root).map { it.second }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun hostedNodes(root: View): List<Pair<View, SemanticsNode>> = hosts(root).flatMap { host ->
        host.measureAndLayoutForTest()
        host.semanticsOwner.unmergedRootSemanticsNode.all().map { host.view to it }
    }

    private fun SemanticsNode.text() =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .joinToString("") { it.text }

    /** The texts Compose shows under [root]. */
    fun texts(root: View): List<String> = nodes(root).map { it.text() }.filter { it.isNotEmpty() }

    fun shows(root: View, text: String) = texts(root).any { it == text }

    /** Taps the switch or check box in the row that shows [text] (the nearest one around it). */
    fun toggle(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).firstOrNull { it.text() == text } ?: throw AssertionError("no \"$text\" in Compose")
        while (node != null) {
            node.all().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                ?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
            node = node.parent
        }
        throw AssertionError("no switch by \"$text\"")
    }

    /** Types [text] into the first text field under [root], replacing what it holds. */
    fun type(root: View, text: String) {
        val field = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: throw AssertionError("no text field")
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    /**
     * Taps the node showing [text], or its nearest ancestor that takes clicks; where none does (a
     * link inside a clickable text), a touch on the characters of [text] within the text that holds
     * them (placed by the text's layout, which needs native graphics).
     */
    fun click(root: View, text: String) {
        val all = hostedNodes(root)
        val (host, shown) = all.firstOrNull { it.second.text() == text } ?: all.firstOrNull { text in it.second.text() }
            ?: throw AssertionError("no \"$text\" in Compose")
        var node: SemanticsNode? = shown
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { if (it()) return }
        val layouts = mutableListOf<TextLayoutResult>()
        shown.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts)
        val layout = layouts.firstOrNull() ?: throw AssertionError("\"$text\" can't be tapped")
        val at = shown.positionInRoot + layout.getBoundingBox(layout.layoutInput.text.indexOf(text)).center
        // Compose reads a touch's screen position, so the event carries the view's place on screen.
        val screen = IntArray(2).also { host.getLocationOnScreen(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(down, down + 10L * it, it, screen[0] + at.x, screen[1] + at.y, 0)
            event.offsetLocation(-screen[0].toFloat(), -screen[1].toFloat())
            host.dispatchTouchEvent(event)
        }
    }
}
