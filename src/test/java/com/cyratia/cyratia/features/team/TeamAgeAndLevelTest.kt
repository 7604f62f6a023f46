package com.cyratia.cyratia.features.team

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeamAgeAndLevelTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // another team the sample coach runs, with a player the coach may copy into the Tigers
            StubBackend.call("POST", "v3/teams", """{"template":{"data":[{"name":"name","value":"Lions"},{"name":"sport_id","value":1}]}}""")
            val lions = StubBackend.items("teams").single { it.getString("name") == "Lions" }.getString("id")
            StubBackend.call("POST", "v3/members", """{"template":{"data":[{"name":"team_id","value":$lions},{"name":"user_id","value":1},
                {"name":"is_owner","value":true},{"name":"first_name","value":"Casey"},{"name":"last_name","value":"Coach"}]}}""")
            StubBackend.call("POST", "v3/members", """{"template":{"data":[{"name":"team_id","value":$lions},
                {"name":"first_name","value":"Jamie"},{"name":"last_name","value":"Jones"}]}}""")
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() {
        StubBackend.remoteConfig()
        SignIn.stopApp()
    }

    /**
     * A roster add that brings the team, whose preferences lack an age group and level, to the
     * threshold opens the age-and-level sheet over the team home; the choices saved reach the team's
     * preferences on the server and the sheet closes.
     */
    @Test
    fun rosterAddOpensTheSheetThatSavesAgeAndLevel() {
        setAgeAndLevel("", "")
        copyAPlayer()
        // shown once its window is laid out (attached)
        SignIn.waitFor("the sheet") { Screen.shows(R.id.ageSpinner) && Screen.view<View>(R.id.ageSpinner).isAttachedToWindow }
        Screen.pick(R.id.ageSpinner, "Adult")
        Screen.pick(R.id.levelSpinner, "Competitive")
        Screen.click(R.id.doneButton)

        SignIn.waitFor("the sheet to close") { !Screen.shows(R.id.ageSpinner) }
        val prefs = StubBackend.items("teams_preferences").single { it.getString("team_id") == "10" }
        assertTrue(prefs.toString(), prefs.getString("age_group") == "Adult" && prefs.getString("skill_level") == "Competitive")
    }

    /** The rule the sheet rests on: a team whose preferences hold both is not asked, though its roster reaches the threshold. */
    @Test
    fun teamWithAgeAndLevelIsNotAsked() {
        setAgeAndLevel("Adult", "Elite")
        copyAPlayer()
        // back on the roster, reloaded: it shows each of the Tigers' copies of Jamie
        val copies = { StubBackend.items("members").count { it.optString("team_id") == "10" && it.optString("first_name") == "Jamie" } }
        SignIn.waitFor("the roster with the copy") {
            !Screen.shows(R.id.recyclerView_import_contacts_list) && Screen.texts().count { it.startsWith("Jamie Jones") } == copies()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(Screen.shows(R.id.ageSpinner))
    }

    private fun setAgeAndLevel(age: String, level: String) = StubBackend.call("PUT", "v3/teams_preferences/10",
        """{"template":{"data":[{"name":"age_group","value":"$age"},{"name":"skill_level","value":"$level"}]}}""")

    /**
     * With the sheet's remote setting on from one more player than the Tigers have, the coach opens the Tigers
     * from the team list and copies Jamie from the Lions (the roster's add menu); the import screen returns to
     * the team home with its result.
     */
    private fun copyAPlayer() {
        val roster = StubBackend.items("members").count { it.optString("team_id") == "10" }
        // the team list, where the coach's teams load, opens the Tigers' home
        SignIn.signIn()
        SignIn.startApp()
        SignIn.waitFor("the team list") { Screen.shows("Lions") }
        Screen.click("Tigers")
        SignIn.waitFor("the team home") { Screen.shows(Screen.string(R.string.nav_bar_roster)) }
        StubBackend.remoteConfig("age_and_level_roster_add_enabled" to 1L, "age_and_level_roster_threshold" to roster + 1L)
        Screen.click(Screen.string(R.string.nav_bar_roster))
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.member_copy_player))
        val jamie = { Screen.view<RecyclerView>(R.id.recyclerView_import_contacts_list).children
            .first { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith("Jamie Jones") == true } }
        SignIn.waitFor("the players to copy") { Screen.shows(R.id.recyclerView_import_contacts_list) && runCatching(jamie).isSuccess }
        Screen.tap(jamie())
        SignIn.waitFor("Jamie ticked") { jamie().isActivated || jamie().allViews.any { it is CompoundButton && it.isChecked } }
        Screen.menu(Screen.view(R.id.toolbar), R.id.action_save)
    }
}
