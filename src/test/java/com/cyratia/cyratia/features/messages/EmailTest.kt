/*
 * Covers the team email flows of the Messages tab under Robolectric, against a stub backend loaded
 * with AlertTest's data: picking members and sending to them, the picker's Everyone row, a send
 * the server refuses, emailing an event's non-responders, and how an older email's date is shown.
 * openEmailForm walks from the team home through Messages and the add menu to the new-email form
 * and waits for it; send passes that form to pickFirst. Some tests add an event or a message with
 * StubBackend.call before the app starts, so the screens load with it already present. The app is
 * stopped after each test.
 */
package com.cyratia.cyratia.features.messages

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.messages.view.EmailCreateActivity
import com.cyratia.cyratia.features.messages.view.SelectRecipientsActivity
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(AlertTest.data) }
    }

    @Before fun start() {
        // The server is started again from the same data before every test, on top of the start
        // for the class. The checks below that expect no broadcast emails, or exactly one, assume
        // each test begins from that data.
        StubBackend.start(AlertTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** Opens the team home's Messages tab and its new-email form (the add button's email item); returns the team home and the form. */
    private fun openEmailForm(): Pair<Activity, EmailCreateActivity> {
        val home = SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.messages_new_email))
        val email = SignIn.next() as EmailCreateActivity
        // The form is ready once its toolbar reads "New Email" and the To field is on screen.
        SignIn.waitFor("the email form") { email.findViewById<Toolbar>(R.id.toolbar).title == "New Email" && Screen.shows(R.id.validationTextInputLayout_email_to) }
        return home to email
    }

    private fun send(email: Activity) = pickFirst(email)

    /** A manager emails chosen members of the team from the Messages tab. */
    @Test
    fun emailChosenMembers() {
        val (home, email) = openEmailForm()
        // Tapping the To field's text box opens the recipient picker as a separate activity.
        Screen.tap(Screen.view<ValidationTextInputLayout>(R.id.validationTextInputLayout_email_to).editText!!)
        val picker = SignIn.next() as SelectRecipientsActivity
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Pat Player")
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Robin Manager")
        // The picker is confirmed through pickFirst, and its result is then handed back to the
        // email form by returnResult.
        pickFirst(picker)
        SignIn.returnResult(email, picker)
        // format_people with 2 shows that both picked members were taken into the form.
        SignIn.waitFor("the recipients") { Screen.shows(Screen.string(R.string.format_people, 2)) }
        type(R.id.validationTextInputLayout_email_subject, "Kit day")
        type(R.id.validationTextInputLayout_email_message, "Bring boots\nand shin pads")
        send(email)
        SignIn.waitFor("the email on the server") { "broadcast_emails" in StubBackend.state() && email.isFinishing }
        val sent = StubBackend.items("broadcast_emails").single()
        // Every field is compared as a string, so numeric and text JSON values match alike. The
        // contact, member and team ids 30, 20 and 10 identify the sender, and the body's newline
        // is sent as "<br />".
        assertEquals(listOf("30", "20", "10", "Kit day", "Bring boots<br />and shin pads", "false", "coach@example.org"),
            listOf("contact_id", "member_id", "team_id", "subject", "body", "is_draft", "from_email_address").map { sent.get(it).toString() })
        // The two picked members are compared as a set, because the order of recipient_ids is not
        // checked.
        assertEquals(setOf("21", "24"), sent.getString("recipient_ids").split(",").toSet())
        // Robin's contact gets the email; the sender's list shows it once the team home has it back
        assertTrue(StubBackend.items("messages").any { it.optString("contact_id") == "34" && it.optString("subject") == "Kit day" })
        // The form's result is handed back to the team home before the list is checked for the
        // sent email.
        SignIn.returnResult(home, email)
        Screen.click("Chats")
        Screen.click("Emails")
        SignIn.waitFor("the sent email in the list") { Screen.shows("Kit day") }
    }

    /** In the recipients picker, unchecking one member after Everyone unchecks Everyone too. */
    @Test
    fun uncheckingAMemberUnchecksEveryone() {
        openEmailForm()
        Screen.tap(Screen.view<ValidationTextInputLayout>(R.id.validationTextInputLayout_email_to).editText!!)
        SignIn.next() as SelectRecipientsActivity
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Everyone")
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Pat Player")
        // Finds the one shown picker row whose first text begins with the name; single fails if no
        // row matches or if more than one does.
        fun checked(name: String) = Screen.view<RecyclerView>(R.id.recyclerView_select_recipient_list).children
            .single { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith(name) == true }
            .findViewById<CheckBox>(R.id.checkBox_list_row).isChecked
        // The Everyone box is waited on rather than read at once, because unchecking it follows
        // the tap on another row.
        SignIn.waitFor("Everyone unchecked") { !checked("Everyone") }
        assertFalse(checked("Pat Player"))
    }

    /** An email without recipients is refused by the server: the form stays, says why, and can send again. */
    @Test
    fun refusedEmailShowsTheServersReason() {
        // Subject and message are filled in but no recipient is chosen, so here the send reaches
        // the server, which refuses it with "No recipients given".
        val (_, email) = openEmailForm()
        type(R.id.validationTextInputLayout_email_subject, "Kit day")
        type(R.id.validationTextInputLayout_email_message, "Bring boots")
        send(email)
        SignIn.waitFor("the error") { Screen.shows(Screen.string(R.string.error_sending_email_title)) }
        assertTrue(Screen.shows("No recipients given"))
        assertFalse(email.isFinishing)
        assertFalse("broadcast_emails" in StubBackend.state())
        // The first toolbar menu item is enabled again after the refusal, so the form can be sent
        // a second time.
        assertTrue(email.findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).isEnabled)
    }

    /** From an event's details: its availability tab emails the players who have not replied (Pat). */
    @Test
    fun emailAnEventsNonResponders() {
        // Adds a game against Bears for team 10 that tracks availability; the server answering 201
        // means it stored the event before the app starts.
        assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
            {"name":"is_game","value":true},{"name":"start_date","value":"2030-01-09T17:00:00Z"},
            {"name":"opponent_name","value":"Bears"},{"name":"tracks_availability","value":true}]}}"""))
        val home = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        Screen.waitFor<EventDetailFragment>(home)
        val tabs = Screen.view<TabLayout>(R.id.event_detail_tab_layout)
        // The availability tab is at index 1, so the test waits until there is more than one tab
        // before tapping it.
        SignIn.waitFor("the tabs") { tabs.tabCount > 1 }
        Screen.tap(tabs.getTabAt(1)!!.view)
        SignIn.waitFor("the availability tab") { Screen.shows("Pat Player") && Screen.shows(R.id.event_avail_tab_fab_menu) }
        Screen.settle() // the pages slide to it
        // the menu's own button (the one of its buttons without an id) opens it
        Screen.openMenu(Screen.view(R.id.event_avail_tab_fab_menu))
        Screen.settle()
        // Tapping the haven't-replied item opens an email form already addressed to those players.
        Screen.tap(home.findViewById<View>(R.id.fab_menu_item_havent_replied))

        val email = SignIn.next() as EmailCreateActivity
        SignIn.waitFor("the email to them") {
            // The form is ready when the To field's text, trimmed, is exactly "Pat Player" and the
            // subject field is shown.
            email.findViewById<ValidationTextInputLayout>(R.id.validationTextInputLayout_email_to).toString().trim() == "Pat Player" &&
            Screen.shows(R.id.validationTextInputLayout_email_subject)
        }
        type(R.id.validationTextInputLayout_email_subject, "Saturday")
        type(R.id.validationTextInputLayout_email_message, "Are you in?")
        send(email)
        SignIn.waitFor("the email on the server") { "broadcast_emails" in StubBackend.state() && email.isFinishing }
        // Only member 21 is addressed, as the one player with no reply.
        assertEquals("21", StubBackend.items("broadcast_emails").single().get("recipient_ids").toString())
    }

    /** An email received a year ago today shows its date with the year in the list, not a time of today. */
    @Test
    fun lastYearsEmailShowsItsDate() {
        // Noon local time on this date a year ago, so the email is clearly older than today.
        val received = LocalDate.now().minusYears(1).toDateTime(LocalTime(12, 0))
        // created_at is written in UTC with a trailing Z, so the app reads the same instant. For
        // example, noon at UTC+2 is stored as 10:00Z.
        assertEquals(201, StubBackend.call("POST", "v3/messages", """{"template":{"data":[{"name":"message_type","value":"email"},
            {"name":"team_id","value":10},{"name":"contact_id","value":30},{"name":"member_id","value":20},{"name":"sender_id","value":24},
            {"name":"sender_name","value":"Robin Manager"},{"name":"sender_type","value":"Member"},{"name":"subject","value":"Old kit list"},
            {"name":"body","value":"Last season"},{"name":"recipients","value":"Casey Coach"},{"name":"status","value":"received"},
            {"name":"created_at","value":"${received.withZone(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss'Z'")}"}]}}"""))
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Chats")
        Screen.click("Emails")
        SignIn.waitFor("the email in the list") { Screen.shows("Old kit list") }
        // The list shows the date as month/day/four-digit year without leading zeros, and no time
        // of day.
        assertTrue(Screen.shows(received.toString("M/d/yyyy")))
    }
}
