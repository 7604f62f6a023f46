package com.cyratia.cyratia.features.schedule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportFragment
import com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditDialogFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.github.clans.fab.FloatingActionMenu
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScheduleResultsTest {
    companion object {
        /** Sets whether the sample team keeps its results as points (its preference; the sample data says no). */
        fun tracksPoints(on: Boolean) = assertEquals(200, StubBackend.call("PUT", "v3/teams_preferences/10",
            """{"template":{"data":[{"name":"tracks_points","value":$on}]}}"""))

        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            tracksPoints(true)
        }

        @JvmStatic @AfterClass fun restore() = tracksPoints(false)
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Opens the details of the past game against [opponent] from the schedule's past games. */
    private fun openPastGame(opponent: String): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        Screen.click("Upcoming")
        Screen.click("Past", last = true)
        Screen.click(opponent)
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the details loaded") { !activity.findViewById<View>(R.id.event_detail_loading).isShown }
        return activity
    }

    /** Opens the results dialog of the past game against [opponent] from its details' menu. */
    private fun openResults(opponent: String): AlertDialog {
        val activity = openPastGame(opponent)
        val menu = activity.findViewById<FloatingActionMenu>(R.id.event_detail_tab_fab_menu)
        SignIn.waitFor("the menu button") { menu.isShown }
        Screen.openMenu(menu)
        SignIn.waitFor("the results item") { Screen.shows(R.id.fab_menu_item_game_results) }
        Screen.click(R.id.fab_menu_item_game_results)
        return SignIn.run {
            var found: ScheduleResultsEditDialogFragment? = null
            waitFor("the score dialog") {
                found = activity.supportFragmentManager.fragments.filterIsInstance<ScheduleResultsEditDialogFragment>().firstOrNull()
                found?.dialog?.isShowing == true
            }
            found!!.dialog as AlertDialog
        }
    }

    /** Types each field's text, again if a late load of the game sets the fields anew, as a user who sees them emptied does. */
    private fun type(vararg fields: Pair<Int, String>) = SignIn.waitFor("the text typed") {
        fields.all { (id, text) ->
            Screen.view<EditText>(id).text.toString() == text || false.also { Screen.enter(Screen.view(id), text); Screen.settle() }
        }
    }

    /** The coach enters a past game's final score from its details' menu; the score is stored and shown. */
    @Test
    fun enterTheFinalScoreFromTheDetails() {
        val event = AvailabilityTest.game("Ravens", "2026-12-05T15:00:00Z")
        val dialog = openResults("Ravens")
        // loaded: both teams named beside their fields
        SignIn.waitFor("the teams") { Screen.shows(R.id.editText_our_team_score) && Screen.shows("Ravens") && Screen.shows("Tigers") }
        type(R.id.editText_our_team_score to "3", R.id.editText_opponent_score to "1")
        Screen.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        SignIn.waitFor("the score stored") { StubBackend.items("events").single { it.optString("id") == event }.optString("points_for_team") == "3" }
        assertEquals("1", StubBackend.items("events").single { it.optString("id") == event }.optString("points_for_opponent"))
        SignIn.waitFor("the dialog closed") { !dialog.isShowing }
        assertEquals("W 3-1", StubBackend.items("events").single { it.optString("id") == event }.optString("formatted_results"))
        SignIn.waitFor("the score shown") { Screen.shows(Screen.string(R.string.event_detail_tab_pgr_header_with_score, "W 3-1")) }
    }

    /** A final score entered without a shootout sends no shootout score: the game keeps none. */
    @Test
    fun aScoreWithoutAShootoutStoresNoShootoutScore() {
        val event = AvailabilityTest.game("Owls", "2026-12-12T15:00:00Z")
        val dialog = openResults("Owls")
        SignIn.waitFor("the teams") { Screen.shows(R.id.editText_our_team_score) && Screen.shows("Owls") && Screen.shows("Tigers") }
        type(R.id.editText_our_team_score to "2", R.id.editText_opponent_score to "0")
        Screen.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        SignIn.waitFor("the score stored") { StubBackend.items("events").single { it.optString("id") == event }.optString("points_for_team") == "2" }
        val game = StubBackend.items("events").single { it.optString("id") == event }
        assertFalse(game.toString(), game.has("shootout_points_for_team") || game.has("shootout_points_for_opponent"))
    }

    /** Where the team keeps no points, the coach's free-text result for a past game is stored. */
    @Test
    fun enterAFreeTextResult() {
        tracksPoints(false)
        try {
            val event = AvailabilityTest.game("Hawks", "2026-12-07T15:00:00Z")
            val dialog = openResults("Hawks")
            // loaded: the text field alone, without the score fields
            SignIn.waitFor("the results field") { Screen.shows(R.id.editText_generic_results) && !Screen.shows(R.id.editText_our_team_score) }
            type(R.id.editText_generic_results to "2nd of 8")
            Screen.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            SignIn.waitFor("the result stored") { StubBackend.items("events").single { it.optString("id") == event }.optString("results") == "2nd of 8" }
        } finally {
            tracksPoints(true)
        }
    }

    /** A scored game's result opens, at the coach's choice, its post-game report with the final score. */
    @Test
    fun resultOpensThePostGameReport() {
        val event = AvailabilityTest.game("Foxes", "2026-12-06T15:00:00Z")
        assertEquals(200, StubBackend.call("PUT", "v3/events/$event", """{"template":{"data":[
            {"name":"points_for_team","value":2},{"name":"points_for_opponent","value":2}]}}"""))
        val activity = openPastGame("Foxes")
        SignIn.waitFor("the result") { Screen.shows("2-2") }
        Screen.settle()
        Screen.click(R.id.event_detail_results_clickable_text_layout)
        Screen.settle()
        // the coach may edit the result: a choice between that and the report
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val pgr = (0 until choices.adapter.count).single { choices.adapter.getItem(it) == Screen.string(R.string.event_detail_tab_dialog_pgr_choice) }
        choices.performItemClick(Screen.reach(choices.getChildAt(pgr - choices.firstVisiblePosition)), pgr, pgr.toLong())
        val report = Screen.waitFor<PostGameReportFragment>(activity)
        SignIn.waitFor("the report's final score") {
            report.requireView().allViews.filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
                .toList().containsAll(listOf("Tigers", "2", "Foxes"))
        }
    }
}
