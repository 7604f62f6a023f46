package com.cyratia.cyratia.features.team

import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.testing.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TeamHomeTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    /** Job 22: signed in with a team selected, the start opens the team home with its tabs and account drawer. */
    @Test
    fun startOpensTheTeamHomeWithTabsAndDrawer() {
        TeamApp.signIn()
        val activity = TeamApp.startTeamHome()

        val top = activity.supportFragmentManager.fragments.last()
        assertTrue(top is TeamFragment)
        val texts = TeamApp.texts(activity)
        assertTrue(StubBackend.state().contains("\"name\":\"Tigers\""))
        assertTrue(texts.contains("Tigers"))
        listOf("Nav bar home", "Nav bar schedule", "Nav bar roster", "Nav bar messages", "Nav bar discover")
            .forEach { assertTrue(it, texts.contains(it)) }
        // the account drawer: the signed-in user and the owner's items
        assertTrue(texts.contains("Casey Coach"))
        assertTrue(texts.contains("Account drawer log out"))

        TeamApp.click(activity, "Nav bar messages")
        assertEquals(top, activity.supportFragmentManager.fragments.last())
        assertTrue(TeamApp.texts(activity).toString(), TeamApp.texts(activity).isNotEmpty())
    }

    /** The sample team has no games and no cards: the home shows the empty card, whose Retry asks the card service again. */
    @Test
    fun emptyFeedShowsTheEmptyCardAndRetries() {
        TeamApp.signIn()
        val activity = TeamApp.startTeamHome()
        val texts = TeamApp.texts(activity)
        assertTrue(texts.toString(), texts.contains("Hoyle empty"))

        TeamApp.click(activity, "Retry")
        assertTrue(TeamApp.texts(activity).contains("Hoyle empty"))
    }
}
