/*
 * Seeds the stub server once for the class with a US team that may show its store, plus a store,
 * an insurer, a recruiting partner and a fundraising campaign. Before each test it turns on the
 * remote-config flags for the store and fundraising rows, and clears them after. Each test signs
 * in, opens the team menu through teamMenu, clicks a partner row and checks the intent it fires.
 * The store opens in the browser; the other rows open an activity, which loaded starts from that
 * intent to read the address its WebView loaded.
 */
package com.cyratia.cyratia.features.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.overflow.RegistrationInsuranceViewBindingActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The team menu's partner rows (fundraising, recruiting, registration insurance, team store) open
 * their pages with the addresses the app builds, partner sign-in codes from the server's oauth/partners/code.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerPagesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // a US team that may show its store, with a store, an insurer, a recruiting partner and a fundraiser not yet set up
            assertEquals(200, StubBackend.call("PUT", "v3/teams/10?location_country=United%20States"))
            assertEquals(200, StubBackend.call("PUT", "v3/teams_preferences/10?can_display_store=true"))
            // Each seeding call must answer 201. A failure in this @BeforeClass step fails every
            // test in the class before any of them runs.
            assertEquals(201, StubBackend.call("POST", "v3/team_stores", """{"team_id":10,"storeURL":"http://127.0.0.1/store/tigers?code=CLIENT_AUTH_CODE",
                "baseURL":"http://127.0.0.1/store","storeType":"team","hasBeenClaimed":true,"hasConsented":true,"requiresAuth":true}"""))
            assertEquals(201, StubBackend.call("POST", "v3/registration_insurances", """{"team_id":10,"url":"http://127.0.0.1/insure/tigers","provider":"Athletiguard"}"""))
            assertEquals(201, StubBackend.call("POST", "v3/partners_preferences", """{"team_id":10,"user_id":1,"partner_name":"Reigning Champs",
                "partner_id":"8","can_display_partner":true,"reigning_champs_mobile_url":"http://127.0.0.1/recruit/casey"}"""))
            assertEquals(201, StubBackend.call("POST", "v3/fundraising_campaigns", """{"type":"fundraising_campaign","team_id":10,
                "fundraising_campaign_type":"accelerist","partner_campaign_id":"c1","is_active":true,"badge_copy":"New",
                "partner_campaign_url":"http://127.0.0.1/raise/c1?code=CLIENT_AUTH_CODE&verifier=CLIENT_AUTH_VERIFIER"}"""))
        }
    }

    @Before fun start() {
        Providers.start()
        // The flags are set again before every test, because stop() clears them with an empty
        // remoteConfig call after each one.
        StubBackend.remoteConfig("squadlocker_enabled" to true, "squadlocker_partner_code" to "store-app",
            "accelerist_enabled" to true, "accelerist_partner_code" to "raise-app")
    }

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun teamMenu() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        // The wait on the locations row shows the menu is open before any row is clicked.
        SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_locations)) }
    }

    private fun loaded(intent: Intent): String {
        // Builds and starts the activity named by the intent's component, with that intent. An
        // intent with no component throws at the !! here.
        val page = SignIn.start(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent)
        val web = page.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl stays null until the WebView first loads an address, so the wait ends at
        // the first page requested.
        SignIn.waitFor("the page") { shadowOf(web).lastLoadedUrl != null }
        return shadowOf(web).lastLoadedUrl
    }

    /** The store row opens the team's store in the browser, signed in with a partner code. */
    @Test
    fun storeRowOpensTheTeamStoreInTheBrowser() {
        teamMenu()
        // The store row gets a wait of its own, since teamMenu only waits for the locations row.
        SignIn.waitFor("the store row") { Screen.shows(Screen.string(R.string.overflow_menu_feature_squadlocker)) }
        Screen.click(Screen.string(R.string.overflow_menu_feature_squadlocker))
        val browser = SignIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val url = browser.data!!
        assertEquals("/store/tigers", url.path)
        // Passes only if the code value in the seeded storeURL is nowhere in the address opened.
        assertFalse(url.toString().contains("CLIENT_AUTH_CODE"))
    }

    /** Fundraising, recruiting and registration insurance open in the app's web view. */
    @Test
    fun partnerRowsOpenTheirPages() {
        teamMenu()
        Screen.click(Screen.string(R.string.overflow_menu_feature_accelerist))
        val raise = loaded(SignIn.nextStarted())
        // Passing the address as the message shows what loaded if the check fails. Both the seeded
        // code and verifier values must be gone from it.
        assertTrue(raise, raise.startsWith("http://127.0.0.1/raise/c1?code=") && !raise.contains("CLIENT_AUTH"))
        // Each row is opened from a fresh app start: stopApp ends the previous run before teamMenu
        // signs in again.
        SignIn.stopApp()
        teamMenu()
        Screen.click(Screen.string(R.string.overflow_menu_feature_recruiting))
        assertEquals("http://127.0.0.1/recruit/casey", loaded(SignIn.nextStarted()))
        SignIn.stopApp()
        teamMenu()
        Screen.click(Screen.string(R.string.overflow_menu_feature_registration_insurance))
        val insurance = SignIn.nextStarted()
        // Checks the intent names RegistrationInsuranceViewBindingActivity before its page is
        // read.
        assertEquals(RegistrationInsuranceViewBindingActivity::class.java.name, insurance.component!!.className)
        assertEquals("http://127.0.0.1/insure/tigers", loaded(insurance))
    }
}
