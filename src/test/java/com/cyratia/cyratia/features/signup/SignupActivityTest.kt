package com.cyratia.cyratia.features.signup

import android.view.View
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.features.signup.activities.SignupActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Logging in on the path the launcher opens signed out (StartupFragment.goToLogin): walkthrough, then the signup wizard's steps. */
@RunWith(RobolectricTestRunner::class)
class SignupActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() = SignIn.stopApp()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Fills the wizard step's [field] and taps Next, once the wizard has made that step current and shows Next. */
    private fun step(wizard: SignupActivity, field: Int, text: String) {
        SignIn.waitFor("the step with $field") {
            wizard.currentController?.view?.findViewById<View>(field) != null && Screen.shows(R.id.fontTextView_button_right_label)
        }
        Screen.type(field, text)
        Screen.click(R.id.fontTextView_button_right_label)
    }

    @Test
    fun signInFromTheWalkthrough() {
        assertTrue(SignIn.startApp() is WalkthroughActivity)
        Screen.click(R.id.button_log_in)
        val wizard = SignIn.next() as SignupActivity

        step(wizard, R.id.validationTextInputLayout_signup_email_email, "coach@example.org")
        SignIn.waitFor("the familiar dialog") { Screen.shows(string(R.string.signup_familiar_dialog_message)) }
        Screen.tap(string(R.string.signup_familiar_dialog_button))
        step(wizard, R.id.validationTextInputLayout_signup_familiar_password, "letmein1")

        // Signed in as the server's user 1 (set before the signed-in screens start), the app opens the team list.
        assertTrue(SignIn.next() is UserActivity)
        assertEquals("1", SignIn.session.userSession().userId)
        SignIn.waitFor("the team list") { Screen.shows("Tigers") }
    }
}
