package com.cyratia.cyratia.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.google.android.material.textfield.TextInputLayout
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the screen shows, read from every window (activities, dialogs) without the Compose test
 * library: the text of Compose semantics nodes and of visible TextViews; and taps, typing and picks as a
 * user makes them: only on a view or Compose node that is shown, has a size and lies within its window,
 * scrolled into sight first where a scroll view holds it (else the call fails with what is on screen).
 * With -Dscreens.dir=DIR (and -Drobolectric.graphicsMode=NATIVE), each screen touched is saved there as a PNG.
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

    // Laid out first, as the Compose test rule does before each query: a Compose view inside a fragment is
    // measured again only on its window's next traversal, and until then its semantics lack what it newly shows.
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(roots: List<View> = windows()): List<SemanticsNode> = roots.also { hosts.clear() }.flatMap { all(it).toList() }
        .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { root -> walk(root.semanticsOwner.unmergedRootSemanticsNode).onEach { hosts[it.id] = root.view } }

    /** The Compose view that shows each node of the last search, by the node's id (unique in the app). */
    private val hosts = mutableMapOf<Int, View>()

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /** Whether most of [view] (8 dp of each side at least) shows within its window, not hidden, clipped or off-screen. */
    private fun inSight(view: View, part: android.graphics.Rect? = null): Boolean {
        val seen = android.graphics.Rect()
        val least = 8 * view.resources.displayMetrics.density
        val offset = android.graphics.Point()
        if (!view.isShown || !(if (dropDown(view)) visibleInViews(view, seen, offset) else view.getGlobalVisibleRect(seen, offset))) return false
        val whole = part?.apply { offset(offset.x, offset.y) } ?: android.graphics.Rect(seen.left, seen.top, seen.left + view.width, seen.top + view.height)
        return seen.intersect(whole) && seen.width() >= minOf(whole.width().toFloat(), least) && seen.height() >= minOf(whole.height().toFloat(), least)
    }

    /** Whether [view] lies in a drop-down (a sub-window): a device places it where it fits, Robolectric clips it at the screen's edge. */
    private fun dropDown(view: View) = (view.rootView.layoutParams as? android.view.WindowManager.LayoutParams)?.type
        ?.let { it in android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW..android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW } == true

    /** As View.getGlobalVisibleRect, clipped by the views that hold [view] but not by its window's frame. */
    private fun visibleInViews(view: View, seen: android.graphics.Rect, offset: android.graphics.Point): Boolean {
        seen.set(0, 0, view.width, view.height)
        offset.set(0, 0)
        var child = view
        while (child.parent is ViewGroup) {
            val parent = child.parent as ViewGroup
            seen.offset(child.left - parent.scrollX, child.top - parent.scrollY)
            offset.offset(child.left - parent.scrollX, child.top - parent.scrollY)
            if (!seen.intersect(0, 0, parent.width, parent.height)) return false
            child = parent
        }
        return true
    }

    private fun describe(view: View): String {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
            ?: (view as? TextView)?.text?.let { "\"$it\"" } ?: view.javaClass.simpleName
        val seen = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        return "$name (${view.width}x${view.height}, shown: ${view.isShown}, in sight: $seen)"
    }

    /**
     * [view] once a user can reach it: shown, with a size, and within its window, scrolled into sight first where a
     * scroll view (or list) holds it; fails with what is on screen otherwise.
     */
    fun <T : View> reach(view: T, what: String? = null): T {
        // a frame first: a window just shown (a dialog) is laid out on the next one, as a user sees it a moment later;
        // and a screen that reloads shows its content again a moment later (~3 s at most)
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (!inSight(view) && view.isShown) {
                view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
                shadowOf(Looper.getMainLooper()).idle()
            }
            if (inSight(view)) break
            all(view.rootView).forEach { it.computeScroll() } // as each frame's drawing does: a pager slides on to its page
            Thread.sleep(50)
        }
        check(inSight(view)) { "out of a user's reach: ${describe(view)}; on screen: ${texts()}".also { snap("unreachable") } }
        snap(what ?: describe(view))
        return view
    }

    /** [node] once a user can reach it, as [reach] a view: scrolled to first where a scrollable Compose node holds it. */
    private fun rect(node: SemanticsNode) = node.positionInRoot.let { android.graphics.Rect(it.x.toInt(), it.y.toInt(), it.x.toInt() + node.size.width, it.y.toInt() + node.size.height) }

    private fun inSight(node: SemanticsNode) = node.boundsInWindow.let { it.width >= 1 && it.height >= 1 } && inSight(hosts.getValue(node.id), rect(node))

    private fun reach(node: SemanticsNode, what: String): SemanticsNode {
        val host = hosts.getValue(node.id)
        if (!inSight(node)) {
            // as performScrollTo: the nearest scrollable parents move the node into their viewport
            var parent = node.parent
            while (parent != null) {
                parent.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll ->
                    val view = parent!!.boundsInRoot
                    val at = node.positionInRoot
                    fun delta(start: Float, size: Int, from: Float, to: Float) =
                        if (start < from) start - from else if (start + size > to) minOf(start + size - to, start - from) else 0f
                    scroll(delta(at.x, node.size.width, view.left, view.right), delta(at.y, node.size.height, view.top, view.bottom))
                    (host as ViewRootForTest).measureAndLayoutForTest()
                }
                parent = parent.parent
            }
            if (!inSight(node)) host.requestRectangleOnScreen(rect(node), true)
            shadowOf(Looper.getMainLooper()).idle()
        }
        check(inSight(node)) { "out of a user's reach: \"$what\" (${node.size}, in window: ${node.boundsInWindow}, on ${describe(host)}); on screen: ${texts()}".also { snap("unreachable") } }
        snap(what)
        return node
    }

    private var shots = 0

    /** With -Dscreens.dir, saves what the screen shows (its windows as drawn, the topmost last) as the next PNG there. */
    fun snap(what: String) {
        val dir = System.getProperty("screens.dir") ?: return
        val metrics = RuntimeEnvironment.getApplication().resources.displayMetrics
        val bitmap = android.graphics.Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        for (root in windows().filter { it.isShown }) {
            // placed and dimmed behind as the window manager does (a dialog in the middle)
            val params = root.layoutParams as? android.view.WindowManager.LayoutParams ?: continue
            val at = android.graphics.Rect()
            android.view.Gravity.apply(params.gravity, root.width, root.height, android.graphics.Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, at)
            if (params.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            runCatching { root.draw(canvas) } // a view that only draws in hardware (a render node) is left out
            canvas.restore()
        }
        val name = "%03d-%s.png".format(++shots, what.replace(Regex("[^A-Za-z0-9_-]+"), "_").take(60))
        java.io.File(dir).apply { mkdirs() }.resolve(name).outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps [view] (a button, a row, a tab) once a user can reach it. */
    fun tap(view: View) {
        reach(view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the text field [field] once a user can reach it, as the keyboard does. */
    fun enter(field: TextView, text: String) = reach(field).setText(text)

    /**
     * Picks the item [id] of [toolbar]'s menu (shown in the bar or in its overflow) once a user can reach the bar and
     * sees the item (a screen may add it when its data has loaded).
     */
    fun menu(toolbar: androidx.appcompat.widget.Toolbar, id: Int) {
        SignIn.waitFor("menu item $id") { reach(toolbar).menu.findItem(id)?.isVisible == true }
        val item = toolbar.menu.findItem(id)
        check(item.isEnabled) { "menu item \"${item.title}\" is disabled" }
        toolbar.menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** All texts on screen. */
    fun texts(): List<String> =
        nodes().map(::textOf).filter { it.isNotBlank() } +
            windows().flatMap { all(it).toList() }.filterIsInstance<TextView>()
                .filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    /** The app's string [id] (with its format [args]) as the screens show it. */
    fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

    /**
     * Clicks the first (or, with [last], the last: e.g. the one in a dialog above the screen) Compose node
     * whose text contains [text] (or tagged [text]), or its nearest clickable parent, waiting up to ~6 s for it to appear.
     */
    fun click(text: String, long: Boolean = false, last: Boolean = false) {
        // A user's taps come more than the debounce interval (ui/modifier/Clickable.kt, 500 ms) after the
        // previous one, and after start-up; Robolectric's clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var node: SemanticsNode? = null
        for (i in 0 until 60) {
            // the one a user sees (another may wait off-screen, e.g. in a closed drawer), else one to scroll to
            val found = nodes().filter { textOf(it).contains(text) || it.config.getOrNull(SemanticsProperties.TestTag) == text }
                .let { if (last) it.asReversed() else it }
            node = found.firstOrNull(::inSight) ?: found.firstOrNull().takeIf { i == 59 }
            if (node != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // background work (a load from the server) takes real time
        }
        checkNotNull(node) { "no \"$text\" on screen: ${texts()}" }
        reach(node, text)
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        checkNotNull(node?.config?.getOrNull(action)?.action) { "\"$text\" is not clickable" }.invoke()
    }

    /**
     * Lets the clock move [ms] while the screen slides or fades in (a page, a sheet, a menu), as a user waits to see it:
     * a frame at a time, as a display asks for one each ~16 ms. With the Choreographer paused (SignIn.waitFor),
     * Robolectric delivers one frame per clock move, so a single long move would run one animation frame only. Real
     * time passes with the clock, as on a device: the app's background work (the network, the database) keeps up.
     */
    fun settle(ms: Long = 1000) = repeat(maxOf(1L, ms / 16).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(16)
    }

    /** Opens the account drawer as a user does: a tap on the account avatar, the user's [initials] at the top bar's start. */
    fun openDrawer(initials: String = "CC") {
        click(initials)
        Screen.settle()
    }

    /** Opens or closes the floating [menu] as a user does: a tap on its own button (the one of its buttons without an id). */
    fun openMenu(menu: com.github.clans.fab.FloatingActionMenu) {
        tap(menu.children.first { it is com.github.clans.fab.FloatingActionButton && it.id == View.NO_ID })
        Screen.settle()
    }

    /** Clicks the Compose node tagged [tag] (Modifier.testTag) that has no text, e.g. an icon, waiting ~6 s for it; [index] picks among several. */
    fun clickTag(tag: String, index: Int = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var tagged = emptyList<SemanticsNode>()
        for (i in 0 until 60) {
            tagged = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            if (tagged.size > index) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // as click: what a load brings takes real time
        }
        val node = reach(checkNotNull(tagged.getOrNull(index)) { "no $tag on screen: ${texts()}" }, tag)
        checkNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$tag is not clickable" }.invoke()
    }

    /** Clicks the last button of [activity]'s screen that shows no text: an unlabelled icon button, such as a floating one. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun clickIcon(activity: android.app.Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val node = checkNotNull(nodes(listOf(activity.window.decorView))
            .lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button && walk(n).all { textOf(it).isBlank() } }) {
            "no unlabelled button on screen: ${texts()}"
        }
        reach(node, "icon button").config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The shown view [id] of the topmost window that has one (a dialog above the activity, else the activity). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(id: Int): T = checkNotNull(windows().asReversed().firstNotNullOfOrNull { root ->
        all(root).firstOrNull { it.id == id && it.isShown }
    }) { "no view $id on screen: ${texts()}" } as T

    /** Whether a window shows the view [id]. */
    fun shows(id: Int): Boolean = windows().any { root -> all(root).any { it.id == id && it.isShown } }

    /** Clicks the row of the list [listId] whose first line starts with [name], once the list shows it (scrolling down to it). */
    fun clickRow(listId: Int, name: String) {
        val row = {
            if (!shows(listId)) null
            else view<RecyclerView>(listId).let { list ->
                list.children.firstOrNull { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith(name) == true }
                    ?: null.also { list.scrollBy(0, list.height / 2) }
            }
        }
        SignIn.waitFor("$name in the list") { row() != null }
        settle() // a list that loads again lays out new rows
        SignIn.waitFor("$name in the list") { row() != null }
        tap(row()!!)
    }

    /** Clicks the view [id] (a button, a row), as a tap on it does. */
    fun click(id: Int) = tap(view<View>(id))

    /**
     * Clicks what shows exactly [text] (a button, a dialog's button, a link, a list row): a view or its nearest
     * clickable parent, topmost window first, else the Compose node with that text or its clickable parent; with
     * none, as [click].
     */
    fun tap(text: String) {
        var target = windows().asReversed().firstNotNullOfOrNull { root ->
            all(root).firstOrNull { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }
        }
        while (target != null && !target.isClickable && target.parent is View) target = target.parent as View
        if (target != null) return tap(target)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var node = nodes().lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } }
            ?.let { reach(it, text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: click(text)
    }

    /** Clicks the list row (the nearest clickable view) that shows [text] (spaces around it aside), topmost window first. */
    fun tapRow(text: String) {
        val shown = {
            // the row in sight first: a pager keeps its neighbouring page laid out beside the one shown
            windows().asReversed().firstNotNullOfOrNull { root -> all(root).filter { it is TextView && it.isShown && it.text.toString().trim() == text }.let { rows -> rows.firstOrNull { inSight(it) } ?: rows.firstOrNull() } }
        }
        SignIn.waitFor("row \"$text\"") { shown() != null } // a screen just opened shows its rows a frame later
        var row: View? = shown()
        while (row != null && !row.isClickable && row.parent !is android.widget.AbsListView) row = row.parent as? View
        // a list view's row (a popup menu's item) is picked through its list, as a tap on it is
        val list = row?.parent as? android.widget.AbsListView
        if (list != null && !row.isClickable) {
            val position = list.getPositionForView(reach(row))
            list.performItemClick(row, position, list.adapter.getItemId(position))
            return shadowOf(Looper.getMainLooper()).idle()
        }
        tap(checkNotNull(row) { "no row \"$text\" on screen: ${texts()}" })
    }

    /**
     * Calls the latest dialog's show listener, as showing it does on a device (a form that wires its own Save button
     * then): under Robolectric the dialog's show message is not delivered.
     */
    fun dialogShown() {
        val dialog = checkNotNull(ShadowDialog.getLatestDialog()) { "no dialog on screen: ${texts()}" }
        val show = android.app.Dialog::class.java.getDeclaredField("mShowMessage").apply { isAccessible = true }.get(dialog)
        ((show as android.os.Message).obj as android.content.DialogInterface.OnShowListener).onShow(dialog)
    }

    /** Types [text] into the form field [id]: the app's validated field (of either tree) or a plain text field. */
    fun type(id: Int, text: String) = when (val field = reach(view<View>(id))) {
        is com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout -> field.setText(text)
        is com.cyratia.core.views.ui.ValidationTextInputLayout -> field.setText(text)
        else -> (field as TextView).setText(text)
    }

    /** Types [text] into the form field [id] as the keyboard does, into its edit text: a form sees it as a change. */
    fun key(id: Int, text: String) = enter(view<TextInputLayout>(id).editText!!, text)

    /**
     * Types [text] into the Compose text field tagged or labelled [field], replacing what it holds, as typing does;
     * with [focus], focuses it instead (a field that opens a picker when focused).
     */
    fun type(field: String, text: String = "", focus: Boolean = false) {
        val action = if (focus) SemanticsActions.RequestFocus else SemanticsActions.SetText
        val all = nodes()
        val tagged = all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == field }
        val editable = checkNotNull(tagged?.let { walk(it).first { n -> n.config.getOrNull(action) != null } }
            ?: all.lastOrNull { n -> n.config.getOrNull(action) != null && walk(n).any { textOf(it).contains(field) } }) { "no field $field on screen: ${texts()}" }
        reach(editable, field)
        if (focus) editable.config[SemanticsActions.RequestFocus].action!!.invoke()
        else editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Types [text] into the Compose text field that shows [label] (its label, placeholder or current text), as the
     * keyboard does; with [index], into the index-th of those fields.
     */
    fun input(label: String, text: String, index: Int = 0) {
        // an enabled field (a disabled one, e.g. while its form loads, takes no text), waiting up to ~3 s for it
        var field: SemanticsNode? = null
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            field = nodes().filter { n -> n.config.getOrNull(SemanticsActions.SetText) != null && walk(n).any { textOf(it).contains(label) } }
                .getOrNull(index)
            if (field != null) break
        }
        reach(checkNotNull(field) { "no field \"$label\" on screen: ${texts()}" }, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The error the form field [id] shows, or null. */
    fun error(id: Int): String? = view<TextInputLayout>(id).error?.toString()

    /**
     * Waits until [activity]'s fragment container shows a resumed [T] and lets its change finish (a host that
     * wires its footer or toolbar to the new screen does so a moment later); returns that screen.
     */
    inline fun <reified T : Fragment> waitFor(activity: FragmentActivity): T {
        val top = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        SignIn.waitFor("${T::class.java.simpleName} (shown: ${top()?.javaClass?.simpleName})") {
            top().let { it is T && it.isResumed && it.view != null }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return top() as T
    }

    /**
     * Taps the picker field [id] (a form field that opens a list) and, in the list it opens, the row that shows
     * [row], once the list is scrolled to it.
     */
    fun pick(id: Int, row: String) {
        tap(view<TextInputLayout>(id).editText!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list's window draws on the next frames
        val list = checkNotNull(windows().asReversed().firstNotNullOfOrNull { root ->
            all(root).filterIsInstance<android.widget.ListView>().firstOrNull { it.isShown }
        }) { "no list open: ${texts()}" }
        val label = { i: Int -> (list.adapter.getView(i, null, list) as TextView).text.toString().trim() }
        val position = (0 until list.adapter.count).firstOrNull { label(it) == row }
        checkNotNull(position) { "no row \"$row\" in the list: ${(0 until list.adapter.count).map(label)}" }
        list.setSelection(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val item = reach(list.getChildAt(position - list.firstVisiblePosition) as TextView)
        check(item.text.toString().trim() == row) { "row \"$row\" not on screen" }
        list.performItemClick(item, position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Compose nodes of the topmost window that shows Compose (a dialog above the screen, else the screen). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun topNodes(): List<SemanticsNode> = windows().asReversed().asSequence().map { nodes(listOf(it)) }.first { it.isNotEmpty() }

    /** Types [text] into the [index]-th text field of the topmost Compose window (a form whose fields show no label), as the keyboard does. */
    fun inputUnlabelled(text: String, index: Int = 0) {
        val fields = topNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        reach(checkNotNull(fields.getOrNull(index)) { "no field $index on screen: ${texts()}" }, "field $index").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the last button of the topmost Compose window that shows no text (a form's unlabelled confirm button). */
    fun clickUnlabelledButton() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val node = checkNotNull(topNodes().lastOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button && walk(n).all { textOf(it).isBlank() }
        }) { "no unlabelled button on screen: ${texts()}" }
        reach(node, "unlabelled button").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Scrolls the shown view [id] into sight, as a user's swipe brings content below the screen up (its scrolling
     * parents move, as Espresso's scrollTo does), then clicks it.
     */
    fun scrollToAndClick(id: Int) {
        SignIn.waitFor("view $id") { shows(id) }
        val target = view<View>(id)
        // again while the screen still moves under the finger (content that loads late pushes it down)
        SignIn.waitFor("view $id on screen") {
            shadowOf(Looper.getMainLooper()).idle()
            inSight(target) || false.also { target.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height), true) }
        }
        tap(target)
    }
}
