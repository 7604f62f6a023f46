/*
 * Checks which update prompt the signed-in start shows for the minimum versions that remote config
 * serves. The stub server starts once for the class, and the providers start before each test.
 * Each test then sets both minimums, signs in if needed, starts the app, and waits for a dialog or
 * checks that none appears. After each test the app stops and both minimums are reset, so no test
 * sees another's values.
 */
package com.cyratia.cyratia.update

import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update prompt on the signed-in start (UserActivity), from the remote-config minimum versions (this build is 7.63.0). */
@RunWith(RobolectricTestRunner::class)
class ApplicationUpdateTest {
    companion object {
        /**
         * StubBackend.start sets the backend address that the app reads at its first start, so it
         * must run before any test starts the app.
         */
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() {
        // The app stops first and the minimums are reset after, so the next test's start sees both
        // minimums empty.
        SignIn.stopApp()
        minimumVersions()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Both keys are set on every call, so a minimum left out becomes an empty string instead of
     * keeping a value set earlier.
     */
    private fun minimumVersions(required: String = "", recommended: String = "") = StubBackend.remoteConfig(
        FirebaseRemoteConfigKey.ANDROID_REQUIRED_MINIMUM_VERSION.key to required,
        FirebaseRemoteConfigKey.ANDROID_RECOMMENDED_MINIMUM_VERSION.key to recommended,
    )

    /** The program started from the launcher, signed in (once per test). */
    private fun startApp() {
        // A session still held from an earlier start in the same test is reused; otherwise the
        // test signs in first.
        if (!SignIn.session.isLoggedIn()) SignIn.signIn()
        SignIn.startApp()
    }

    /** Whether the recommended-update prompt shows, a second after the screen opened. */
    private fun asksToUpdate(): Boolean {
        // Ten rounds of 100 ms make up the second. Each round flushes pending Compose state
        // changes and then runs the main-looper tasks due in that time, so a prompt posted shortly
        // after the screen opens gets a chance to show.
        repeat(10) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return Screen.shows(string(R.string.application_update_dialog_recommended_title_new))
    }

    @Test
    fun requiredUpdateSendsTheUserToTheStore() {
        // Required wins over recommended.
        minimumVersions(required = "7.64.0", recommended = "8.0.0")
        startApp()
        SignIn.waitFor("the required update") { Screen.shows(string(R.string.application_update_dialog_required_title)) }
        Screen.tap(string(R.string.application_update_dialog_required_positive))
        val store = SignIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store is expected as a market details link for this app's own package name.
        assertEquals("market://details?id=${RuntimeEnvironment.getApplication().packageName}", store.dataString)
    }

    @Test
    fun aRequiredVersionOneComponentLongerIsAskedFor() {
        // 7.63.0.1 is above this build's 7.63.0 only in its fourth component.
        minimumVersions(required = "7.63.0.1")
        startApp()
        SignIn.waitFor("the required update") { Screen.shows(string(R.string.application_update_dialog_required_title)) }
    }

    @Test
    fun recommendedUpdateCanBeDeclinedForGood() {
        minimumVersions(recommended = "7.70.0")
        startApp()
        SignIn.waitFor("the recommended update") { Screen.shows(string(R.string.application_update_dialog_recommended_title_new)) }
        Screen.tap(string(R.string.application_update_dialog_declined_positive))
        SignIn.waitFor("the prompt to close") { !Screen.shows(string(R.string.application_update_dialog_recommended_title_new)) }
        assertEquals("7.70.0", CyraTiaApplication.instance.appPrefs.lastDeclinedRecommendedMinimumVersion)

        // Declined: not asked again for that version; nor for versions this build already has.
        SignIn.stopApp()
        startApp()
        // Remote config still serves 7.70.0 here, so the absent prompt shows that the stored
        // decline holds it back.
        assertFalse(asksToUpdate())
        SignIn.stopApp()
        // 7.63.0 equals this build's version, and the stored decline is for 7.70.0, so this checks
        // the version comparison alone.
        minimumVersions(recommended = "7.63.0")
        startApp()
        assertFalse(asksToUpdate())
    }
}
