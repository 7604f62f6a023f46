/*
 * Drives the team schedule screen under Robolectric, against a stub backend seeded once for the
 * whole class. The seed is a coming Bears game, a scored past Wolves game, the Puffins opponent
 * and the North Rink location, all on team 10. Each test signs in onto the team and opens the
 * schedule tab through schedule(). It then either checks which games are listed, or fills the
 * create form and checks what the backend stored. Providers.start runs before every test and
 * SignIn.stopApp after it.
 */
package com.cyratia.cyratia.features.schedule

import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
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

@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    companion object {
        /**
         * Runs once before any test. Each POST is asserted to return 201, so a failed seed stops
         * the class here instead of showing up later as a missing row.
         */
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            AvailabilityTest.game("Bears", "2027-01-09T17:00:00Z")
            // a game played last month, with its score
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2026-11-07T15:00:00Z"},{"name":"opponent_name","value":"Wolves"},
                {"name":"points_for_team","value":2},{"name":"points_for_opponent","value":1}]}}"""))
            // Puffins and North Rink are the entries the game form's pickers must offer in
            // newGameWithItsOpponentAndLocationPicked.
            assertEquals(201, StubBackend.call("POST", "v3/opponents", """{"template":{"data":[{"name":"team_id","value":10},{"name":"name","value":"Puffins"}]}}"""))
            assertEquals(201, StubBackend.call("POST", "v3/locations", """{"template":{"data":[{"name":"team_id","value":10},{"name":"name","value":"North Rink"}]}}"""))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Returns the activity so that a test can later hand it the result of a form it launched.
     */
    private fun schedule(): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        return activity
    }

    /** The schedule lists the coming games; its filter shows the past ones. */
    @Test
    fun scheduleShowsUpcomingAndPastGames() {
        schedule()
        SignIn.waitFor("the coming game") { Screen.shows("Bears") }
        assertFalse(Screen.shows("Wolves"))
        // Taps the filter by its current label, Upcoming, then its Past choice.
        Screen.click("Upcoming")
        Screen.click("Past", last = true)
        // Requiring Wolves present and Bears absent proves the list was replaced by past games,
        // not merely extended.
        SignIn.waitFor("the past game") { Screen.shows("Wolves") && !Screen.shows("Bears") }
    }

    /** The schedule's add button creates an event; a missing name is refused first. */
    @Test
    fun addButtonCreatesAnEvent() {
        val home = schedule()
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_event))
        val form = SignIn.next() as ScheduleCreateEditActivity
        // loaded: the team's time zone filled in
        SignIn.waitFor("the form") { Screen.shows(R.id.validationTextInputLayout_schedule_name) && Screen.shows("Berlin") }
        // Lets pending work finish so the typed date is not lost to a later refresh of the form.
        Screen.settle()
        Screen.type(R.id.validationTextInputLayout_date, "Jan 23, 2027")
        // Saving goes through the toolbar's action_save item and is wrapped in a lambda because
        // the form is saved twice.
        val save = { Screen.menu(Screen.view(R.id.toolbar), R.id.action_save) }
        // This save has a date but no name, so it must be refused with the name field's error.
        save()
        assertEquals(Screen.string(R.string.schedule_error_event_name), Screen.error(R.id.validationTextInputLayout_schedule_name))
        Screen.type(R.id.validationTextInputLayout_schedule_name, "Team party")
        Screen.type(R.id.validationTextInputLayout_notes, "Bring snacks")
        save()
        // The save completes asynchronously, so the backend is polled. The next line's single then
        // fails if more than one Team party was stored.
        SignIn.waitFor("the event stored") { StubBackend.items("events").any { it.optString("name") == "Team party" } }
        val event = StubBackend.items("events").single { it.optString("name") == "Team party" }
        assertEquals("Bring snacks", event.getString("notes"))
        // Only the prefix is checked because the stored instant is shifted by the form's time
        // zone. For example, Jan 23 at midnight in Berlin is 2027-01-22T23:00Z, and both days
        // start with "2027-01-2". The message argument prints the actual value on failure.
        assertTrue(event.getString("start_date"), event.getString("start_date").startsWith("2027-01-2"))
        SignIn.waitFor("the form closed") { form.isFinishing }
        // the form's result goes back to the team home, whose schedule then shows the event
        shadowOf(home).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        SignIn.waitFor("the event in the schedule") { Screen.shows("Team party") }
    }

    /** A new game, its opponent, location and time zone picked from their lists, played away; with no date it is refused and nothing stored. */
    @Test
    fun newGameWithItsOpponentAndLocationPicked() {
        schedule()
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_game))
        SignIn.next() as ScheduleCreateEditActivity
        SignIn.waitFor("the form") { Screen.shows(R.id.validationTextInputLayout_opponent) && Screen.shows("Berlin") }
        Screen.settle()
        // Time TBD starts on, so no time shows: saved untouched, the game is TBD
        assertEquals("", Screen.view<TextInputLayout>(R.id.validationTextInputLayout_time).editText!!.text.toString())
        Screen.pick(R.id.validationTextInputLayout_opponent, "Puffins")
        Screen.pick(R.id.validationTextInputLayout_location, "North Rink")
        // Picking UTC replaces the team's Berlin zone, and the stored time_zone_iana_name must
        // match it.
        Screen.pick(R.id.validationTextInputLayout_schedule_timezone, "(GMT+00:00) UTC")
        // The away choice is stored as game_type "Away".
        Screen.tap(Screen.string(R.string.away))
        val save = { Screen.menu(Screen.view(R.id.toolbar), R.id.action_save) }
        // no date yet: the form refuses the game, says so and nothing is stored
        save()
        SignIn.waitFor("the refusal") { Screen.shows(Screen.string(R.string.event_create_error)) }
        assertFalse(StubBackend.items("events").any { it.optString("opponent_name") == "Puffins" })
        Screen.type(R.id.validationTextInputLayout_date, "Jan 30, 2027")
        save()
        SignIn.waitFor("the game stored") { StubBackend.items("events").any { it.optString("opponent_name") == "Puffins" } }
        val game = StubBackend.items("events").single { it.optString("opponent_name") == "Puffins" }
        // The three stored fields are compared as one list, so a failure shows all of them.
        // optString gives "" for a missing key, so an absent field fails the assertion instead of
        // throwing.
        assertEquals(listOf("North Rink", "Away", "UTC"), listOf("location_name", "game_type", "time_zone_iana_name").map { game.optString(it) })
    }
}
