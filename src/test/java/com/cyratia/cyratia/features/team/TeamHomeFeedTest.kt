package com.cyratia.cyratia.features.team

import com.cyratia.cyratia.R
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

@RunWith(RobolectricTestRunner::class)
class TeamHomeFeedTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** A played game with a score reaches the home feed as the card service's last-game card. */
    @Test
    fun lastGameCardShowsTheScore() {
        // a game played last summer, stored on the server as the schedule screens post it
        assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
            {"name":"is_game","value":true},{"name":"start_date","value":"2026-06-01T17:00:00Z"},
            {"name":"opponent_name","value":"Bears"},{"name":"location_name","value":"North Park"},
            {"name":"points_for_team","value":3},{"name":"points_for_opponent","value":1}]}}"""))

        SignIn.startOnTeam()
        SignIn.waitFor("the last-game card") { Screen.shows("Bears") }
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("3", "1", "North Park")) && !Screen.shows(Screen.string(R.string.hoyle_empty_title)))
    }
}
