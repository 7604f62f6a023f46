package com.cyratia.cyratia.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What the screen shows, read from every window (activities, dialogs) without the Compose test
 * library: the text of Compose semantics nodes and of visible TextViews; and clicks on a Compose
 * node by its text.
 */
object Screen {
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun nodes(): List<SemanticsNode> = windows().flatMap { all(it).toList() }
        .filterIsInstance<ViewRootForTest>()
        .flatMap { root -> root.semanticsOwner.let { owner -> walk(owner.unmergedRootSemanticsNode) } }

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** All texts on screen. */
    fun texts(): List<String> =
        nodes().map(::textOf).filter { it.isNotBlank() } +
            windows().flatMap { all(it).toList() }.filterIsInstance<TextView>()
                .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /**
     * Clicks the first (or, with [last], the last: e.g. the one in a dialog above the screen) Compose node
     * whose text contains [text], or its nearest clickable parent, waiting up to ~3 s for it to appear.
     */
    fun click(text: String, long: Boolean = false, last: Boolean = false) {
        // A user's taps come more than the debounce interval (ui/modifier/Clickable.kt, 500 ms) after the
        // previous one, and after start-up; Robolectric's clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var node: SemanticsNode? = null
        for (i in 0 until 30) {
            node = nodes().filter { textOf(it).contains(text) }.let { if (last) it.lastOrNull() else it.firstOrNull() }
            if (node != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        checkNotNull(node) { "no \"$text\" on screen: ${texts()}" }
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(action)?.action) { "\"$text\" is not clickable" }.invoke()
    }
}
