package com.cyratia.cyratia.features.login

import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 5: "Log out" in the team home's account drawer clears the user's data and opens onboarding. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    @Test
    fun logOutFromTheAccountDrawer() {
        // Signed in with the sample team selected, the program starts on the team home.
        val home = SignIn.startOnTeam()
        val logOut = RuntimeEnvironment.getApplication().getString(R.string.account_drawer_log_out)
        SignIn.waitFor("the account drawer") { Screen.shows(logOut) }
        val app = CyraTiaApplication.instance
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        Screen.openDrawer()
        Screen.click(logOut)

        SignIn.waitFor("the logout") { !app.appSession.isLoggedIn() && home.isFinishing }
        assertEquals(OnboardingActivity::class.java.name, SignIn.nextStarted().component!!.className)
        assertNull(app.networkingManager.token)
        assertNull(app.appPrefs.lastUserId)
        assertNull(app.appPrefs.lastTeamId)
    }
}
