package com.cyratia.cyratia.features.tracking

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 70: items tracked per member (invoicing-data.json: Tigers' plan has tracking, three members, no items yet). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp-xxhdpi")
class TrackingTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(InvoicingTest.data) }
    }

    @Before fun start() {
        StubBackend.start(InvoicingTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** Job 70: the team menu's Tracking row and a new item: each member gets a status for it. */
    @Test
    fun tracksANewItemPerMember() {
        val list = InvoicingTest.fromTeamMenu(R.string.overflow_menu_feature_tracking) as TrackingListActivity
        SignIn.waitFor("the empty list") { Screen.shows(R.id.floatingActionButton_tracking_list) }
        println("SCREEN " + Screen.texts())
        Screen.click(R.id.floatingActionButton_tracking_list)
        SignIn.waitFor("the item's form") { Screen.shows(R.id.validationTextInputLayout_tracking_name) }
        Screen.type(R.id.validationTextInputLayout_tracking_name, "Jersey")
        // the form's Save, as the dialog's own button
        println("LISTENER " + shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).onClickListener + " " + ShadowDialog.getLatestDialog())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignIn.waitFor("the new item") { Screen.shows(R.id.relativeLayout_generic_list_row) && Screen.shows("Jersey") }
        val item = StubBackend.items("tracked_items").single()
        assertEquals(3, StubBackend.items("tracked_item_statuses").count { it.optString("tracked_item_id") == item.optString("id") })

        Screen.click(R.id.relativeLayout_generic_list_row)
        SignIn.next()
        SignIn.waitFor("the item's members") { Screen.shows("Pat Player") }
        println("SCREEN " + Screen.texts())
    }
}
