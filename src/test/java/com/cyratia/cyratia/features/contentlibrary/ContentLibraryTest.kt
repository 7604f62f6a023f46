package com.cyratia.cyratia.features.contentlibrary

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.cyratia.shared.network.factory.BaseUrlFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The team home's Discover tab, on the sample data's library (drills, practice plans, articles). */
@RunWith(RobolectricTestRunner::class)
class ContentLibraryTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** The sample team's home, on its Discover tab once the library has loaded. */
    private fun discover(): FragmentActivity = (SignIn.startOnTeam() as FragmentActivity).also {
        SignIn.waitFor("the team home") { Screen.shows(Screen.string(R.string.nav_bar_discover)) }
        Screen.click(Screen.string(R.string.nav_bar_discover))
        SignIn.waitFor("the library") { Screen.shows("Triangle passing") }
    }

    /** The content item [title] of the Discover tab's tab [tab], opened. */
    private fun open(tab: String, title: String) {
        discover()
        Screen.click(tab)
        SignIn.waitFor("the tab $tab") { Screen.shows(title) }
        Screen.click(title)
    }

    /** Discover shows the library's first layout; a tab shows its own items. */
    @Test
    fun discoverBrowsesTheLibraryByTab() {
        discover()
        listOf("Drills", "Practice plans", "Articles", "Warm-ups", "Wall touches").forEach { assertTrue(it, Screen.shows(it)) }
        assertFalse(Screen.shows("Talking to parents"))

        Screen.click("Articles")
        SignIn.waitFor("the articles") { Screen.shows("Talking to parents") && Screen.shows("Planning a season") }
        assertFalse(Screen.shows("Triangle passing"))
    }

    /** A section's "all" action lists all its items on a screen of their own. */
    @Test
    fun sectionListsAllItsItems() {
        val home = discover()
        Screen.click(Screen.string(R.string.content_library_all_action, 2))
        Screen.waitFor<ContentListFragment>(home)
        SignIn.waitFor("the section's items") { Screen.texts().count { it == "Wall touches" } == 2 }
        assertTrue(Screen.texts().count { it == "Triangle passing" } == 2)
    }

    /** A drill opens with its text, equipment, author and video. */
    @Test
    fun drillOpensWithItsVideo() {
        open("Drills", "Triangle passing")
        SignIn.waitFor("the drill") { Screen.shows("Three players stand in a triangle") }
        listOf("Balls", "Coach Kim", "15 min", Screen.string(R.string.video_player_image_accessibility_label, "Triangle passing"))
            .forEach { assertTrue(it, Screen.shows(it)) }
    }

    /** An article's attachment opens in a viewer app, at the address the library gives. */
    @Test
    fun articleAttachmentOpens() {
        open("Articles", "Talking to parents")
        val attachment = Screen.string(R.string.content_library_item_details_view_image)
        SignIn.waitFor("the article") { Screen.shows("Tell the parents at the first practice") && Screen.shows(attachment) }
        Screen.click(attachment)
        val view = SignIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "v3/media_files/9001", view.dataString)
    }

    /** A practice plan lists its drills; a drill of it opens. */
    @Test
    fun practicePlanOpensItsDrills() {
        open("Practice plans", "First practice")
        SignIn.waitFor("the plan's drills") { Screen.shows("Wall touches") }
        Screen.click("Wall touches")
        SignIn.waitFor("the drill") { Screen.shows("Kick the ball against a wall") }
    }

    /** Premium content without the entitlement shows the server's refusal on a locked screen. */
    @Test
    fun premiumArticleIsLocked() {
        open("Articles", "Planning a season")
        SignIn.waitFor("the locked screen") { Screen.shows("\"Planning a season\" comes with a premium plan") }
        assertFalse(Screen.shows("Split the season into blocks"))
    }
}
