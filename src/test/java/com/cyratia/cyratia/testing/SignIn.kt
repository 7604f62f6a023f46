package com.cyratia.cyratia.testing

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.compose.runtime.snapshots.Snapshot
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.base.session.setUserAfterLogin
import com.cyratia.cyratia.core.activities.PhotoEditActivity
import com.cyratia.cyratia.core.callbacks.ForegroundCallbacks
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.imagesourcechooser.CustomImageSourceChooserActivity
import com.cyratia.cyratia.features.startup.LauncherActivity
import com.cyratia.cyratia.features.startup.StartUpActivity
import com.cyratia.cyratia.features.user.UserActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * Signs in through the app's own session code, as the legacy sign-in screens do: the password
 * grant (AuthorizationRepository.login), the token kept, the user read from `GET me`, then
 * AppSession.setUserAfterLogin. Call it before starting the first activity.
 */
object SignIn {
    val session: AppSession get() = (RuntimeEnvironment.getApplication() as CyraTiaApplication).appSession

    fun signIn(email: String = "coach@example.org", password: String = "letmein1"): AppSession {
        val session = session
        runBlocking {
            val auth = session.authorizationRepository.login(email, password) as NetworkResponse.Success
            session.authorizationRepository.persistAuthInformation(auth.body!!.accessToken, auth.headers)
            val user = session.snapiRepository.currentUserResource.getOrElse(true) { throw it }!!
            session.setUserAfterLogin(RuntimeEnvironment.getApplication(), user.id, user.email)
        }
        waitFor("sign-in") { session.isLoggedIn() }
        return session
    }

    /**
     * Signs the sample coach in with the sample team selected (Tigers: team 10, the coach's contact 30 and
     * member 20, as the team list's row selects it) and starts the program, which opens that team's home
     * (UserActivity -> team()); returns UserActivity.
     */
    fun startOnTeam(): Activity {
        signIn().userSession().setTeam("10", "30", "20")
        return startApp()
    }

