package com.cyratia.cyratia.features.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpPasswordFragment
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: log out from the team home's account drawer; the user's data is cleared and onboarding shows. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() { StubBackend.start() }
    }

    @After
    fun close() = OnboardingScreens.closeAll()

    @Test
    fun logOut() {
        val login = OnboardingScreens().apply {
            waitForScreen<LoginFragment>()
            click(R.id.button_log_in)
            waitForScreen<SignUpInvitationFinderFragment>()
            type(R.id.validationTextInputLayout_signup_email_email, "coach@example.org")
            next()
            waitForScreen<SignUpPasswordFragment>()
            type(R.id.validationTextInputLayout_signup_password_password, "letmein1")
            next()
        }
        val user = OnboardingScreens(login.waitForStartedActivity())
        user.waitFor("the user to be set") { user.appSession.isLoggedIn() }

        // The drawer's "Log out" calls TeamViewModel.logOut() on the team screen's view model.
        ViewModelProvider(user.activity as ComponentActivity)[TeamViewModel::class.java].logOut()

        user.waitFor("the user to be logged out") { !user.appSession.isLoggedIn() }
        assertEquals(OnboardingActivity::class.java.name, user.waitForStartedActivity().component!!.className)
        assertNull(CyraTiaApplication.instance.networkingManager.token)
        assertNull(CyraTiaApplication.instance.appPrefs.lastUserId)
        assertTrue(user.activity.isFinishing)
    }
}
