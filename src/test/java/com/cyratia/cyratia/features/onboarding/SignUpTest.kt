package com.cyratia.cyratia.features.onboarding

import android.content.Intent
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
import com.cyratia.cyratia.testing.StubBackend
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 7 (invitations), 9 (create an account) and 10 (One redirect), from the onboarding host's email screen. */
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

        fun mailbox(email: String) = StubBackend.mailbox(email)
    }

    @Before
    fun start() = OnboardingScreens.startApp()

    @After
    fun remoteConfigDefaults() {
        OnboardingScreens.closeAll()
        remoteConfig()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun enterEmail(email: String) = OnboardingScreens().apply {
        waitForScreen<LoginFragment>()
        click(R.id.button_sign_up)
        waitForScreen<SignUpInvitationFinderFragment>()
        type(R.id.validationTextInputLayout_signup_email_email, email)
        next()
    }

    /** Job 9, coach: role, password, names and terms; the account is created and signed in, then the team wizard opens. */
    @Test
    fun createACoachAccount() {
        val s = enterEmail("new.coach@example.org")
        s.waitForScreen<SignUpSelectRoleFragment>()
        s.click(R.id.relativeLayout_signup_select_role_coach)
        s.waitForScreen<SignUpCreatePasswordFragment>()
        s.type(R.id.validationTextInputLayout_signup_new_password_password, "secret123")
        s.next()

        s.waitForScreen<SignUpCreateAccountFragment>()
        s.type(R.id.validationTextInputLayout_signup_account_first_name, "Nora")
        s.type(R.id.validationTextInputLayout_signup_account_last_name, "Newman")
        // Without the terms accepted the code's notice shows and nothing is sent.
        s.next()
        s.waitForText(string(R.string.signup_account_agree_terms_of_service_error_message))
        assertTrue(!StubBackend.state().contains("new.coach@example.org"))

        s.click(R.id.checkbox_signup_account_terms_of_service_wrapper)
        s.next()
        s.waitFor("the team wizard") { s.top is TeamWizardCreateTeamFragment }
        assertTrue(s.appSession.isLoggedIn())
        val state = StubBackend.state()
        assertTrue(state.contains("\"email\":\"new.coach@example.org\",\"first_name\":\"Nora\",\"last_name\":\"Newman\""))
    }

    /** A blank first name is refused with the code's message. */
    @Test
    fun namesAreRequired() {
        val s = enterEmail("blank.name@example.org")
        s.waitForScreen<SignUpSelectRoleFragment>()
        s.click(R.id.relativeLayout_signup_select_role_coach)
        s.waitForScreen<SignUpCreatePasswordFragment>()
        s.type(R.id.validationTextInputLayout_signup_new_password_password, "secret123")
        s.next()
        s.waitForScreen<SignUpCreateAccountFragment>()
        s.type(R.id.validationTextInputLayout_signup_account_first_name, "   ")
        s.type(R.id.validationTextInputLayout_signup_account_last_name, "Newman")
        s.click(R.id.checkbox_signup_account_terms_of_service_wrapper)
        s.next()
        s.idle(300)
        assertEquals(string(R.string.signup_error_firstname), s.fieldError(R.id.validationTextInputLayout_signup_account_first_name))
        assertTrue(!StubBackend.state().contains("blank.name@example.org"))
    }

    /** Job 9, parent: the non-coach screen has the user ask the team by email for an invitation. */
    @Test
    fun parentAsksForAnInvitation() {
        val s = enterEmail("parent@example.org")
        s.waitForScreen<SignUpSelectRoleFragment>()
        s.click(R.id.relativeLayout_signup_select_role_parent)
        s.waitForScreen<SignUpNonCoachFragment>()
        s.click(R.id.button_signup_non_coach_invite)
        val chooser = s.waitForStartedActivity()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(string(R.string.signup_invite_coach_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("parent@example.org"))
    }

    /** Job 7: an invited email finds its invitation; joining has it mailed again and the check-email screen shows. */
    @Test
    fun findAndAcceptAnInvitation() {
        val s = enterEmail("invited@example.org")
        s.waitForScreen<SignUpInvitationFragment>()
        s.click(R.id.button_signup_invitation_join)
        s.waitForScreen<SignUpCheckEmailFragment>()
        assertTrue(mailbox("invited@example.org").contains("\"kind\":\"invitation\",\"team_id\":\"10\""))
    }

    /** Job 10: with the One features on, a One user is sent to the One app. */
    @Test
    fun oneSubscriberIsRedirected() {
        remoteConfig(FirebaseRemoteConfigKey.TS_ONE_FEATURES_ENABLED.key to true)
        val s = enterEmail("one@example.org")
        s.waitForScreen<TSOneRedirectFragment>()
        s.waitForText(string(R.string.signup_tsone_redirect_informational))
        s.tap(string(R.string.signup_tsone_redirect_button))
        val link = s.waitForStartedActivity()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(TSOneRedirectFragment.TS_ONE_REDIRECT_APPSFLYER_LINK, link.dataString)

        // An email the server does not know goes on to the role choice.
        val n = enterEmail("unknown@example.org")
        n.waitForScreen<SignUpSelectRoleFragment>()
    }
}
