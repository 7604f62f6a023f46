package com.cyratia.cyratia.features.login

import android.content.Intent
import android.net.Uri
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.startup.StartUpActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.StubBackend
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 2: the emailed sign-in link opens StartUpActivity (its VIEW filter), which exchanges the code. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = OnboardingScreens.startApp()

    @After
    fun close() = OnboardingScreens.closeAll()

    /** Has the auth service mail a sign-in link and reads its code from the mailbox. */
    private fun mailedCode(email: String): String {
        val base = System.getProperty("cyratia.backend")
        (URL("${base}auth/magic_links?email=$email&client_id=app").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            assertEquals(201, responseCode)
        }
        val mails = StubBackend.mailbox(email)
        return Regex("\"code\":\"([^\"]+)\"").findAll(mails).last().groupValues[1]
    }

    private fun openLink(code: String) = OnboardingScreens(
        Intent(Intent.ACTION_VIEW, Uri.parse("app://signin.example/startup?code=$code"))
            .setClass(RuntimeEnvironment.getApplication(), StartUpActivity::class.java)
    )

    @Test
    fun signInFromAMagicLink() {
        val s = openLink(mailedCode("coach@example.org"))
        assertEquals(UserActivity::class.java.name, s.waitForStartedActivity().component!!.className)
        assertTrue(s.appSession.isLoggedIn())
        assertEquals("1", s.appSession.userSession().userId)
        val token = CyraTiaApplication.instance.networkingManager.token
        assertTrue(StubBackend.state().contains("\"$token\":1"))
    }

    /** A code the server refuses (unknown or already used) shows the code's alert and goes back to login. */
    @Test
    fun refusedCodeGoesBackToLogin() {
        val s = openLink("no-such-code")
        s.waitForText(RuntimeEnvironment.getApplication().getString(R.string.authorization_failed))
        assertEquals(WalkthroughActivity::class.java.name, s.waitForStartedActivity().component!!.className)
        assertFalse(s.appSession.isLoggedIn())
    }
}
