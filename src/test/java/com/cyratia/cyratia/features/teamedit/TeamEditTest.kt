package com.cyratia.cyratia.features.teamedit

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.teamedit.view.TeamEditActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamEditTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Program start -> team home -> top-bar menu -> "Team settings": the screen the menu starts, with its intent. */
    private fun openTeamSettings(): TeamEditActivity {
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_team_settings)) }
        Screen.click(Screen.string(R.string.overflow_menu_feature_team_settings))
        val started = SignIn.nextStarted()
        assertEquals(TeamEditActivity::class.java.name, started.component!!.className)
        return SignIn.start(TeamEditActivity::class.java, started).also {
            SignIn.waitFor("the team's settings") { Screen.shows(NAME) && it.text(NAME) == "Tigers" }
        }
    }

    private fun TeamEditActivity.save() {
        Screen.menu(findViewById<Toolbar>(R.id.toolbar), R.id.action_save)
    }

    private fun team() = StubBackend.items("teams").first { it.getInt("id") == 10 }

    /** The new name and gender are saved on the server, and the team menu shows the new name. */
    @Test
    fun renameIsSavedAndShown() {
        try {
            val edit = openTeamSettings()
            Screen.type(NAME, "Lions")
            Screen.type(R.id.validationTextInputLayout_team_edit_gender, "Coed")
            edit.save()

            SignIn.waitFor("the save") { edit.isFinishing }
            assertEquals(10, shadowOf(edit).resultCode)
            assertEquals("Lions", team().getString("name"))
            assertEquals("Europe/Berlin", team().getString("time_zone_iana_name"))
            assertEquals("Coed", StubBackend.items("teams_preferences").first { it.getInt("team_id") == 10 }.getString("gender"))

            // back in the team menu: closed and opened again, its team row shows the saved name
            Screen.click("App bar navigation icon")
            Screen.click(Screen.string(R.string.messages_action_team_menu))
            SignIn.waitFor("the renamed team in the menu") { Screen.shows("Lions") && Screen.shows("Record: 0-0-0") }
        } finally {
            StubBackend.call("PUT", "v3/teams/10?name=Tigers")
            StubBackend.call("PUT", "v3/teams_preferences/10?gender=")
        }
    }

    /** Nothing edited: Save closes the screen as cancelled and sends nothing. */
    @Test
    fun unchangedSaveCancels() {
        val edit = openTeamSettings()
        edit.save()
        assertTrue(edit.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(edit).resultCode)
    }

    /**
     * The United States picked from the country list asks for a zip code: a wrong one shows the code's message and
     * nothing is sent.
     */
    @Test
    fun usTeamNeedsAValidZipCode() {
        val edit = openTeamSettings()
        SignIn.waitFor("the countries") { Screen.view<ValidationTextInputLayout>(COUNTRY).adapter != null }
        Screen.pick(COUNTRY, "United States")
        assertEquals("United States", edit.text(COUNTRY))
        Screen.type(ZIP, "12")
        edit.save()

        assertEquals(Screen.string(R.string.team_edit_requires_a_valid_zip_code), Screen.error(ZIP))
        assertFalse(edit.isFinishing)
        assertEquals(listOf("Germany", ""), listOf(team().optString("location_country"), team().optString("location_postal_code")))
    }

    /**
     * The United States picked, the app left and opened again, then Canada picked: the zip code check goes with the
     * United States, and a Canadian postal code is saved.
     */
    @Test
    fun canadaPickedAfterReturningToTheAppSavesItsPostalCode() {
        try {
            val edit = openTeamSettings()
            SignIn.waitFor("the countries") { Screen.view<ValidationTextInputLayout>(COUNTRY).adapter != null }
            Screen.pick(COUNTRY, "United States")
            SignIn.leaveAndReturn()
            Screen.pick(COUNTRY, "Canada")
            Screen.type(ZIP, "K1A 0B1")
            edit.save()

            assertEquals(null, Screen.error(ZIP))
            SignIn.waitFor("the save") { edit.isFinishing }
            assertEquals(listOf("Canada", "K1A 0B1"), listOf(team().optString("location_country"), team().optString("location_postal_code")))
        } finally {
            StubBackend.call("PUT", "v3/teams/10?location_country=Germany&location_postal_code=")
        }
    }

    /**
     * A refused save shows the code's message and the screen stays open: the team's time zone is not among the
     * server's time zones, so the form has none to send and the server refuses the time-zone update.
     */
    @Test
    fun refusedSaveShowsTheUpdateError() {
        assertEquals(200, StubBackend.call("PUT", "v3/teams/10?time_zone_iana_name=Asia%2FTokyo"))
        try {
            val edit = openTeamSettings()
            Screen.type(NAME, "Lions")
            edit.save()

            SignIn.waitFor("the update error") { Screen.shows(Screen.string(R.string.team_update_error)) }
            assertFalse(edit.isFinishing)
        } finally {
            StubBackend.call("PUT", "v3/teams/10?time_zone_iana_name=Europe%2FBerlin&name=Tigers")
        }
    }
}

