package com.cyratia.cyratia.features.statistics

import android.app.Activity
import android.widget.TextView
import androidx.core.view.allViews
import com.cyratia.cyratia.R
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.features.members.view.MemberDetailActivity
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.statistics.view.GameStatsActivity
import com.cyratia.cyratia.features.statistics.view.StatsInfoActivity
import com.cyratia.cyratia.features.statistics.view.StatsTabActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.Screen.string
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.time.Duration
import java.time.Instant
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // the Tigers' plan has statistics; one group with a top statistic, Pat's season and a game's team total (the games
            // table lists the team's games played)
            StubBackend.call("PUT", "v3/plans/1?has_statistics=true")
            post("statistic_groups", "team_id" to 10, "name" to "Offense", "position" to 1)
            post("statistics", "team_id" to 10, "name" to "Goals", "acronym" to "G", "is_top_statistic" to true, "position" to 1,
                "statistic_group_id" to last("statistic_groups"), "precision" to 0)
            val goals = last("statistics")
            post("member_statistics", "team_id" to 10, "member_id" to 21, "statistic_id" to goals, "total" to 5, "average" to 1.7,
                "count_games_played" to 3, "total_ranking_for_query" to 1, "average_ranking_for_query" to 1)
            post("opponents", "team_id" to 10, "name" to "Lions")
            post("events", "team_id" to 10, "is_game" to true, "opponent_id" to last("opponents"), "start_date" to Instant.now().minus(Duration.ofDays(7)).toString())
            post("event_statistics", "team_id" to 10, "event_id" to last("events"), "statistic_id" to goals, "total" to 5)
        }

        private fun post(type: String, vararg fields: Pair<String, Any>) = StubBackend.call("POST", "v3/$type",
            JSONObject().put("template", JSONObject().put("data", JSONArray(fields.map { JSONObject().put("name", it.first).put("value", it.second) }))).toString())

        private fun last(type: String) = StubBackend.items(type).last().getString("id")
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** From the program's start, the team home's menu, then its statistics row: the statistics screen. */
    private fun statistics(): Activity {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(string(R.string.messages_action_team_menu)) }
        Screen.click(string(R.string.messages_action_team_menu))
        SignIn.waitFor("the team menu") { Screen.shows(string(R.string.statistics_title)) }
        Screen.click(string(R.string.statistics_title))
        return SignIn.next().also { assertTrue(it.javaClass.name, it is StatsTabActivity) }
    }

    /** The player's statistics by game, opened over the screen below: titled with Pat's name, listing the team's game. */
    private fun patsGames() {
        val player = SignIn.over()
        assertTrue(player.javaClass.name, player is GameStatsActivity)
        SignIn.waitFor("Pat's games") {
            player.findViewById<Toolbar>(R.id.toolbar).title?.toString()?.trim() == "Pat Player" &&
                player.window.decorView.allViews.any { it is TextView && it.isShown && it.text.toString() == "vs. Lions" }
        }
    }

    /** The leaders and players tabs show the team's statistics from the server, beside the games' table; the info screen explains them. */
    @Test
    fun leadersPlayersAndGames() {
        val stats = statistics()
        SignIn.waitFor("the leaders") { Screen.shows(string(R.string.statistics_top, "Goals")) && Screen.shows("5") }
        Screen.tap(string(R.string.players))
        SignIn.waitFor("the players' table") { Screen.shows("PLAYER") && Screen.shows("Pat P.") }
        Screen.tap(string(R.string.games))
        SignIn.waitFor("the games' table") { Screen.shows("GAME") }
        stats.findViewById<Toolbar>(R.id.toolbar).let { Screen.menu(it, it.menu.getItem(0).itemId) }
        val info = SignIn.next()
        assertTrue(info.javaClass.name, info is StatsInfoActivity)
        SignIn.waitFor("the statistics explained") { Screen.shows("Offense") && Screen.shows("Goals") }
    }

    /** A player's row opens the player's statistics by game, and a game's row there the game's details. */
    @Test
    fun rowsOpenAPlayerAndAGame() {
        statistics()
        SignIn.waitFor("the tabs") { Screen.shows(string(R.string.players)) }
        Screen.tap(string(R.string.players))
        SignIn.waitFor("the players' table") { Screen.shows("Pat P.") }
        Screen.tapRow("Pat P.")
        patsGames()
        Screen.tapRow("vs. Lions")
        val game = Screen.waitFor<EventDetailFragment>(SignIn.over() as FragmentActivity)
        SignIn.waitFor("the game") { game.requireView().findViewById<Toolbar>(R.id.event_detail_toolbar).title?.contains("Lions") == true }
    }

    /** A player's profile, from the roster, opens the player's statistics by game from its statistics card's "More". */
    @Test
    fun profileOpensThePlayersGames() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        Screen.click("Pat Player")
        assertTrue(SignIn.over() is MemberDetailActivity)
        SignIn.waitFor("Pat's statistics card") { Screen.texts().contains(string(R.string.more)) }
        Screen.tap(string(R.string.more))
        patsGames()
    }
}
