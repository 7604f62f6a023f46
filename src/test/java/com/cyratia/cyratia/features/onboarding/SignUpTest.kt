package com.cyratia.cyratia.features.onboarding

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.login.LoginFragment
import com.cyratia.cyratia.features.onboarding.fragments.redirect.TSOneRedirectFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCheckEmailFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreateAccountFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpCreatePasswordFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFinderFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpInvitationFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpNonCoachFragment
import com.cyratia.cyratia.features.onboarding.fragments.signup.SignUpSelectRoleFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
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

/** Invitations, creating an account and the One redirect, from the email screen of a signed-out start's login screens. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        /** The sample data plus a pending invitation and a user whose teams live in the One app. */
        @BeforeClass @JvmStatic
        fun server() {
            val data = File(StubBackend.sampleData).readText().replaceFirst("{", """{
              "contact_email_addresses": [{"id": 30, "team_id": 10, "email": "invited@example.org", "is_invited": true, "is_accepted": false}],
              "ts_one_teams": [{"id": 40, "user_id": 2, "name": "One Lions"}],""")
                .replaceFirst("\"users\": [", """"users": [{"id": 2, "email": "one@example.org", "password": "letmein1", "uuid": "u-2"},""")
            StubBackend.start(File.createTempFile("signup", ".json").apply { writeText(data); deleteOnExit() }.path)
        }
    }

    @Before
    fun start() = Providers.start()

    @After
    fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun next() = Screen.click(R.id.fontTextView_button_right_label)

    /** Sign up on the login screen, then [email] on the email screen. */
    private fun enterEmail(email: String): FragmentActivity = SignIn.startSignedOut().also {
        Screen.waitFor<LoginFragment>(it)
        Screen.click(R.id.button_sign_up)
        Screen.waitFor<SignUpInvitationFinderFragment>(it)
        Screen.type(R.id.validationTextInputLayout_signup_email_email, email)
        next()
    }

    private fun notStored(email: String) = !StubBackend.state().contains(email)

    /**
     * A coach signs up: role, password, names and terms; the account is created and signed in, then the team wizard opens.
     * A blank name and unaccepted terms are refused with the code's messages, and nothing is sent.
     */
    @Test
    fun createACoachAccount() {
        val s = enterEmail("new.coach@example.org")
        Screen.waitFor<SignUpSelectRoleFragment>(s)
        Screen.click(R.id.relativeLayout_signup_select_role_coach)
        Screen.waitFor<SignUpCreatePasswordFragment>(s)
        Screen.type(R.id.validationTextInputLayout_signup_new_password_password, "secret123")
        next()

        Screen.waitFor<SignUpCreateAccountFragment>(s)
        Screen.type(R.id.validationTextInputLayout_signup_account_first_name, "Nora")
        Screen.type(R.id.validationTextInputLayout_signup_account_last_name, "Newman")
        next()
        SignIn.waitFor("the terms notice") { Screen.shows(string(R.string.signup_account_agree_terms_of_service_error_message)) }
        Screen.type(R.id.validationTextInputLayout_signup_account_first_name, "   ")
        Screen.click(R.id.checkbox_signup_account_terms_of_service_wrapper)
        next()
        SignIn.waitFor("the name to be asked for") {
            Screen.error(R.id.validationTextInputLayout_signup_account_first_name) == string(R.string.signup_error_firstname)
        }
        assertTrue(notStored("new.coach@example.org"))

        Screen.type(R.id.validationTextInputLayout_signup_account_first_name, "Nora")
        next()
        Screen.waitFor<TeamWizardCreateTeamFragment>(s)
        assertTrue(SignIn.session.isLoggedIn())
        assertTrue(StubBackend.state().contains("\"email\":\"new.coach@example.org\",\"first_name\":\"Nora\",\"last_name\":\"Newman\""))
    }

    /** A parent signs up: the non-coach screen has the user ask the team by email for an invitation. */
    @Test
    fun parentAsksForAnInvitation() {
        val s = enterEmail("parent@example.org")
        Screen.waitFor<SignUpSelectRoleFragment>(s)
        Screen.click(R.id.relativeLayout_signup_select_role_parent)
        Screen.waitFor<SignUpNonCoachFragment>(s)
        Screen.click(R.id.button_signup_non_coach_invite)
        val chooser = SignIn.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(string(R.string.signup_invite_coach_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("parent@example.org"))
        assertFalse(SignIn.session.isLoggedIn())
    }

    /** An invited email finds its invitation; joining has it mailed again and the check-email screen shows. */
    @Test
    fun findAndAcceptAnInvitation() {
        val s = enterEmail("invited@example.org")
        Screen.waitFor<SignUpInvitationFragment>(s)
        Screen.click(R.id.button_signup_invitation_join)
        Screen.waitFor<SignUpCheckEmailFragment>(s)
        assertTrue(StubBackend.mailbox("invited@example.org").contains("\"kind\":\"invitation\",\"team_id\":\"10\""))
    }

    /** With the One features on, a One user is sent to the One app. */
    @Test
    fun oneSubscriberIsRedirected() {
        StubBackend.remoteConfig(FirebaseRemoteConfigKey.TS_ONE_FEATURES_ENABLED.key to true)
        val s = enterEmail("one@example.org")
        Screen.waitFor<TSOneRedirectFragment>(s)
        SignIn.waitFor("the One notice") { Screen.shows(string(R.string.signup_tsone_redirect_informational)) }
        Screen.tap(string(R.string.signup_tsone_redirect_button))
        val link = SignIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(TSOneRedirectFragment.TS_ONE_REDIRECT_APPSFLYER_LINK, link.dataString)
    }
}