    /**
     * Starts the program as the launcher does (LauncherActivity -> StartUpActivity -> the activity the start path
     * opens, UserActivity when signed in) and returns that last activity, created and resumed.
     */
    fun startApp(): Activity = startApp(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity::class.java.name))

    /**
     * Starts the program from an intent the system delivers (e.g. a tapped link): to the activity the manifest
     * registers for it, then on as [startApp] does; returns the first activity past the start path.
     */
    fun startApp(delivered: Intent): Activity {
        if (delivered.component == null) {
            val info = RuntimeEnvironment.getApplication().packageManager.resolveActivity(delivered, 0)?.activityInfo
            delivered.setClassName(checkNotNull(info) { "no activity for $delivered" }.packageName, info.name)
        }
        var intent: Intent? = delivered
        var activity: Activity? = null
        while (intent != null) {
            activity = start(intent)
            if (activity !is LauncherActivity && activity !is StartUpActivity) break
            intent = nextStarted()
        }
        return activity!!
    }

    /**
     * Starts the program signed out from a tapped app [link] (in a mail, on a web page): the start hands it to
     * UserActivity, which sends a signed-out user to the login screens; returns that OnboardingActivity.
     */
    fun startSignedOut(link: String = "cyratia://team_list"): FragmentActivity {
        check(startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link))) is UserActivity)
        return next() as FragmentActivity
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Waits for the next activity the app starts (startActivity) and returns its intent, without starting it. */
    fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor("an activity to start") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /**
     * Waits for [child] (started for a result by [host]'s screen) to finish and hands its result to [host], as the
     * system does: [host], paused while [child] showed, gets the result and then resumes.
     */
    fun returnResult(host: Activity, child: Activity) {
        waitFor("${child.javaClass.simpleName} to finish") { child.isFinishing }
        val controller = started.firstOrNull { it.get() === host }?.pause()
        shadowOf(host).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        controller?.resume()
    }

    /** Starts the next activity the app starts, as the system would, and keeps it for [stopApp]. */
    fun next(): Activity = start(nextStarted())

    /** As [next], with the activity it covers paused and stopped first, as the system does. */
    fun over(): Activity {
        started.lastOrNull()?.pause()?.stop()
        return next()
    }

    /**
     * Once the activity on top (started by [over]) finishes (saved, deleted, closed), the system goes back: it
     * hands the result to the activity below, which resumes; returns that one.
     */
    fun back(): Activity {
        val top = started.removeAt(started.size - 1)
        waitFor("${top.get().javaClass.simpleName} to finish") { top.get().isFinishing }
        val below = started.last()
        val result = shadowOf(top.get())
        top.pause().stop().destroy()
        shadowOf(below.get()).receiveResult(top.get().intent, result.resultCode, result.resultIntent)
        below.restart().resume()
        return below.get()
    }

    /** The user leaves the app (Home) and opens it again: the activity on top is paused and stopped, then restarted and resumed. */
    fun leaveAndReturn() {
        started.last().pause().stop().restart().resume()
    }

    /** The user turns the phone (to [orientation]): the activity on top is rebuilt, from the state it saved; returns the new one. */
    fun rotate(orientation: String = "land"): Activity {
        val resources = RuntimeEnvironment.getApplication().resources
        val portrait = Configuration(resources.configuration)
        RuntimeEnvironment.setQualifiers("+$orientation")
        return started.last().configurationChange(resources.configuration, resources.displayMetrics, portrait.diff(resources.configuration))
            .visible().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** Starts one more activity (e.g. one the app asked for with startActivity) and keeps it for [stopApp]. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /**
     * Destroys the activities [startApp] and [start] created and lets the main looper finish what
     * they left queued. Call it after each test: Compose's frame dispatcher lives as long as the JVM,
     * and a frame still queued when Robolectric clears the looper would leave it stuck for the
     * next test.
     */
    fun stopApp() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The process's one foreground tracker (ForegroundCallbacks) lives as long as the JVM: the next test's app
        // makes its own, as a new process would.
        ForegroundCallbacks::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * What a gallery app does when the user picks [file]: offered in the app's image-source chooser (started by
     * [from] for a result), tapped there, it answers the chooser, whose answer goes back to [from].
     */
    fun pickImage(from: Activity, file: File) {
        val app = RuntimeEnvironment.getApplication()
        val gallery = ComponentName("org.example.gallery", "org.example.gallery.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery).nonLocalizedLabel = "Pick"
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery, IntentFilter(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/*")
        })
        val chooserIntent = nextStarted()
        val chooser = start(CustomImageSourceChooserActivity::class.java, chooserIntent)
        waitFor("the gallery in the chooser") { Screen.shows("Pick") }
        Screen.tap("Pick")
        val pick = nextStarted()
        check(pick.component == gallery) { "the chooser started $pick" }
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        check(chooser.isFinishing) { "the chooser stayed open" }
        shadowOf(from).receiveResult(chooserIntent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
    }

    /**
     * The photo editor the app starts next for a result from [host]'s screen (PhotoEditActivity): once the photo
     * shows, its Save crops it, and its result goes back to [host].
     */
    fun cropPhoto(host: Activity) {
        val edit = next() as PhotoEditActivity
        val container = edit.findViewById<ViewGroup>(R.id.linearLayout_photo_edit_container)
        waitFor("the photo to crop") { container.getChildAt(0)?.isLaidOut == true }
        // The crop view sizes itself to the photo while laid out (setLayoutParams in onLayout): a device lays it out
        // again then, Robolectric once asked.
        val crop = container.getChildAt(0) as ViewGroup
        crop.requestLayout()
        waitFor("the crop view laid out again") { crop.getChildAt(0).height == crop.height }
        edit.toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        returnResult(host, edit)
    }

    /** Runs the main looper (and lets background work go on) until [done] holds, at most ~30 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Frames only when the clock moves, so a running animation (a progress spinner) cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val deadline = System.currentTimeMillis() + 30_000
        var step = 0
        while (step++ < 400 || System.currentTimeMillis() < deadline) {
            // As the Compose test rule does when it waits for idle: Compose's global snapshot
            // watcher starts once per JVM, so in a later test state writes would not reach the screen.
            Snapshot.sendApplyNotifications()
            if (done()) return
            // The app's clock moves 20 s ahead; after that a frame a step, about as fast as real time (a slow machine's
            // background work), so what arrives late is still laid out and drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (step <= 400) 50 else 16))
            Thread.sleep(20)
        }
        check(done()) { "timed out waiting for $what; on screen: ${Screen.texts()}" }
    }
}
