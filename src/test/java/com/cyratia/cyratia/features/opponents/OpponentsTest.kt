package com.cyratia.cyratia.features.opponents

import android.app.Activity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.imports.opponents.view.ImportOpponentActivity
import com.cyratia.cyratia.features.opponents.view.OpponentCreateEditActivity
import com.cyratia.cyratia.features.opponents.view.OpponentDetailActivity
import com.cyratia.cyratia.features.opponents.view.OpponentListActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OpponentsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            opponent(10, "Bears", "Bo Brown")
            // another team the sample coach runs, whose opponents the Tigers may copy
            StubBackend.call("POST", "v3/teams", """{"template":{"data":[{"name":"name","value":"Lions"},{"name":"sport_id","value":1}]}}""")
            opponent(StubBackend.items("teams").single { it.getString("name") == "Lions" }.getInt("id"), "Wolves", "Wren White")
        }

        private fun opponent(team: Int, name: String, contact: String) = StubBackend.call("POST", "v3/opponents",
            """{"template":{"data":[{"name":"team_id","value":$team},{"name":"name","value":"$name"},{"name":"contacts_name","value":"$contact"},
                {"name":"is_deletable","value":true}]}}""")
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    private fun tigersOpponents() = StubBackend.items("opponents").filter { it.optString("team_id") == "10" }

    /**
     * The Tigers' opponents, from the team home's menu; with [fromTeamList], the coach opens the Tigers from the team list
     * first, which loads the coach's other teams.
     */
    private fun opponentList(fromTeamList: Boolean = false): Activity {
        if (fromTeamList) {
            SignIn.signIn()
            SignIn.startApp()
            SignIn.waitFor("the team list") { Screen.shows("Lions") }
            Screen.click("Tigers")
        } else SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        val opponents = Screen.string(R.string.overflow_menu_feature_team_opponents)
        SignIn.waitFor("the team menu") { Screen.shows(opponents) }
        Screen.click(opponents)
        val list = SignIn.over()
        assertTrue(list is OpponentListActivity)
        SignIn.waitFor("the opponents") { Screen.shows("Bears") }
        return list
    }

    /** The bar's action [item], once the screen shows it (an owner's actions appear when the details have loaded). */
    private fun menu(item: Int) = Screen.menu(Screen.view(R.id.toolbar), item)

    /** The add menu's [button] (add, import from a team), as the user opens the menu and taps it. */
    private fun addMenu(button: Int) {
        Screen.openMenu(Screen.view(R.id.floatingActionMenu_opponent_list))
        Screen.click(button)
    }

    /** The coach adds an opponent, opens it from the list and edits it; the server keeps each change. */
    @Test
    fun createsAndEditsAnOpponent() {
        opponentList()
        addMenu(R.id.floatingActionButton_opponent_list_add_opponent)
        assertTrue(SignIn.over() is OpponentCreateEditActivity)
        Screen.key(R.id.validationTextInputLayout_opponent_name, "Eagles")
        Screen.key(R.id.validationTextInputLayout_opponent_contact, "Ed Evans")
        menu(R.id.action_save)
        SignIn.back()
        SignIn.waitFor("the new opponent listed") { Screen.shows("Eagles") }
        assertTrue(tigersOpponents().any { it.optString("name") == "Eagles" && it.optString("contacts_name") == "Ed Evans" })

        Screen.tapRow("Eagles")
        assertTrue(SignIn.over() is OpponentDetailActivity)
        SignIn.waitFor("the opponent's details") { Screen.shows("Ed Evans") }
        menu(R.id.action_edit)
        assertTrue(SignIn.over() is OpponentCreateEditActivity)
        SignIn.waitFor("the form filled in") { Screen.view<TextInputLayout>(R.id.validationTextInputLayout_opponent_name).editText!!.text.toString() == "Eagles" }
        Screen.key(R.id.validationTextInputLayout_opponent_phone, "555 0101")
        menu(R.id.action_save)
        SignIn.back().onBackPressed() // the details, closed
        SignIn.back()
        SignIn.waitFor("back on the list") { Screen.shows("Eagles") }
        assertTrue(tigersOpponents().any { it.optString("name") == "Eagles" && it.optString("contacts_phone") == "555 0101" })
    }

    /** The owner deletes an opponent from its details, after confirming; it leaves the list and the server. */
    @Test
    fun deletesAnOpponent() {
        opponent(10, "Sharks", "Sam Stone")
        opponentList()
        SignIn.waitFor("the opponent") { Screen.shows("Sharks") }
        Screen.tapRow("Sharks")
        SignIn.over()
        SignIn.waitFor("the opponent's details") { Screen.shows("Sam Stone") }
        menu(R.id.action_delete)
        Screen.tap(Screen.string(R.string.global_delete))
        SignIn.back()
        SignIn.waitFor("the list without it") { !Screen.shows("Sharks") }
        assertFalse(tigersOpponents().any { it.optString("name") == "Sharks" })
    }

    /** Opponents of the coach's other teams can be copied into this one. */
    @Test
    fun importsAnOpponentFromAnotherTeam() {
        opponentList(fromTeamList = true)
        addMenu(R.id.floatingActionButton_opponent_list_import_from_team)
        assertTrue(SignIn.over() is ImportOpponentActivity)
        SignIn.waitFor("the other teams' opponents") { Screen.shows("Wolves") }
        Screen.tapRow("Wolves")
        menu(R.id.action_save)
        SignIn.back()
        SignIn.waitFor("the copy listed") { Screen.shows("Wolves") }
        assertTrue(tigersOpponents().any { it.optString("name") == "Wolves" && it.optString("contacts_name") == "Wren White" })
    }

    /** An opponent needs a name: without one the form says so and posts nothing. */
    @Test
    fun nameIsRequired() {
        val before = StubBackend.items("opponents").size
        opponentList()
        addMenu(R.id.floatingActionButton_opponent_list_add_opponent)
        SignIn.over()
        Screen.key(R.id.validationTextInputLayout_opponent_contact, "Nora Name")
        menu(R.id.action_save)
        assertEquals(Screen.string(R.string.required), Screen.error(R.id.validationTextInputLayout_opponent_name))
        assertEquals(before, StubBackend.items("opponents").size)
    }
}
