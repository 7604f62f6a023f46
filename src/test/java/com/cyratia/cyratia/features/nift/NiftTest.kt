/*
 * Checks the gift-partner offer on a game's detail screen, using Robolectric and the stub backend.
 * A class-wide setup creates one game that tracks availability, plus a partner preference whose id
 * matches the one set in remote config before each case. Answering availability brings up the
 * offer sheet. Claiming it must open a web page built from the configured URL and the user's
 * details; declining must store a "false" answer. Both cases share one backend, so each case puts
 * back the preference and answer state that the other case expects.
 */
package com.cyratia.cyratia.features.nift

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Answering a game's availability offers the gift partner's sheet, whose answer the server keeps. */
@RunWith(RobolectricTestRunner::class)
class NiftTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // The event belongs to team 10 and tracks availability, so its detail screen shows the
            // going and not-going buttons.
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2027-01-09T17:00:00Z"},
                {"name":"opponent_name","value":"Bears"},{"name":"tracks_availability","value":true}]}}"""))
            // The preference id "77" must equal nift_partner_preference_id set in start(), or the
            // offer does not match this preference.
            assertEquals(201, StubBackend.call("POST", "v3/partners_preferences", """{"team_id":10,"user_id":1,"partner_name":"nift",
                "partner_preference_id":"77","can_display_partner":true}"""))
        }
    }

    @Before fun start() {
        Providers.start()
        // Set before every case, because stop() clears the remote config after each one.
        StubBackend.remoteConfig("nift_enabled" to 1L, "nift_url" to "http://127.0.0.1/gift", "nift_partner_preference_id" to "77")
    }

    @After fun stop() {
        SignIn.stopApp()
        // Called with no pairs, so no value set here carries into a later class.
        StubBackend.remoteConfig()
    }

    /** "going" to the game shows the gift sheet; claiming opens the gift page for the user and records the answer. */
    @Test
    fun goingToAGameOffersTheGiftWhichOpensItsPage() {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the availability buttons") { Screen.shows(R.id.button_availability_going) }
        Screen.click(R.id.button_availability_going)
        SignIn.waitFor("the gift sheet") { Screen.shows(Screen.string(R.string.nift_event_details_positive_action)) }
        Screen.tap(Screen.string(R.string.nift_event_details_positive_action))

        // The tap on the sheet starts a new activity, and this intent is that start.
        val page = SignIn.nextStarted()
        assertEquals(WebViewViewBindingActivity::class.java.name, page.component!!.className)
        // The page URL keeps the configured path, and adds the user's first name and email as
        // query parameters.
        val url = Uri.parse(page.getStringExtra("url"))
        assertEquals("/gift", url.path)
        assertEquals("Casey", url.getQueryParameter("first_name"))
        assertEquals("coach@example.org", url.getQueryParameter("email"))
        // The answer is saved asynchronously after the page opens, so the test polls until it
        // appears.
        SignIn.waitFor("the answer kept") { StubBackend.items("partners_user_preferences").isNotEmpty() }
        assertEquals("77", StubBackend.items("partners_user_preferences").single().getString("partner_preference_id"))
        // A claim also turns off can_display_partner on the team's preference; the other case sets
        // it back to true before it runs.
        assertFalse(StubBackend.items("partners_preferences").single().getBoolean("can_display_partner"))
    }

    /** "No thanks" on the sheet (here after "not going") keeps the user's answer as a decline. */
    @Test
    fun noThanksOnTheGiftSheetKeepsTheDecline() {
        // There is a single preference because setup created exactly one.
        val preference = StubBackend.items("partners_preferences").single().getInt("id")
        assertEquals(200, StubBackend.call("PUT", "v3/partners_preferences/$preference?can_display_partner=true"))
        // Counting before the tap lets the wait below detect the new answer, even if earlier
        // answers exist.
        val answers = StubBackend.items("partners_user_preferences").size
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the availability buttons") { Screen.shows(R.id.button_availability_no) }
        Screen.click(R.id.button_availability_no)
        SignIn.waitFor("the gift sheet") { Screen.shows(Screen.string(R.string.nift_event_details_negative_action)) }
        Screen.tap(Screen.string(R.string.nift_event_details_negative_action))

        SignIn.waitFor("the answer kept") { StubBackend.items("partners_user_preferences").size > answers }
        val answer = StubBackend.items("partners_user_preferences").last()
        // Compares the answer as text, so the stored value passes whether it is a string or a
        // boolean false.
        assertEquals("false", answer.get("option_value").toString())
        // The offer shows again and this answer goes, as the other case of this class starts.
        assertEquals(204, StubBackend.call("DELETE", "v3/partners_user_preferences/" + answer.getInt("id")))
        assertEquals(200, StubBackend.call("PUT", "v3/partners_preferences/$preference?can_display_partner=true"))
    }
}
