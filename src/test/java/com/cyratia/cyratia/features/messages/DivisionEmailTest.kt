/*
 * Checks league email from two sides under Robolectric, against a stub backend started from
 * TeamListTest's data. The first test walks the screens from the team list, through a team's home,
 * to a league page. It then sends a division-wide email and checks both what reaches the server
 * and who receives it. The second test never opens a screen: it builds league templates directly
 * and compares the recipient fields each recipient group sets.
 */
package com.cyratia.cyratia.features.messages

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.views.ui.HintedValidationTextInputLayout
import com.cyratia.cyratia.features.messages.agent.EmailCreatorAgent
import com.cyratia.cyratia.features.messages.agent.LeagueEmailCreatorAgent
import com.cyratia.cyratia.features.messages.view.EmailCreateActivity
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.teamlist.TeamListTest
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

/** A league commissioner emails a whole division from the league's page of the team list. */
@RunWith(RobolectricTestRunner::class)
class DivisionEmailTest {
    companion object {
        /**
         * The server is started once for the class from TeamListTest's data and, unlike the other
         * message tests here, is not started again in the per-test setup.
         */
        @BeforeClass @JvmStatic fun server() { StubBackend.start(TeamListTest.data) }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    @Test
    fun emailEveryoneInALeague() {
        // The league is opened from the team list over a team's home, as its "select team" action shows it.
        SignIn.signIn()
        val activity = SignIn.startApp() as FragmentActivity
        // The list counts as ready only when "Tigers" shows and no text on screen reads "Loading",
        // so the click lands on a loaded row.
        SignIn.waitFor("the team list") { Screen.shows("Tigers") && "Loading" !in Screen.texts() }
        Screen.click("Tigers")
        // The team home is reached once the top fragment in the activity's back stack is a
        // TeamFragment.
        SignIn.waitFor("team home") { activity.supportFragmentManager.fragments.last() is TeamFragment }
        Screen.click(Screen.string(R.string.messages_action_select_team))
        SignIn.waitFor("the team list's leagues") {
            activity.supportFragmentManager.fragments.last() is TeamListFragment && Screen.shows("North League")
        }
        Screen.click("North League")
        // Bears is a team of the league's division, so seeing it means the league page has loaded.
        SignIn.waitFor("the league's page") { Screen.shows("Bears") }
        Screen.click("Email the division")
        Screen.click("Email Everyone")
        val email = SignIn.next() as EmailCreateActivity
        val toolbar = email.findViewById<Toolbar>(R.id.toolbar)!!
        // The toolbar title matches the option picked, "Email Everyone", which tells the league
        // form apart from a team email form.
        SignIn.waitFor("the league email form") { toolbar.title == "Email Everyone" && Screen.shows(R.id.validationTextInputLayout_email_subject) }

        // Nothing typed: Send names the missing recipients and sends nothing.
        pickFirst(email)
        assertEquals(Screen.string(R.string.message_list_empty_email_recipient_error_message),
            email.findViewById<HintedValidationTextInputLayout>(R.id.validationTextInputLayout_email_to)!!.error.toString())
        assertFalse("broadcast_emails" in StubBackend.state())

        type(R.id.validationTextInputLayout_email_subject, "Season start")
        type(R.id.validationTextInputLayout_email_message, "Games begin\nSaturday")
        pickFirst(email)
        // Waiting on both conditions makes sure the send finished and the form closed before the
        // server state is read.
        SignIn.waitFor("the email on the server") { "Season start" in StubBackend.state() && email.isFinishing }
        val sent = StubBackend.state()
        // Division 40 must appear both as the sending division and as the recipient division, and
        // is_league must be true. The message's newline is sent as an HTML break, so "Games
        // begin\nSaturday" arrives as "Games begin<br />Saturday".
        listOf("\"division_id\":\"40\"", "\"recipient_division_ids\":\"40\"", "Games begin<br />Saturday", "\"is_league\":true")
            .forEach { assertTrue("$it in $sent", it in sent) }
        // Bea, of the division's team Bears, receives it, as a team email's recipients do
        assertTrue(StubBackend.items("messages").any { it.optString("member_id") == "24" && it.optString("subject") == "Season start" && it.optString("status") == "received" })
    }

    @Test
    fun eachRecipientGroupNamesItsOwnRecipientsField() {
        val role = TeamRole("33", "Casey Commissioner", null, "", false, false, false, true, false, "123", "23", "", null, null, "1", "40")
        // Builds a non-draft league template for one recipient group and keeps only the data
        // entries whose property begins with "recipient", as property-value pairs, so each check
        // sees exactly the recipient fields that group sets.
        fun recipients(group: String) = LeagueEmailCreatorAgent().buildTemplate(
            EmailCreatorAgent.Builder().forLeague(true).fromRole(role).withRecipientGroup(group).withSubject("S")
                .withBody("B").forDivisionId("40").toDivisionTeamIds(listOf("12", "13")).asDraft(false)
        ).data.filter { it.property.startsWith("recipient") }.map { it.property to it.value }
        // The team ids ["12", "13"] are joined as "12,13". The managers group puts them in the
        // manager field and the teams group puts them in the team field.
        assertEquals(listOf("recipient_manager_team_ids" to "12,13"), recipients("all_managers"))
        assertEquals(listOf("recipient_team_ids" to "12,13"), recipients("all_teams"))
        // The commissioners and players groups set a single true flag instead of any id list.
        assertEquals(listOf("recipient_all_commissioners" to true), recipients("all_commissioners"))
        assertEquals(listOf("recipient_unassigned" to true), recipients("all_players"))
        // An unknown group name sets no recipient field at all.
        assertEquals(emptyList<Pair<String, Any?>>(), recipients("someone_else"))
    }
}
