/*
 * Drives the signed-in start through the team list with Robolectric, against a stub server started
 * once for the class from the team-list data file. Before any test runs, the server is also given
 * an availability preference for team 10 and a Scrimmage event that tracks availability. Most
 * tests sign in and open the list through startOnTeamList, click rows, and then check the list's
 * texts, the top fragment, the session's selected team and role, or the items the server has
 * stored. One test calls TeamListLogic directly with Team objects built from Item data. The
 * server's state carries over from test to test, so the hiding test shows Tigers again before it
 * ends.
 */
package com.cyratia.cyratia.features.teamlist

import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleFragment
import com.cyratia.cyratia.features.team.fragment.TeamFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The team list a signed-in start lands on (teamlist-data.json: Casey owns Tigers, has two
 * roles on Lions and is commissioner of North League), and where its rows lead.
 */
@RunWith(RobolectricTestRunner::class)
class TeamListTest {
    /**
     * data tries two relative folders in order and keeps the first where the JSON file exists.
     * This lets the path resolve from either working directory. If neither exists, first throws
     * and the class fails to load.
     */
    companion object {
        /** The stub server's data for the team list and account tests. */
        val data: String = listOf("../../src/test/resources", "src/test/resources")
            .map { java.io.File(it, "com/cyratia/cyratia/features/teamlist/teamlist-data.json") }.first { it.exists() }.path

        @BeforeClass @JvmStatic fun server() {
            StubBackend.start(data)
            // Tigers track availability, and Casey has an unanswered one on their Scrimmage
            assertEquals(200, StubBackend.call("PUT", "v3/teams_preferences/10", """{"template":{"data":[{"name":"availabilities_show_tab","value":true}]}}"""))
            // The PUT must answer 200 and the POST 201 (created). A failed assertion here stops
            // the class before any test runs.
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},{"name":"name","value":"Scrimmage"},
                {"name":"start_date","value":"2030-05-11T16:00:00Z"},{"name":"tracks_availability","value":true}]}}"""))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Returns only once Tigers shows and no text is exactly "Loading". Here `in` compares whole
     * strings in the list.
     */
    private fun startOnTeamList(): FragmentActivity {
        SignIn.signIn()
        val activity = SignIn.startApp() as FragmentActivity
        SignIn.waitFor("the team list") { Screen.shows("Tigers") && "Loading" !in Screen.texts() }
        return activity
    }

    /**
     * The last fragment the manager holds is taken as the screen on top. Tests check its type to
     * see where a click led.
     */
    private fun FragmentActivity.top() = supportFragmentManager.fragments.last()

    /**
     * Removes spaces from the server state, then looks for team 10's object with
     * is_hidden_on_dashboard true before its next closing brace. For example,
     * {"id":10,"name":"Tigers","is_hidden_on_dashboard":true} matches. A false flag, or one placed
     * after a "}", does not match.
     */
    private fun tigersHidden() = Regex("\"id\":10,[^}]*\"is_hidden_on_dashboard\":true").containsMatchIn(StubBackend.state().replace(" ", ""))

    @Test
    fun signedInStartShowsTeamsLeaguesInvoicesAndBadges() {
        startOnTeamList()
        val texts = Screen.texts()
        // Each expected text must equal a whole shown string, including the invoice amount and the
        // badge count.
        listOf("Tigers", "Lions", "North League", "$25.00", "3").forEach { assertTrue("$it in $texts", it in texts) }
        // its headers and rows read as words, not as their resource names spelled out
        listOf("Account", "Teams", "Leagues", "Upcoming schedule").forEach { assertTrue("$it in $texts", it in texts) }
    }

    @Test
    fun hidingATeamAndShowingItAgainGoesToTheServer() {
        startOnTeamList()
        // A long press opens the action mode. The tap that follows selects Tigers in it.
        Screen.click("Tigers", long = true)
        SignIn.waitFor("action mode") { Screen.shows(Screen.string(R.string.team_list_hide_teams)) }
        Screen.click("Tigers")
        SignIn.waitFor("Tigers selected") { Screen.shows(Screen.string(R.string.team_list_hide_1_team)) }
        Screen.click("Save")
        SignIn.waitFor("Tigers hidden on the server and gone from the list") { tigersHidden() && !Screen.shows("Tigers") }

        // In the reopened action mode, the hidden Tigers already counts as selected. Tapping it
        // deselects Tigers, so Save shows it again and leaves the server as the other tests
        // expect.
        Screen.click("Lions", long = true)
        SignIn.waitFor("action mode with the hidden team selected") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.team_list_hide_1_team)) }
        Screen.click("Tigers")
        Screen.click("Save")
        SignIn.waitFor("Tigers shown again") { !tigersHidden() && Screen.shows("Tigers") }
    }

    @Test
    fun changedTeamsAreTheOnesWhoseSelectionDiffersFromTheirHiddenFlag() {
        val team = { id: String, hidden: Boolean ->
            Team.fromItem(Item(data = listOf(Data("id", id), Data("is_hidden_on_dashboard", hidden))))
        }
        val teams = listOf(team("1", false), team("2", true), team("3", false))
        // The result joins the ids whose selection differs from their hidden flag. With ["3"],
        // team 2 is hidden but unselected and team 3 is shown but selected, giving "2,3". With
        // ["2"], every team already matches, giving "".
        assertEquals("2,3", TeamListLogic().calculateChangedTeams(listOf("3"), teams))
        assertEquals("", TeamListLogic().calculateChangedTeams(listOf("2"), teams))
    }

    @Test
    fun aLeagueOpensItsDivisionsAndTeams() {
        val activity = startOnTeamList()
        Screen.click("North League")
        SignIn.waitFor("the league's division and team") { Screen.shows("Under 12") && Screen.shows("Bears") }
        // Opening the league sets the view model's division to 40.
        assertEquals("40", (activity.top() as TeamListFragment).viewModel.divisionId)
        // Once the league's loads have settled its team still shows, and a tap on it opens the team.
        Screen.settle(3000)
        // Bears can match more than one view, so the last match is clicked.
        Screen.click("Bears", last = true)
        SignIn.waitFor("the division's team home") { activity.top() is TeamFragment && SignIn.session.userSession().teamSession().teamId == "12" }
    }

    @Test
    fun aTeamWithOneRoleOpensTeamHomeWithTeamAndRoleSet() {
        val activity = startOnTeamList()
        Screen.click("Tigers")
        SignIn.waitFor("team home") { activity.top() is TeamFragment && SignIn.session.hasSelectedTeam() }
        val team = SignIn.session.userSession().teamSession()
        // With one role on Tigers, the click selects team 10, role 30 and member 20 without
        // asking.
        assertEquals(listOf("10", "30", "20"), listOf(team.teamId, team.roleId, team.roleMemberId))
    }

    @Test
    fun aTeamWithSeveralRolesAsksWhichRole() {
        val activity = startOnTeamList()
        Screen.click("Lions")
        SignIn.waitFor("the role dialog") { Screen.shows("Kid Coach") }
        // While the role dialog is open, no team is selected yet.
        assertFalse(SignIn.session.hasSelectedTeam())
        Screen.click("Kid Coach")
        SignIn.waitFor("team home") { activity.top() is TeamFragment && SignIn.session.hasSelectedTeam() }
        val team = SignIn.session.userSession().teamSession()
        // Picking Kid Coach sets Lions' ids: team 11, role 32 and member 22.
        assertEquals(listOf("11", "32", "22"), listOf(team.teamId, team.roleId, team.roleMemberId))
    }

    @Test
    fun theUpcomingScheduleRowShowsEventsOfAllTeams() {
        val activity = startOnTeamList()
        Screen.click(Screen.string(R.string.team_list_upcoming_schedule_title))
        SignIn.waitFor("the upcoming schedule") { activity.top() is UpcomingScheduleFragment && Screen.shows("Practice") }
        // Read again once its loads and the team list's have settled (the clock and real time move 3 s): the rows still show.
        Screen.settle(3000)
        // no row shows its quick answers (Going / Maybe / No) before its availability is tapped
        assertTrue(Screen.texts().toString(), Screen.shows("Practice") && !Screen.shows("No upcoming events") && !Screen.shows(Screen.string(R.string.going)))
        // the Scrimmage's availability icon opens its quick answers; "Going" is stored and the row, closed, shows it
        Screen.click(R.id.button_availability)
        // The row's quick answers show once the availability icon is clicked. Settling before the
        // tap lets them finish appearing.
        SignIn.waitFor("the quick answers") { Screen.shows(R.id.button_availability_going) }
        Screen.settle()
        Screen.tap(Screen.string(R.string.going))
        // Member 20 is the coach's Tigers member, and status_code "1" is what Going stores. Here
        // single expects exactly one availability from that member.
        SignIn.waitFor("the answer stored") { StubBackend.items("availabilities").single { it.optString("member_id") == "20" }.optString("status_code") == "1" }
        // Once the row closes, its icon must be drawn from the going resource.
        SignIn.waitFor("the answer shown") {
            !Screen.shows(R.id.button_availability_going) && Screen.shows(R.id.button_availability) &&
                shadowOf(Screen.view<ImageButton>(R.id.button_availability).drawable).createdFromResId == R.drawable.icon_availability_going
        }
    }
}
