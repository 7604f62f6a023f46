package com.cyratia.cyratia.features.schedule

import android.widget.EditText
import androidx.core.view.allViews
import com.github.clans.fab.FloatingActionMenu
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.cyratia.api.models.items.Availability
import com.cyratia.cyratia.R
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
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// the test without the plan last: the plan it changes on the server stays in the app's caches of this run
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class AvailabilityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }

        /** A game of the sample team against a new [opponent], stored as the schedule screens post them; returns its id. */
        fun game(opponent: String, start: String): String {
            assertEquals(201, StubBackend.call("POST", "v3/opponents", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"name","value":"$opponent"}]}}"""))
            val id = StubBackend.items("opponents").last { it.optString("name") == opponent }.getString("id")
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"$start"},{"name":"opponent_id","value":$id},
                {"name":"tracks_availability","value":true}]}}"""))
            return StubBackend.items("events").last { it.optString("opponent_name") == opponent }.getString("id")
        }

        /** The stored availability of member [member] for event [event]. */
        fun availability(event: String, member: String) =
            StubBackend.items("availabilities").single { it.optString("event_id") == event && it.optString("member_id") == member }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    private fun openGame(opponent: String): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        Screen.click(opponent)
        Screen.waitFor<EventDetailFragment>(activity)
        return activity
    }

    /** The coach answers "going" in the schedule row, then adds a note in the game's details. */
    @Test
    fun setMyAvailabilityFromTheScheduleAndTheDetails() {
        val event = game("Hawks", "2027-02-06T17:00:00Z")
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game") { Screen.shows("Hawks") }
        Screen.clickTag("schedule_row_trailing_icon")
        Screen.click(Screen.string(R.string.going).uppercase())
        SignIn.waitFor("the answer stored") { availability(event, "20").optString("status_code") == "1" }

        Screen.click("Hawks")
        Screen.waitFor<EventDetailFragment>(activity)
        // the details' menu button offers a note on my answer
        val menu = activity.findViewById<FloatingActionMenu>(R.id.event_detail_tab_fab_menu)
        // my answer loaded: its selector shows (the note is saved on it, and not before it is loaded)
        SignIn.waitFor("my answer loaded") { menu.isShown && Screen.shows(R.id.event_detail_tab_availability_selector) }
        // the menu's items are rebuilt as it opens, from my answer loaded by then (not as the details' load ends, before it): no pull-to-refresh
        Screen.openMenu(menu)
        SignIn.waitFor("the note's button") { Screen.shows(R.id.fab_menu_item_availability) }
        Screen.click(R.id.fab_menu_item_availability)
        Screen.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Screen.enter(dialog.window!!.decorView.allViews.filterIsInstance<EditText>().single(), "Late by ten minutes")
        Screen.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        SignIn.waitFor("the note stored") { availability(event, "20").optString("notes") == "Late by ten minutes" }
        SignIn.waitFor("the note shown") { Screen.shows("Late by ten minutes") }
    }

    /** A copy of an availability takes a new answer and note; the one it was copied from keeps its own. */
    @Test
    fun aCopiedAvailabilityChangesAlone() {
        val original = Availability().apply { statusCode = Availability.STATUS_CODE_GOING; setNote("On time") }
        val copy = original.copy().apply { statusCode = Availability.STATUS_CODE_MAYBE; setNote("Late") }
        assertEquals(listOf("1", "On time", "2", "Late"), listOf(original.statusCode, original.notes, copy.statusCode, copy.notes))
    }

    /** The availability tab lists the players by answer; the coach answers for Pat. */
    @Test
    fun seeWhoIsAvailableAndAnswerForAPlayer() {
        val event = game("Lynx", "2027-02-13T17:00:00Z")
        openGame("Lynx")
        val tabs = Screen.view<TabLayout>(R.id.event_detail_tab_layout)
        SignIn.waitFor("the tabs") { tabs.tabCount >= 2 }
        Screen.tap(tabs.getTabAt(1)!!.view)
        SignIn.waitFor("Pat, not answered") { Screen.shows("Pat Player") }
        assertTrue(Screen.texts().toString(), Screen.shows("(1)"))
        Screen.settle()
        // the coach answers "maybe" for Pat in Pat's row: its status icon opens the choices
        val row = { Screen.view<android.view.ViewGroup>(R.id.avail_tab_content_rv).allViews }
        Screen.tap(row().first { it.id == R.id.availability_member_row_availability_image_status && it.isShown })
        SignIn.waitFor("Pat's choices") { row().any { it.id == R.id.button_availability_maybe && it.isShown } }
        Screen.settle()
        Screen.tap(row().first { it.id == R.id.button_availability_maybe && it.isShown })
        SignIn.waitFor("Pat's answer stored") { availability(event, "21").optString("status_code") == "2" }
    }

    /** On a plan without availability the tab offers the upgrade; the owner's request mails the other members. */
    @Test
    fun withoutThePlanTheTabOffersTheUpgrade() {
        assertEquals(200, StubBackend.call("PUT", "v3/plans/1", """{"template":{"data":[{"name":"has_availabilities","value":false}]}}"""))
        try {
            game("Owls", "2027-02-20T17:00:00Z")
            openGame("Owls")
            val tabs = Screen.view<TabLayout>(R.id.event_detail_tab_layout)
            SignIn.waitFor("the tabs") { tabs.tabCount == 2 }
            Screen.tap(tabs.getTabAt(1)!!.view)
            SignIn.waitFor("the offer") { Screen.shows(Screen.string(R.string.learn_more)) }
            Screen.settle()
            Screen.tap(Screen.string(R.string.learn_more))
            SignIn.waitFor("the request sent") { ShadowToast.getTextOfLatestToast() == Screen.string(R.string.upsell_email_sent) }
            assertTrue(StubBackend.mailbox("pat@example.org"), StubBackend.mailbox("pat@example.org").contains("upsell"))
        } finally {
            StubBackend.call("PUT", "v3/plans/1", """{"template":{"data":[{"name":"has_availabilities","value":true}]}}""")
        }
    }
}
