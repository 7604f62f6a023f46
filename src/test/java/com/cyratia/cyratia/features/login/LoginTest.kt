package com.cyratia.cyratia.features.login

import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.StubBackend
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

/** Job 6 (log in with email and password) and the password screen's links (job 8), in the onboarding host. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }

        fun mailbox(email: String) = StubBackend.mailbox(email)
    }

    @Before
    fun start() = OnboardingScreens.startApp()

    @After
    fun close() = OnboardingScreens.closeAll()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun toPasswordScreen(email: String = "coach@example.org") = OnboardingScreens().apply {
        waitForScreen<LoginFragment>()
        click(R.id.button_log_in)
        waitForScreen<SignUpInvitationFinderFragment>()
        type(R.id.validationTextInputLayout_signup_email_email, email)
        next()
        waitForScreen<SignUpPasswordFragment>()
    }

    @Test
    fun logInWithEmailAndPassword() {
        val s = toPasswordScreen()
        s.type(R.id.validationTextInputLayout_signup_password_password, "letmein1")
        s.next()

        assertEquals(UserActivity::class.java.name, s.waitForStartedActivity().component!!.className)
        s.waitFor("the user to be set") { s.appSession.isLoggedIn() }
        assertEquals("1", s.appSession.userSession().userId)
        // The token the app keeps is one the server issued to user 1.
        val token = CyraTiaApplication.instance.networkingManager.token
        assertTrue(StubBackend.state().contains("\"$token\":1"))
    }

    @Test
    fun emptyEmailOrPasswordIsRequired() {
        val s = OnboardingScreens()
        s.waitForScreen<LoginFragment>()
        s.click(R.id.button_sign_up)
        s.waitForScreen<SignUpInvitationFinderFragment>()
        s.next()
        s.idle(300)
        assertEquals(string(R.string.required), s.fieldError(R.id.validationTextInputLayout_signup_email_email))
        assertTrue(s.top is SignUpInvitationFinderFragment)

        val p = toPasswordScreen()
        p.next()
        p.idle(300)
        assertEquals(string(R.string.required), p.fieldError(R.id.validationTextInputLayout_signup_password_password))
        assertFalse(p.appSession.isLoggedIn())
    }

    /** A refused password shows the code's message; its reset button has a reset mailed (job 8). */
    @Test
    fun wrongPasswordOffersAPasswordReset() {
        val s = toPasswordScreen()
        s.type(R.id.validationTextInputLayout_signup_password_password, "wrong-password")
        s.next()
        s.waitForText(string(R.string.signup_password_error_message))
        assertFalse(s.appSession.isLoggedIn())

        s.tap(string(R.string.signup_password_error_reset))
        s.waitForScreen<SignUpCheckEmailFragment>()
        s.waitForText(string(R.string.signup_email_sent_link_text_reset_password))
        assertTrue(mailbox("coach@example.org").contains("\"kind\":\"password_reset\""))
    }

    /** Job 8: instead of a password, a sign-in link is mailed, and the check-email screen shows. */
    @Test
    fun emailMeASignInLink() {
        val s = toPasswordScreen()
        s.click(R.id.cardView_signup_skip_password)
        s.waitForScreen<SignUpCheckEmailFragment>()
        assertTrue(mailbox("coach@example.org").contains("\"kind\":\"magic_link\""))
    }
}
