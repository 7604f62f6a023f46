package com.cyratia.cyratia.features.messages

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.messages.view.AlertCreateActivity
import com.cyratia.cyratia.features.messages.view.SelectRecipientsActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AlertTest {
    companion object {
        val data: String = listOf("../../src/test/resources", "src/test/resources")
            .map { java.io.File(it, "com/cyratia/cyratia/features/messages/messages-data.json") }.first { it.exists() }.path
        @JvmStatic @BeforeClass fun server() { StubBackend.start(data) }
    }

    @Before fun start() {
        StubBackend.start(data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    /** Opens the team home's Messages tab (its alerts) and the add button's menu. */
    private fun openMessagesMenu(): Activity {
        val home = SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Chats")
        Screen.click("Alerts")
        SignIn.waitFor("the alerts") { Screen.shows("Robin Manager") }
        // the tab's bar titles it with the team's name, no longer "Loading"
        SignIn.waitFor("the team's name in the bar") { Screen.shows("Tigers") && !Screen.shows(Screen.string(R.string.global_loading)) }
        Screen.click("Menu")
        return home
    }

    /** Opens the new-alert form from the Messages tab; returns the team home and the loaded form. */
    private fun openAlertForm(): Pair<Activity, AlertCreateActivity> {
        val home = openMessagesMenu()
        Screen.click(Screen.string(R.string.new_alert))
        val alert = SignIn.next() as AlertCreateActivity
        // loaded, the form gives the message its ten lines
        SignIn.waitFor("the alert form") {
            alert.findViewById<ValidationTextInputLayout>(R.id.validationTextInputLayout_alert_message).editText!!.minLines == 10 &&
                Screen.shows(R.id.validationTextInputLayout_alert_message)
        }
        return home to alert
    }

    /** A manager on a plan with text messaging sends an alert to a player from the Messages tab. */
    @Test
    fun sendAnAlert() {
        val (home, alert) = openAlertForm()
        type(R.id.validationTextInputLayout_alert_message, "Game moved to 6pm")
        Screen.tap(Screen.view<ValidationTextInputLayout>(R.id.validationTextInputLayout_alert_to).editText!!)
        val picker = SignIn.next() as SelectRecipientsActivity
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Pat Player")
        pickFirst(picker)
        SignIn.returnResult(alert, picker)
        SignIn.waitFor("the recipient") { Screen.shows("Pat Player") }
        pickFirst(alert)
        SignIn.waitFor("the alert on the server") { "broadcast_alerts" in StubBackend.state() && alert.isFinishing }
        val sent = StubBackend.items("broadcast_alerts").single()
        assertEquals(listOf("30", "20", "10", "21", "Game moved to 6pm"),
            listOf("contact_id", "member_id", "team_id", "recipient_ids", "body").map { sent.get(it).toString() })
        SignIn.returnResult(home, alert)
        SignIn.waitFor("the sent alert in the list") { Screen.shows(Screen.string(R.string.messages_recipients_from_prefix, "Casey Coach")) }
    }

    /** A team whose messaging is paused: the form shows the server's reason, and OK closes it without sending. */
    @Test
    fun pausedMessagingBlocksSending() {
        StubBackend.call("PUT", "v3/messaging_permissions/10", """{"can_send_user_provided_content":false,"message":"Messaging is paused"}""")
        openMessagesMenu()
        Screen.click(Screen.string(R.string.new_alert))
        val alert = SignIn.next() as AlertCreateActivity
        SignIn.waitFor("the reason") { Screen.shows("Messaging is paused") }
        Screen.settle(100)
        Screen.tap(Screen.string(R.string.global_ok))
        SignIn.waitFor("the form to close") { alert.isFinishing }
        assertFalse("broadcast_alerts" in StubBackend.state())
    }

    /** An alert without recipients is refused by the server: the form says it failed and closes. */
    @Test
    fun refusedAlertSaysItFailed() {
        val (_, alert) = openAlertForm()
        type(R.id.validationTextInputLayout_alert_message, "Game moved to 6pm")
        pickFirst(alert)
        SignIn.waitFor("the alert to close") { alert.isFinishing }
        assertEquals(Screen.string(R.string.alert_failed_generic), ShadowToast.getTextOfLatestToast())
        assertFalse("broadcast_alerts" in StubBackend.state())
    }
}

/** Types [text] into the form field [id] as a user does, into its edit text (the field's own setText sets its starting value). */
internal fun type(id: Int, text: String) = Screen.enter(Screen.view<ValidationTextInputLayout>(id).editText!!, text)

/** Picks the first item of [activity]'s toolbar menu (Send, Done, Delete) as a user does. */
internal fun pickFirst(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar).let { Screen.menu(it, it.menu.getItem(0).itemId) }
