package com.cyratia.cyratia.features.messages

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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AlertTest {
    companion object {
        val data: String = listOf("../../src/test/resources", "src/test/resources")
            .map { java.io.File(it, "com/cyratia/cyratia/features/messages/messages-data.json") }.first { it.exists() }.path
        @JvmStatic @BeforeClass fun server() { StubBackend.start(data) }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Job 56: a manager on a plan with text messaging sends an alert to a player from the Messages tab. */
    @Test
    fun sendAnAlert() {
        val home = SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Chats")
        Screen.click("Alerts")
        SignIn.waitFor("the alerts") { Screen.shows("Robin Manager") }
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_alert))
        val alert = SignIn.next() as AlertCreateActivity
        // loaded, the form gives the message its ten lines
        SignIn.waitFor("the alert form") { alert.findViewById<ValidationTextInputLayout>(R.id.validationTextInputLayout_alert_message).editText!!.minLines == 10 && Screen.shows(R.id.validationTextInputLayout_alert_message) }
        val send = { alert.findViewById<Toolbar>(R.id.toolbar).menu.let { it.performIdentifierAction(it.getItem(0).itemId, 0) } }

        Screen.type(R.id.validationTextInputLayout_alert_message, "Game moved to 6pm")
        Screen.view<ValidationTextInputLayout>(R.id.validationTextInputLayout_alert_to).editText!!.performClick()
        val picker = SignIn.next() as SelectRecipientsActivity
        Screen.clickRow(R.id.recyclerView_select_recipient_list, "Pat Player")
        picker.findViewById<Toolbar>(R.id.toolbar).menu.let { it.performIdentifierAction(it.getItem(0).itemId, 0) }
        SignIn.returnResult(alert, picker)
        SignIn.waitFor("the recipient") { Screen.shows("Pat Player") }
        send()
        SignIn.waitFor("the alert on the server") { "broadcast_alerts" in StubBackend.state() && alert.isFinishing }
        val sent = StubBackend.items("broadcast_alerts").single()
        assertEquals(listOf("30", "20", "10", "21", "Game moved to 6pm"),
            listOf("contact_id", "member_id", "team_id", "recipient_ids", "body").map { sent.get(it).toString() })
        SignIn.returnResult(home, alert)
        SignIn.waitFor("the sent alert in the list") { Screen.shows(Screen.string(R.string.messages_recipients_from_prefix, "Casey Coach")) }
    }
}
