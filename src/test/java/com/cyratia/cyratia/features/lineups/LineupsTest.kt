/*
 * Robolectric tests of the game lineup feature, run against a stub backend that is started once
 * for the whole class, so backend rows persist from one test to the next. The class setup turns
 * lineups on in the plan, adds a Goalie position and posts one game against the Bears. The UI
 * tests reach the lineup manager through the schedule and the game's floating menu, drive it with
 * the Screen and SignIn helpers, then read back what the backend stored. One test reads lineup
 * entries from the file cache with a client whose every call throws.
 */
package com.cyratia.cyratia.features.lineups

import android.app.Activity
import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import com.cyratia.api.ApiModule
import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.task.get.task.GetEventLineupEntriesTask
import com.cyratia.core.models.snapi.EventLineupEntry
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.lineups.view.LineupManageActivity
import com.cyratia.cyratia.features.lineups.view.SelectLineupActivity
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.github.clans.fab.FloatingActionMenu
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LineupsTest {
    companion object {
        /**
         * Id of the single game posted in server(). lineup() and the entry seeded in
         * deletesALineup both use it.
         */
        private var event = 0L

        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // the team's plan has lineups
            assertEquals(200, StubBackend.call("PUT", "v3/plans/1", """{"template":{"data":[{"name":"has_event_lineup","value":true}]}}"""))
            // The only position the stub knows, so the position sheet later offers just "Goalie".
            assertEquals(201, StubBackend.call("POST", "v3/sport_positions", """{"template":{"data":[{"name":"sport_id","value":1},{"name":"label","value":"Goalie"}]}}"""))
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2027-01-09T17:00:00Z"},
                {"name":"opponent_name","value":"Bears"}]}}"""))
            // single() fails unless the stub holds exactly one event, which makes the id
            // unambiguous.
            event = StubBackend.items("events").single().getLong("id")
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Reads the backend again on each call, so waitFor polls can watch it change. It throws unless
     * exactly one lineup row matches this event.
     */
    private fun lineup() = StubBackend.items("event_lineups").single { it.optLong("event_id") == event }

    /** The lineup manager of the game, from the team schedule and the game details' menu. */
    private fun lineupManager(): Activity {
        // The cast gives Screen.waitFor the FragmentActivity it needs to find EventDetailFragment.
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the game's menu") { Screen.shows(R.id.event_detail_tab_fab_menu) }
        // a load that ends while the menu is open closes its items: then the menu is tapped again
        val menu = Screen.view<FloatingActionMenu>(R.id.event_detail_tab_fab_menu)
        SignIn.waitFor("the lineup item") {
            // If the menu is open but the item is hidden, the first tap closes it and the second
            // reopens it. If the menu is closed, one tap opens it. The also block returns the
            // visibility unchanged, so the poll ends only once the item shows.
            Screen.shows(R.id.fab_menu_item_lineup).also { if (!it) { if (menu.isOpened) Screen.openMenu(menu); Screen.openMenu(menu) } }
        }
        Screen.click(R.id.fab_menu_item_lineup)
        // SignIn.over() gives the activity now on top. The assertion checks that the menu item
        // opened the manager.
        return SignIn.over().also { assertTrue(it is LineupManageActivity) }
    }

    /** Ticks the row that shows [name] in the list [id] (players to pick, positions). */
    private fun tick(id: Int, name: String) {
        val list = Screen.view<RecyclerView>(id)
        // Only rows currently laid out as children are searched. first() throws if no row's text
        // equals name after trimming.
        val row = (0 until list.childCount).map(list::getChildAt)
            .first { row -> row.allViews.any { it is TextView && it.text.toString().trim() == name } }
        // The row's first checkable view is the one that gets ticked.
        Screen.tap(row.allViews.filterIsInstance<CompoundButton>().first())
    }

    /** The coach picks players for the game's lineup and publishes it; the server keeps the lineup. */
    @Test
    fun buildsAndPublishesALineup() {
        lineupManager()
        // no lineup yet: the manager says so and offers to add players
        SignIn.waitFor("the empty lineup") { Screen.shows(Screen.string(R.string.lineup_list_empty_text_players)) }
        Screen.click(R.id.floatingActionButton_lineup_list)
        assertTrue(SignIn.over() is SelectLineupActivity)
        SignIn.waitFor("the players") { Screen.shows("Pat Player") }
        tick(R.id.recyclerView_select_lineup, "Pat Player")
        val picks = Screen.view<Toolbar>(R.id.toolbar_lineup)
        // The picks are confirmed through the toolbar's first menu item, chosen by position rather
        // than by id.
        Screen.menu(picks, picks.menu.getItem(0).itemId)
        SignIn.back()
        SignIn.waitFor("the lineup") { Screen.shows("Pat Player") }
        // Pat plays in goal: the position sheet lists the sport's positions
        Screen.click(R.id.textView_lineup_position)
        // the sheet takes its player a moment after it opens
        SignIn.waitFor("the positions") {
            Screen.shows("Goalie") && Screen.view<TextView>(R.id.textView_lineup_position_member_name).text.toString().trim() == "Pat Player"
        }
        tick(R.id.recyclerView_lineup_positions, "Goalie")
        // Both conditions are needed: the sheet's list is gone, and the lineup row now shows
        // Goalie.
        SignIn.waitFor("the position set") { !Screen.shows(R.id.recyclerView_lineup_positions) && Screen.shows("Goalie") }
        Screen.menu(Screen.view(R.id.toolbar_lineup), R.id.action_save)
        Screen.settle()
        Screen.tap(Screen.string(R.string.publish))
        SignIn.back()
        SignIn.waitFor("the lineup published") { lineup().optBoolean("is_published") }
        // The ids are compared as text, so a number in one row and a string in the other still
        // match.
        val entries = StubBackend.items("event_lineup_entries").filter { it.optString("event_lineup_id") == lineup().optString("id") }
        // Exactly one entry is expected: member 21 in goal.
        assertEquals(listOf("21" to "Goalie"), entries.map { it.optString("member_id") to it.optString("label") })
    }

    /** A lineup's entries, stored when loaded, are read back from the cache, with no network. */
    @Test
    fun lineupEntriesAreReadBackFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val cache = FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app)))
        val type = EventLineupEntry::class.java.name
        // Stores one entry (id 70, lineup 7, member 21) in the cache, keyed by the entry class's
        // name.
        runBlocking { cache.put(type, Item("", listOf(Data("id", "70"), Data("event_lineup_id", "7"), Data("member_id", "21"), Data("sequence", "0")), listOf(), "")) }
        // Marks the type as freshly fetched. The test then expects the cached row to come back
        // without the client.
        cache.updateLastFetched(type)
        // Every method of this proxy throws IllegalStateException("offline"), so any network
        // attempt fails the task.
        val offline = Proxy.newProxyInstance(EventsClient::class.java.classLoader, arrayOf(EventsClient::class.java)) { _, _, _ -> error("offline") } as EventsClient
        // getOrThrow rethrows a failed result. A pass therefore means the one cached id, 70, came
        // back for lineup 7.
        assertEquals(listOf("70"), runBlocking { GetEventLineupEntriesTask(offline, "7", cache).execute(false) }.getOrThrow().map { it.id })
    }

    /** The coach deletes the game's published lineup; the server empties and unpublishes it. */
    @Test
    fun deletesALineup() {
        val id = lineup().getLong("id")
        // Seeds the lineup directly on the server: one entry for member 21 as Goalie.
        assertEquals(201, StubBackend.call("POST", "v3/event_lineup_entries", """{"template":{"data":[{"name":"event_lineup_id","value":$id},
            {"name":"event_id","value":$event},{"name":"team_id","value":10},{"name":"member_id","value":21},
            {"name":"member_name","value":"Pat Player"},{"name":"label","value":"Goalie"},{"name":"sequence","value":0}]}}"""))
        // Publishing with entries_count 1 makes the manager open on a lineup that shows Pat.
        assertEquals(200, StubBackend.call("PUT", "v3/event_lineups/$id", """{"template":{"data":[{"name":"is_published","value":true},{"name":"entries_count","value":1}]}}"""))
        val manager = lineupManager()
        SignIn.waitFor("the lineup") { Screen.shows("Pat Player") }
        Screen.menu(Screen.view(R.id.toolbar_lineup), R.id.action_delete)
        SignIn.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        Screen.settle()
        // The positive button of the most recent AlertDialog confirms the delete.
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // The manager closing marks the delete as done before the server rows are checked.
        SignIn.waitFor("the manager closed") { manager.isFinishing }
        assertFalse(lineup().optBoolean("is_published"))
        assertTrue(StubBackend.items("event_lineup_entries").none { it.optLong("event_lineup_id") == id })
    }
}