private val NAME = R.id.validationTextInputLayout_team_edit_name
private val COUNTRY = R.id.validationTextInputLayout_team_edit_country
private val ZIP = R.id.validationTextInputLayout_team_edit_postal_code
private val TIME_ZONE = R.id.validationTextInputLayout_team_edit_timezone

private fun TeamEditActivity.text(id: Int) = findViewById<android.view.View>(id).toString()

/**
 * Robin (the sample coach as robin@example.net) on two teams in the United Kingdom, time zone London, with a country
 * list that names neither the United States nor Canada.
 */
@RunWith(RobolectricTestRunner::class)
class TeamEditUkTeamTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            val data = JSONObject(File(StubBackend.sampleData).readText())
            data.getJSONArray("users").getJSONObject(0).put("email", "robin@example.net")
            data.put("countries", JSONArray("[{\"id\":826,\"name\":\"United Kingdom\"},{\"id\":276,\"name\":\"Germany\"}]"))
            data.put("time_zones", JSONArray("[{\"id\":4,\"description\":\"London\",\"iana_name\":\"Europe/London\",\"offset\":\"+00:00\"}]"))
            data.getJSONArray("teams").getJSONObject(0).put("location_country", "United Kingdom")
                .put("time_zone", "London").put("time_zone_description", "London").put("time_zone_iana_name", "Europe/London")
                .put("time_zone_offset", "+00:00")
            // Lions: a copy of Tigers, with Robin's member, contact and preferences
            fun copy(type: String, vararg values: Pair<String, Int>) = data.getJSONArray(type)
                .put(JSONObject(data.getJSONArray(type).getJSONObject(0).toString()).apply { values.forEach { put(it.first, it.second) } })
            copy("teams", "id" to 11).getJSONObject(1).put("name", "Lions")
            copy("teams_preferences", "id" to 11, "team_id" to 11)
            copy("members", "id" to 23, "team_id" to 11)
            copy("contacts", "id" to 31, "team_id" to 11, "member_id" to 23)
            StubBackend.start(File.createTempFile("uk-teams", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Program start -> the team list -> Tigers -> top-bar menu -> "Team settings": the form fills in with the team's
     * country and time zone. (The settings screen moves the United States and Canada to the top of its list and, on a
     * list of one country, fails on that move: a real server lists every country, so that is left as it is.)
     */
    @Test
    fun settingsOfATeamOutsideNorthAmericaFillIn() {
        SignIn.signIn("robin@example.net")
        SignIn.startApp()
        SignIn.waitFor("the team list") { Screen.shows("Tigers") && Screen.shows("Lions") }
        Screen.click("Tigers")
        SignIn.waitFor("the team home") { Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_team_settings)) }
        Screen.click(Screen.string(R.string.overflow_menu_feature_team_settings))
        val edit = SignIn.start(TeamEditActivity::class.java, SignIn.nextStarted())
        SignIn.waitFor("the team's settings") { Screen.shows(NAME) && edit.text(NAME) == "Tigers" }
        assertEquals("United Kingdom", edit.text(COUNTRY))
        assertEquals("(GMT+00:00) London", edit.text(TIME_ZONE))
    }
}
