package com.cyratia.cyratia.features.moremenu

import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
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

@RunWith(RobolectricTestRunner::class)
class TeamMenuTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** The sample coach's team home, from the program's start, with the top bar's menu action on screen. */
    private fun teamHome(): FragmentActivity = (SignIn.startOnTeam() as FragmentActivity).also {
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
    }

    private fun FragmentActivity.top() = supportFragmentManager.fragments.last()

    /** The team home's top-bar menu action opens the team "More" menu; its close icon goes back. */
    @Test
    fun topBarMenuOpensTheTeamMenu() {
        val activity = teamHome()
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_team_settings)) }
        assertTrue(activity.top() is TeamMenuFragment)
        // the team's row (name and record from teams_results), the plan's locked features, the owner's settings
        (listOf(R.string.team_menu_title, R.string.statistics_title, R.string.overflow_menu_feature_locations,
            R.string.overflow_menu_feature_notification_preferences).map { Screen.string(it) } + "Record: 0-0-0")
            .forEach { assertTrue(it, Screen.shows(it)) }

        Screen.click("App bar navigation icon")
        SignIn.waitFor("back on the team home") { activity.top() is TeamFragment }
    }

    /** Only a role that can manage the team gets the "Team settings" row: a plain player does not. */
    @Test
    fun playerSeesNoTeamSettings() {
        assertEquals(200, StubBackend.call("PUT", "v3/members/20?is_owner=false&is_manager=false&is_non_player=false"))
        try {
            teamHome()
            Screen.click(Screen.string(R.string.messages_action_team_menu))
            SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_notification_preferences)) }
            assertFalse(Screen.shows(Screen.string(R.string.overflow_menu_feature_team_settings)))
        } finally {
            StubBackend.call("PUT", "v3/members/20?is_owner=true&is_manager=true&is_non_player=true")
        }
    }
}
