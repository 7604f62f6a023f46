package com.cyratia.cyratia.features.signup

import android.content.Intent
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.signup.activities.SignupActivity
import com.cyratia.cyratia.features.startup.LauncherActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6 on the older path that StartupFragment.goToLogin opens: walkthrough, then the signup wizard's steps. */
@RunWith(RobolectricTestRunner::class)
class SignupActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @Before
    fun start() = OnboardingScreens.startApp()

    @After
    fun close() = OnboardingScreens.closeAll()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun signInFromTheWalkthrough() {
        // From the launcher: signed out, the start opens the walkthrough (StartupFragment.goToLogin).
        val launcher = OnboardingScreens(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
        )
        val startUp = OnboardingScreens(launcher.waitForStartedActivity())
        val walkthrough = OnboardingScreens(startUp.waitForStartedActivity())
        assertEquals(WalkthroughActivity::class.java.name, walkthrough.activity.javaClass.name)
        walkthrough.click(R.id.button_log_in)
        val started = walkthrough.waitForStartedActivity()
        assertEquals(SignupActivity::class.java.name, started.component!!.className)

        val s = OnboardingScreens(started)
        s.waitFor("the email step") { s.activity.findViewById<android.view.View>(R.id.validationTextInputLayout_signup_email_email) != null }
        s.type(R.id.validationTextInputLayout_signup_email_email, "coach@example.org")
        s.next()
        s.waitForText(string(R.string.signup_familiar_dialog_message))
        s.tap(string(R.string.signup_familiar_dialog_button))
        // The wizard hands its footer to the new step once the change animation is over.
        s.idle(1000)
        s.type(R.id.validationTextInputLayout_signup_familiar_password, "letmein1")
        s.next()

        assertEquals(UserActivity::class.java.name, s.waitForStartedActivity().component!!.className)
        s.waitFor("the user to be set") { s.appSession.isLoggedIn() }
    }
}
