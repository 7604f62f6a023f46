/*
 * Drives the invoicing deposit-account flows against a stub backend seeded with
 * InvoicingTest.data. Each test enters invoicing from the team menu through
 * InvoicingTest.fromTeamMenu. It then peeks at Robolectric's queue of started activities and,
 * where it goes further, starts the queued intent through SignIn.start. Two remote config flags
 * pick the path. With onboarding on, the list is ListTabActivity, with a create button and an
 * identity banner. With onboarding off, the list is ListTabActivityNoStripeMigration, which opens
 * an in-app account form. Each test also checks the server's records (deposit_accounts,
 * stripe_identities, payments_accounts), not only the screen.
 */
package com.cyratia.cyratia.features.invoicing

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.view.CreateStripeAccountActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivity
import com.cyratia.cyratia.features.invoicing.view.ListTabActivityNoStripeMigration
import com.cyratia.cyratia.features.invoicing.view.StripeIdentityActivity
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity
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
import org.robolectric.Shadows.shadowOf

/** The team's deposit account for invoicing: the processor's onboarding link and the identity check. */
@RunWith(RobolectricTestRunner::class)
class DepositAccountTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(InvoicingTest.data) }
    }

    @Before fun start() {
        // The backend is started again with the same data before every test. The tests change
        // server records, such as a deleted account, a new session or a saved account, and later
        // tests read those collections with single().
        StubBackend.start(InvoicingTest.data)
        Providers.start()
        // Both flags are on by default. The two form tests turn onboarding off again before
        // opening invoicing.
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to true)
    }

    @After fun stop() {
        SignIn.stopApp()
        // remoteConfig is called with no pairs after each test, the counterpart of the flags set
        // in start() and in the form tests.
        StubBackend.remoteConfig()
    }

    /** A team without a deposit account: Create opens the processor's onboarding page for the account it opens. */
    @Test
    fun createsTheDepositAccountThroughTheOnboardingLink() {
        // Deleting deposit account 5 leaves the team without an account, which the list shows as
        // the pending title with a create button. The DELETE must answer 204.
        assertEquals(204, StubBackend.call("DELETE", "v3/deposit_accounts/5"))
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_invoicing) as ListTabActivity
        SignIn.waitFor("the pending account") { Screen.shows(Screen.string(R.string.stripe_setup_deposit_account_pending_title)) }
        Screen.tap("Create Deposit Account")
        SignIn.waitFor("the onboarding page") { shadowOf(list).peekNextStartedActivity() != null }
        val page = shadowOf(list).nextStartedActivity
        assertEquals(WebViewViewBindingActivity::class.java.name, page.component!!.className)
        // single() also asserts that exactly one deposit account exists after the tap, namely the
        // one the create call made. Its status must be information_required.
        val account = StubBackend.items("deposit_accounts").single()
        assertEquals("information_required", account.optString("status"))
        // The onboarding address is looked for only as a substring of the extras' text, so the
        // test does not depend on the extra's key. It must end with the new account's id.
        assertTrue(page.extras.toString().contains("/payments/onboarding/" + account.optString("id")))
    }

    /** With an approved account, the banner asks the owner to verify identity: Start opens a verification session. */
    @Test
    fun identityCheckOpensAVerificationSession() {
        // Here the seeded account is left in place, so the list shows the identity banner instead
        // of the pending state.
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_invoicing) as ListTabActivity
        val banner = Screen.string(R.string.invoicing_identity_activate_payouts)
        SignIn.waitFor("the identity banner") { Screen.shows(banner) }
        Screen.click(banner)
        SignIn.waitFor("the identity check") { shadowOf(list).peekNextStartedActivity() != null }
        val intent = shadowOf(list).nextStartedActivity
        SignIn.start(StripeIdentityActivity::class.java, intent)
        SignIn.waitFor("the start button") { Screen.shows(Screen.string(R.string.invoicing_identity_start_button)) }
        Screen.tap(Screen.string(R.string.invoicing_identity_start_button))
        // The wait ends once the server has recorded a session. single() then checks that exactly
        // one session was created, for team 10.
        SignIn.waitFor("the session") { StubBackend.items("stripe_identities").isNotEmpty() }
        val session = StubBackend.items("stripe_identities").single()
        assertEquals("10", session.optString("team_id"))
        assertTrue(session.optString("verification_session_id").startsWith("vs_"))
    }

    /**
     * The older list's settings button (a team with no payment provider yet) opens the account's form, built from the
     * processor's form fields: an empty city is refused with its message; once saved, the identity check follows.
     */
    @Test
    fun savesTheAccountFormThenAsksForIdentity() {
        // With onboarding off, invoicing opens the older list, hence the different cast below.
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to false)
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_invoicing) as ListTabActivityNoStripeMigration
        SignIn.waitFor("the members tab") { Screen.shows("Pat Player") }
        Screen.click("App bar account setting")
        SignIn.waitFor("the form") { shadowOf(list).peekNextStartedActivity() != null }
        val form = SignIn.start(CreateStripeAccountActivity::class.java, shadowOf(list).nextStartedActivity)
        // The form's labels show the processor's raw field names, such as individual.address.city.
        // The test waits on one of them to know the fields have loaded.
        SignIn.waitFor("the form's fields") { Screen.shows("individual.address.city") }
        // The first save is made with the city still empty, so that the city's error message
        // appears.
        Screen.click(Screen.string(R.string.global_save))
        SignIn.waitFor("the city's error") { Screen.shows(Screen.string(R.string.invoicing_error_invalid_city)) }

        // The city field is found by its view id name and filled in before the second save.
        Screen.type("invoicing_stripe_create_account_city", "Springfield")
        Screen.click(Screen.string(R.string.global_save))
        // A save the form accepts starts the identity check. The account stored on the server
        // holds each field under data.attributes, keyed by the field's name.
        SignIn.waitFor("the identity check") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(StripeIdentityActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        val account = StubBackend.items("payments_accounts").single()
        assertEquals("Springfield", account.getJSONObject("data").getJSONObject("attributes").getString("individual.address.city"))
    }

    /** The account form's city error, once the city is filled in and the form saved, no longer shows. */
    @Test
    fun aFixedFieldLosesItsErrorOnSave() {
        StubBackend.remoteConfig("use_stripe_identity" to true, "stripe_onboarding_enabled" to false)
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_invoicing) as ListTabActivityNoStripeMigration
        SignIn.waitFor("the members tab") { Screen.shows("Pat Player") }
        Screen.click("App bar account setting")
        SignIn.waitFor("the form") { shadowOf(list).peekNextStartedActivity() != null }
        val form = SignIn.start(CreateStripeAccountActivity::class.java, shadowOf(list).nextStartedActivity)
        SignIn.waitFor("the form's fields") { Screen.shows("individual.address.city") }
        Screen.click(Screen.string(R.string.global_save))
        SignIn.waitFor("the city's error") { Screen.shows(Screen.string(R.string.invoicing_error_invalid_city)) }

        Screen.type("invoicing_stripe_create_account_city", "Springfield")
        Screen.click(Screen.string(R.string.global_save))
        // The started identity activity is taken as the sign that the save went through. settle()
        // then lets the form update its views before the error check.
        SignIn.waitFor("the save") { shadowOf(form).peekNextStartedActivity() != null }
        Screen.settle()
        // The error is expected to be gone once the city is filled in and the form saved.
        assertTrue(!Screen.shows(Screen.string(R.string.invoicing_error_invalid_city)))
    }
}
