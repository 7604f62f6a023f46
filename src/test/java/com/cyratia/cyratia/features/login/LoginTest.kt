/*
 * Drives the signed-out onboarding screens under Robolectric against a stub backend started once
 * for the class, with Providers.start before each test and SignIn.stopApp after. Each test builds
 * its path from toEmailScreen and toPasswordScreen, which chain: reaching the password screen
 * first reaches the email screen and submits an address there. Input goes through the email and
 * password fields and one shared next button. Results are checked on the activity started next, on
 * the session SignIn holds, and on the backend's recorded state and mailbox.
 */
package com.cyratia.cyratia.features.login

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment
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

/** Logging in with email and password, and the password screen's links, on the login screens of a signed-out start. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }

        /**
         * The text-input layout ids that the helpers type into and read validation errors from.
         */
        val EMAIL = R.id.validationTextInputLayout_signup_email_email
        val PASSWORD = R.id.validationTextInputLayout_signup_password_password
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The right-hand label button acts as next on both the email and password screens, so one
     * helper presses it on either.
     */
    private fun next() = Screen.click(R.id.fontTextView_button_right_label)

    /**
     * Each waitFor blocks until the named fragment is showing, so the click and the caller's
     * typing act on the intended screen. The activity is returned so callers can wait on later
     * fragments in it.
     */
    private fun toEmailScreen(): FragmentActivity = SignIn.startSignedOut().also {
        Screen.waitFor<LoginFragment>(it)
        Screen.click(R.id.button_log_in)
        Screen.waitFor<SignUpInvitationFinderFragment>(it)
    }

    private fun toPasswordScreen(): FragmentActivity = toEmailScreen().also {
        Screen.type(EMAIL, "coach@example.org")
        next()
        Screen.waitFor<SignUpPasswordFragment>(it)
    }

    /** The user is the server's user 1, and the token the app keeps is one the server issued to that user. */
    private fun assertSignedInAsUser1() {
        SignIn.waitFor("the user to be set") { SignIn.session.isLoggedIn() }
        assertEquals("1", SignIn.session.userSession().userId)
        val token = CyraTiaApplication.instance.networkingManager.token
        // The stub's state is read as text. The check looks for the token as a key mapped to user
        // 1; for a token abc, that is "abc":1.
        assertTrue(StubBackend.state().contains("\"$token\":1"))
    }

    @Test
    fun logInWithEmailAndPassword() {
        toPasswordScreen()
        Screen.type(PASSWORD, "letmein1")
        next()

        // nextStarted yields the intent of the activity launched after login rather than a running
        // activity, so the check reads the class name from its component.
        val user = SignIn.nextStarted()
        assertEquals(UserActivity::class.java.name, user.component!!.className)
        // The link the app was opened with is handed on to the signed-in screens.
        assertEquals(listOf("cyratia://team_list"), user.getStringArrayListExtra("deep_links"))
        assertSignedInAsUser1()
    }

    @Test
    fun emptyEmailOrPasswordIsRequired() {
        val onboarding = toEmailScreen()
        next()
        SignIn.waitFor("the email to be asked for") { Screen.error(EMAIL) == string(R.string.required) }
        // After the empty submit, the container still holds the email fragment, which shows that
        // the move to the password screen was blocked.
        assertTrue(onboarding.supportFragmentManager.findFragmentById(R.id.fragment_container) is SignUpInvitationFinderFragment)

        Screen.type(EMAIL, "coach@example.org")
        next()
        Screen.waitFor<SignUpPasswordFragment>(onboarding)
        next()
        SignIn.waitFor("the password to be asked for") { Screen.error(PASSWORD) == string(R.string.required) }
        assertFalse(SignIn.session.isLoggedIn())
    }

    /** A refused password shows the code's message; its reset button has a reset mailed. */
    @Test
    fun wrongPasswordOffersAPasswordReset() {
        val onboarding = toPasswordScreen()
        Screen.type(PASSWORD, "wrong-password")
        next()
        SignIn.waitFor("the refusal") { Screen.shows(string(R.string.signup_password_error_message)) }
        assertFalse(SignIn.session.isLoggedIn())

        Screen.tap(string(R.string.signup_password_error_reset))
        Screen.waitFor<SignUpCheckEmailFragment>(onboarding)
        SignIn.waitFor("the reset notice") { Screen.shows(string(R.string.signup_email_sent_link_text_reset_password)) }
        assertTrue(StubBackend.mailbox("coach@example.org").contains("\"kind\":\"password_reset\""))
    }

    /**
     * Instead of a password, a sign-in link is mailed; tapped in the mail, it opens the login
     * screens (ProcessMagicLinkFragment), which sign the user in.
     */
    @Test
    fun emailMeASignInLinkAndOpenIt() {
        val onboarding = toPasswordScreen()
        Screen.click(R.id.cardView_signup_skip_password)
        Screen.waitFor<SignUpCheckEmailFragment>(onboarding)
        val mails = JSONObject(StubBackend.mailbox("coach@example.org")).getJSONArray("mails")
        // The last mail in the list is taken as the one just sent, because the same address may
        // already hold earlier mails.
        val mail = mails.getJSONObject(mails.length() - 1)
        assertEquals("magic_link", mail.getString("kind"))

        // Opening the mailed link as a VIEW intent starts the app on the onboarding activity,
        // which then launches the signed-in screen that the next line checks.
        assertTrue(SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse(mail.getString("link")))) is OnboardingActivity)
        assertEquals(UserActivity::class.java.name, SignIn.nextStarted().component!!.className)
        assertSignedInAsUser1()
    }
}
