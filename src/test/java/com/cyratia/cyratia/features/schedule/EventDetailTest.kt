package com.cyratia.cyratia.features.schedule

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.data.room.Converters
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDetailTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // the team's plan has assignments too, so that the details show all their tabs
            assertEquals(200, StubBackend.call("PUT", "v3/plans/1", """{"template":{"data":[{"name":"has_assignments","value":true}]}}"""))
            assertEquals(201, StubBackend.call("POST", "v3/locations", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"name","value":"North Park"},{"name":"address","value":"1 Park Road, Berlin"}]}}"""))
            val location = StubBackend.items("locations").single().getLong("id")
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2027-01-09T17:00:00Z"},
                {"name":"opponent_name","value":"Bears"},{"name":"location_id","value":$location},
                {"name":"tracks_availability","value":true},{"name":"notes","value":"Bring water"}]}}"""))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Opens the game from the team schedule, as a tap on its row does; returns the details screen. */
    private fun openGame(): EventDetailFragment {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        return Screen.waitFor<EventDetailFragment>(activity)
    }

    /** A game in the team schedule opens its details (when, where, opponent, notes) with their tabs. */
    @Test
    fun scheduleRowOpensTheEventDetailsWithTheirTabs() {
        openGame()
        SignIn.waitFor("the event details") {
            listOf("Saturday, January 9", "at Bears", "North Park", "1 Park Road, Berlin", "Bring water").all(Screen::shows)
        }

        val tabs = Screen.view<TabLayout>(R.id.event_detail_tab_layout)
        SignIn.waitFor("the tabs") { tabs.tabCount == 3 }
        assertEquals(listOf(R.string.event_detail_main_tab_title, R.string.event_detail_availability_tab_title,
            R.string.event_detail_assignments_tab_title).map { Screen.string(it) }, (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // the availability tab lists the team's members by their answer
        Screen.tap(tabs.getTabAt(1)!!.view)
        SignIn.waitFor("the availability tab") { Screen.shows("Pat Player") }
    }

    /** A health check question's answer list stored as null reads back from the cache as no answers, not a crash. */
    @Test
    fun nullAnswerListReadsBackEmpty() {
        val converters = Converters()
        assertEquals(emptyList<String>(), converters.jsonToList(converters.listToJson(null)))
    }
}
