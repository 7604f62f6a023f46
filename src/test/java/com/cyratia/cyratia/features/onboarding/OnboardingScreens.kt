package com.cyratia.cyratia.features.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.cyratia.testing.Providers
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Drives an activity as a user would. By default the onboarding host, opened as the app's
 * `login(deepLinks)` destination opens it (UserActivity does so for a signed-out user).
 */
class OnboardingScreens(
    intent: Intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java)
        .putStringArrayListExtra("deep_links", arrayListOf())
) {
    private val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        .also { opened += it }.setup()
    val activity: Activity = controller.get()
    val appSession get() = CyraTiaApplication.instance.appSession

    val top: Fragment? get() = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragment_container)

    companion object {
        /**
         * Call in @Before, before the first screen: the device's install and start (Providers), and
         * background errors of the SDK stand-ins reported instead of ending the JVM (Crashlytics' handler).
         */
        fun startApp() {
            Providers.start()
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("UNCAUGHT in " + t.name); e.printStackTrace() }
        }

        private val opened = mutableListOf<ActivityController<out Activity>>()

        /** Destroys the screens a test opened, so their bus subscriptions do not answer the next test's events. */
        fun closeAll() {
            opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
            opened.clear()
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        }
    }

    fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and waits for background calls) until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        // As testing/SignIn.waitFor: frames only when the clock moves, and Compose state writes sent on.
        ShadowChoreographer.setPaused(true)
        repeat(150) {
            Snapshot.sendApplyNotifications()
            idle()
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out waiting for $what (top fragment: ${top?.javaClass?.simpleName}, texts: ${texts()})")
    }

    inline fun <reified T : Fragment> waitForScreen(): T {
        waitFor(T::class.java.simpleName) { top is T && top!!.isResumed && top!!.view != null }
        // The footer is wired to the new screen 300 ms after the back stack changes.
        idle(400)
        return top as T
    }

    fun waitForText(text: String) = waitFor("\"$text\" on screen") { texts().any { it.contains(text) } }

    fun waitForStartedActivity(): Intent {
        var started: Intent? = null
        waitFor("an activity to start") { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        return started!!
    }

    /** Types into a validated field (the onboarding one, or the older screens' twin). */
    fun type(fieldId: Int, text: String) = when (val field = activity.findViewById<View>(fieldId)!!) {
        is ValidationTextInputLayout -> field.setText(text)
        else -> (field as com.cyratia.core.views.ui.ValidationTextInputLayout).setText(text)
    }

    fun fieldError(fieldId: Int): String? = activity.findViewById<TextInputLayout>(fieldId)!!.error?.toString()

    fun click(viewId: Int) {
        activity.findViewById<View>(viewId)!!.performClick()
    }

    /** The footer's right action (Next / Sign in). */
    fun next() = click(R.id.fontTextView_button_right_label)

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    /** Every text shown: views of the activity and its open dialogs, and their Compose content. */
    fun texts(): List<String> = roots().flatMap { root ->
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewRootForTest) collect(v.semanticsOwner.rootSemanticsNode) { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        out
    }

    /** Clicks the view (button, dialog button, link) showing [text], else the Compose element showing it. */
    fun tap(text: String) {
        roots().forEach { root ->
            var target: View? = null
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE || target != null) return
                if (v is TextView && v.text.toString().equals(text, ignoreCase = true)) target = v
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            target?.let { it.performClick(); idle(); return }
        }
        clickText(text)
    }

    /** Clicks the Compose element (button, text button) showing [text]. */
    fun clickText(text: String) {
        roots().forEach { root ->
            var target: SemanticsNode? = null
            fun walk(v: View) {
                if (v is ViewRootForTest) collect(v.semanticsOwner.rootSemanticsNode) { n ->
                    if (target == null && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) target = n
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            target?.let { it.config[SemanticsActions.OnClick].action!!.invoke(); idle(); return }
        }
        throw AssertionError("no clickable \"$text\" in ${texts()}")
    }

    private fun collect(node: SemanticsNode, each: (SemanticsNode) -> Unit) {
        each(node)
        node.children.forEach { collect(it, each) }
    }
}

/** Serves [values] (over the code's defaults) from remote config, as a fetched config would. */
fun remoteConfig(vararg values: Pair<String, Any>) {
    val task = Firebase.remoteConfig.setDefaultsAsync(FirebaseRemoteConfigKey.map + values)
    repeat(300) {
        if (task.isComplete) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    throw AssertionError("remote config not set")
}
