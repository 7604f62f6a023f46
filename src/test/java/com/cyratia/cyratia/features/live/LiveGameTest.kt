package com.cyratia.cyratia.features.live

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.cyraTiaLive
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import java.time.Instant
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 33: the live room of the sample team's game against the Lions (event 40), the team tracking points. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LiveGameTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            val start = Instant.now().minusSeconds(600).toString()
            val text = File(StubBackend.sampleData).readText()
                .replaceFirst("\"can_team_add_members\": true", "\"can_team_add_members\": true, \"is_tsl_enabled\": true, \"tracks_points\": true")
                .replaceFirst("{", """{
                  "events": [{"id": 40, "team_id": 10, "is_game": true, "name": "Lions", "opponent_name": "Lions", "start_date": "$start",
                              "duration_in_minutes": 90, "time_zone_iana_name": "Europe/Berlin", "game_type_code": 1}],""")
            StubBackend.start(File.createTempFile("live", ".json").apply { writeText(text); deleteOnExit() }.path)
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Opens the game's live room from the team home through the app's navigation, with the destination the event's
     * details hand out (cyraTiaLive).
     */
    private fun openLiveRoom(): LiveRoomActivityBase {
        val home = SignIn.startOnTeam() as UserActivity
        home.navigation.router.navigateTo(cyraTiaLive("10", "20", "40"))
        return SignIn.next() as LiveRoomActivityBase
    }

    private fun scoreboards(): JSONObject? = JSONObject(StubBackend.state()).getJSONObject("_database")
        .optJSONObject("scoreboard")?.optJSONObject("40")

    /** Job 33: a home score set on the scorepad is stored in the live database and comes back to the room's header. */
    @Test
    fun scoreSetOnTheScorepadComesBackToTheHeader() {
        openLiveRoom()
        SignIn.waitFor("the scoreboard") { Screen.shows(R.id.scoreboard_baseball_home_team_score) || Screen.shows(R.id.floatingActionButton_live) }
        if (!Screen.shows(R.id.scoreboard_baseball_home_team_score)) Screen.click(R.id.floatingActionButton_live)
        SignIn.waitFor("the scorepad") { Screen.shows(R.id.scoreboard_baseball_home_team_score) }
        Screen.click(R.id.scoreboard_baseball_home_team_score)
        SignIn.waitFor("the score wheel") { Screen.shows(R.id.scoreboard_soccer_number_picker) }
        Screen.view<NumberPicker>(R.id.scoreboard_soccer_number_picker).value = 2
        Screen.click(R.id.scoreboard_soccer_save)

        SignIn.waitFor("the score stored") { scoreboards() != null }
        val stored = scoreboards()!!.let { it.getJSONObject(it.keys().next()) }
        println("STORED $stored")
        SignIn.waitFor("the score back in the header") {
            Screen.view<View>(R.id.frameLayout_scoreboard_header).findViewById<TextView>(R.id.home_score)?.text?.toString() == "2"
        }
    }
}
