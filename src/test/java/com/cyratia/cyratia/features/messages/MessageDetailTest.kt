/*
 * Opens an alert and an email from the Messages tab under Robolectric, against a stub backend
 * loaded with AlertTest's data. Each test checks that the server records a read time for the
 * message, that deleting removes it from the server, and that the list then shows its empty state.
 * openFromList walks to the chosen filter and taps the matching row. message looks up a stored
 * message by id, returning null once it is gone. delete confirms the delete dialog and waits for
 * the detail screen to close.
 */
package com.cyratia.cyratia.features.messages

import android.app.Activity
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messages.view.AlertDetailActivity
import com.cyratia.cyratia.features.messages.view.EmailDetailActivity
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

/** Reading an alert or an email of the Messages tab marks it read; deleting it takes it off the server and the list. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(AlertTest.data) }
    }

    @Before fun start() {
        // The server is started again before every test, so messages 50 and 51 are both present
        // whichever test runs first.
        StubBackend.start(AlertTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** Opens the Messages tab's [filter] list and its row showing [text]; returns the team home. */
    private fun openFromList(filter: String, text: String): Activity {
        val home = SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Chats")
        Screen.click(filter)
        Screen.click(text)
        return home
    }

    /**
     * firstOrNull makes a deleted message come back as null instead of failing the lookup.
     */
    private fun message(id: Int) = StubBackend.items("messages").firstOrNull { it.getInt("id") == id }

    private fun delete(detail: Activity) {
        // The delete is started through pickFirst and confirmed by tapping the dialog's Delete
        // button once the screen has settled.
        pickFirst(detail)
        Screen.settle(100)
        Screen.tap(Screen.string(R.string.global_delete))
        SignIn.waitFor("the screen to close") { detail.isFinishing }
    }

    @Test
    fun readAndDeleteAnAlert() {
        val home = openFromList("Alerts", "Robin Manager")
        val alert = SignIn.next() as AlertDetailActivity
        SignIn.waitFor("the alert") { Screen.shows("Field closed tonight") }
        assertEquals("Robin Manager", alert.findViewById<TextView>(R.id.textView_message_sender).text.trim())
        // A missing read_at and a JSON null both read as "null", so the wait ends only once the
        // app has actually marked the alert read.
        SignIn.waitFor("the alert read on the server") { message(50)!!.optString("read_at", "null") != "null" }

        delete(alert)
        assertEquals(null, message(50))
        // The result is handed back to the team home so its list reloads; the alert was the list's
        // only entry, so the empty title shows.
        SignIn.returnResult(home, alert)
        SignIn.waitFor("the empty list") { Screen.shows(Screen.string(R.string.message_list_empty_alert_title)) }
    }

    @Test
    fun readAndDeleteAnEmail() {
        val home = openFromList("Emails", "Kit order")
        val email = SignIn.next() as EmailDetailActivity
        SignIn.waitFor("the email") { Screen.shows("Sizes by Friday") }
        // The body is shown with a line break between "Sizes by Friday" and "please".
        assertEquals("Sizes by Friday\nplease", email.findViewById<TextView>(R.id.textView_message_detail_card_body).text.toString())
        SignIn.waitFor("the email read on the server") { message(51)!!.optString("read_at", "null") != "null" }

        delete(email)
        assertEquals(null, message(51))
        SignIn.returnResult(home, email)
        SignIn.waitFor("the empty list") { Screen.shows(Screen.string(R.string.message_list_empty_email_title)) }
    }
}
