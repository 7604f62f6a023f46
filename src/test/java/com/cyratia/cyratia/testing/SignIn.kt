package com.cyratia.cyratia.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.base.session.setUserAfterLogin
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.startup.LauncherActivity
import com.cyratia.cyratia.features.startup.StartUpActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
     * Starts the program as the launcher does (LauncherActivity -> StartUpActivity -> the activity the start path
     * opens, UserActivity when signed in) and returns that last activity, created and resumed.
     */
    fun startApp(): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity::class.java.name)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            if (activity !is LauncherActivity && activity !is StartUpActivity) break
            waitFor("the next activity after ${activity.javaClass.simpleName}") { app.peekNextStartedActivity() != null }
            intent = app.nextStartedActivity
        }
        return activity!!
    }

    /** Runs the main looper (and lets background work go on) until [done] holds, at most ~10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Frames only when the clock moves, so a running animation (a progress spinner) cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        check(done()) { "timed out waiting for $what" }
    }
}
