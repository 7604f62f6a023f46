/*
 * Drives the team menu's Tracking screens against the stub server, loaded from the invoicing data
 * whose path InvoicingTest holds. The server is started from that file before the class and again
 * before each test, ahead of the providers. Each test opens the list through
 * InvoicingTest.fromTeamMenu, then opens the item form from the list's floating button and saves
 * it. It then checks what the screen shows and what the server holds in tracked_items and
 * tracked_item_statuses.
 */
package com.cyratia.cyratia.features.tracking

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.InvoicingTest
import com.cyratia.cyratia.features.tracking.view.TrackingListActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Items tracked per member (invoicing-data.json: Tigers' plan has tracking, three members, no items yet). */
@RunWith(RobolectricTestRunner::class)
class TrackingTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(InvoicingTest.data) }
    }

    @Before fun start() {
        // Restarting from the data file here runs before every test, not only once per class as
        // the companion's start does.
        StubBackend.start(InvoicingTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** The team menu's Tracking row and a new item: each member gets a status for it. */
    @Test
    fun tracksANewItemPerMember() {
        InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_tracking) as TrackingListActivity
        SignIn.waitFor("the empty list") { Screen.shows(R.id.floatingActionButton_tracking_list) }
        Screen.click(R.id.floatingActionButton_tracking_list)
        SignIn.waitFor("the item's form") { Screen.shows(R.id.validationTextInputLayout_tracking_name) }
        Screen.dialogShown()
        Screen.type(R.id.validationTextInputLayout_tracking_name, "Jersey")
        Screen.tap(Screen.string(R.string.global_save))
        SignIn.waitFor("the members' list") { Screen.shows("Pat Player") && StubBackend.items("tracked_items").isNotEmpty() }
        val item = StubBackend.items("tracked_items").single()
        // The data holds three members, so saving one item must leave exactly three statuses with
        // its id. The single call just above fails if no item or more than one item was stored.
        assertEquals(3, StubBackend.items("tracked_item_statuses").count { it.optString("tracked_item_id") == item.optString("id") })

        // a member's row opens that member's items
        Screen.tap("Pat Player")
        SignIn.next()
        SignIn.waitFor("the member's items") { Screen.shows("Jersey") }
    }

    /** An item without a name is refused in the form with its message, and nothing is stored. */
    @Test
    fun itemNeedsAName() {
        InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_tracking) as TrackingListActivity
        SignIn.waitFor("the empty list") { Screen.shows(R.id.floatingActionButton_tracking_list) }
        Screen.click(R.id.floatingActionButton_tracking_list)
        SignIn.waitFor("the item's form") { Screen.shows(R.id.validationTextInputLayout_tracking_name) }
        Screen.dialogShown()
        // A name of spaces only must count as no name and be refused.
        Screen.type(R.id.validationTextInputLayout_tracking_name, "  ")
        Screen.tap(Screen.string(R.string.global_save))
        // No wait comes first, so the message must show as soon as Save is tapped. The zero count
        // shows nothing reached the server.
        assertEquals(Screen.string(R.string.tracking_item_required), Screen.error(R.id.textInputLayout_tracking_name))
        assertEquals(0, StubBackend.items("tracked_items").size)
    }
}
