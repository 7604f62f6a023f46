package com.cyratia.cyratia.features.login

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.splash.SplashActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The sign-in link the older sign-in screens have mailed (redirect app://signin.example/startup), tapped in the
 * mail, opens StartUpActivity (its VIEW filter), which exchanges the code (StartupFragment.handleSkipPassword).
 * The onboarding screens' link (ProcessMagicLinkFragment) runs in LoginTest.emailMeASignInLinkAndOpenIt; the splash's
 * link (redirect app://app.example/startup, SplashActivity's filter) is exchanged by SplashViewModel.
 */
@RunWith(RobolectricTestRunner::class)
class MagicLinkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    /** Has the auth service mail a sign-in link, as WizardBaseController.buildSendPasswordLink asks; returns the link. */
    private fun mailedLink(email: String, redirect: String = "app://signin.example/startup"): String {
        assertEquals(201, StubBackend.call("POST", "auth/magic_links?email=$email&client_id=app&redirect_uri=$redirect"))
        val mails = JSONObject(StubBackend.mailbox(email)).getJSONArray("mails")
        return mails.getJSONObject(mails.length() - 1).getString("link")
    }

    private fun open(link: String) = SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun signInFromAMagicLink() {
        assertTrue(open(mailedLink("coach@example.org")) is UserActivity)
        assertTrue(SignIn.session.isLoggedIn())
        assertEquals("1", SignIn.session.userSession().userId)
        val token = CyraTiaApplication.instance.networkingManager.token
        assertTrue(StubBackend.state().contains("\"$token\":1"))
    }

    @Test
    fun signInFromTheSplashLink() {
        assertTrue(open(mailedLink("coach@example.org", "app://app.example/startup")) is SplashActivity)
        assertTrue(SignIn.next() is UserActivity)
        assertEquals("1", SignIn.session.userSession().userId)
    }

    /**
     * A code the server refuses (unknown or already used) shows the code's alert and goes back to login; on the
     * onboarding screens' link, to the email screen; on the splash's link, to the login screens with the server's message.
     */
    @Test
    fun refusedCodeGoesBackToLogin() {
        assertTrue(open("app://signin.example/startup?code=no-such-code") is WalkthroughActivity)
        assertTrue(Screen.shows(RuntimeEnvironment.getApplication().getString(R.string.authorization_failed)))
        assertFalse(SignIn.session.isLoggedIn())

        Screen.waitFor<SignUpInvitationFinderFragment>(open("app://redirect.example/startup?code=no-such-code") as FragmentActivity)
        assertFalse(SignIn.session.isLoggedIn())

        assertTrue(open("app://app.example/startup?code=no-such-code") is SplashActivity)
        Screen.waitFor<LoginFragment>(SignIn.next() as FragmentActivity)
        assertEquals("The code is unknown or was already used", ShadowToast.getTextOfLatestToast())
        assertFalse(SignIn.session.isLoggedIn())
    }

    /** The phone turned after an onboarding link: the onboarding screens are rebuilt, the email screen still shown. */
    @Test
    fun turningThePhoneAfterAnOnboardingLinkKeepsTheScreen() {
        Screen.waitFor<SignUpInvitationFinderFragment>(open("app://redirect.example/startup?code=no-such-code") as FragmentActivity)
        Screen.waitFor<SignUpInvitationFinderFragment>(SignIn.rotate() as FragmentActivity)
        SignIn.rotate("port")
    }
}
