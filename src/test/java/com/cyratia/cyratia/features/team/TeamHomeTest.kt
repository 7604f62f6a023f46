package com.cyratia.cyratia.features.team

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamHomeTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Signed in with a team selected, the start opens the team home with its tabs and account drawer. */
    @Test
    fun startOpensTheTeamHomeWithTabsAndDrawer() {
        val activity = SignIn.startOnTeam() as UserActivity
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        assertTrue(activity.supportFragmentManager.fragments.last() is TeamFragment)
        // the team home's screens bring their own top bars: no action bar above them
        assertNull(activity.supportActionBar)
        assertTrue(StubBackend.state().contains("\"name\":\"Tigers\""))
        // the tabs read as the words a user reads there, not as their resource names spelled out
        listOf("Home", "Schedule", "Roster", "Messages", "Discover").forEach { assertTrue(it, Screen.shows(it)) }
        // the account drawer: the signed-in user, and "Delete account" for a team owner
        SignIn.waitFor("the drawer's user") { Screen.shows("Casey Coach") }
        listOf("Delete account", "Log out").forEach { assertTrue(it, Screen.shows(it)) }

        Screen.click(Screen.string(R.string.nav_bar_messages))
        // the Messages tab (TeamMessages) replaces the home feed in the same fragment
        SignIn.waitFor("the Messages tab") { Screen.shows("Chats") && !Screen.shows(Screen.string(R.string.hoyle_empty_title)) }
        assertTrue(activity.supportFragmentManager.fragments.last() is TeamFragment)
    }

    /** The sample team has no games and no cards: the home shows the empty card, whose Retry asks the card service again. */
    @Test
    fun emptyFeedShowsTheEmptyCardAndRetries() {
        SignIn.startOnTeam()
        SignIn.waitFor("the empty card") { Screen.shows(Screen.string(R.string.hoyle_empty_title)) }
        Screen.click("Retry")
        SignIn.waitFor("the empty card again") { Screen.shows(Screen.string(R.string.hoyle_empty_title)) }
    }
}
