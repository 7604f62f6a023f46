package com.cyratia.cyratia.features.locations

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.imports.locations.view.ImportLocationActivity
import com.cyratia.cyratia.features.locations.view.LocationCreateEditActivity
import com.cyratia.cyratia.features.locations.view.LocationDetailActivity
import com.cyratia.cyratia.features.locations.view.LocationListActivity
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
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            location(10, "North Field", "1 Park Road")
            // another team the sample coach runs, with a ground the Tigers may copy
            StubBackend.call("POST", "v3/teams", """{"template":{"data":[{"name":"name","value":"Lions"},{"name":"sport_id","value":1}]}}""")
            location(StubBackend.items("teams").single { it.getString("name") == "Lions" }.getInt("id"), "Lions Den", "9 Hill Street")
        }

        private fun location(team: Int, name: String, address: String) = StubBackend.call("POST", "v3/locations",
            """{"template":{"data":[{"name":"team_id","value":$team},{"name":"name","value":"$name"},{"name":"address","value":"$address"},{"name":"is_deletable","value":true}]}}""")
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    private fun tigersLocations() = StubBackend.items("locations").filter { it.optString("team_id") == "10" }

    /**
     * The Tigers' locations, from the team home's menu; with [fromTeamList], the coach opens the Tigers from the team list
     * first, which loads the coach's other teams.
     */
    private fun locationList(fromTeamList: Boolean = false): Activity {
        if (fromTeamList) {
            SignIn.signIn()
            SignIn.startApp()
            SignIn.waitFor("the team list") { Screen.shows("Lions") }
            Screen.click("Tigers")
        } else SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        val locations = Screen.string(R.string.overflow_menu_feature_locations)
        SignIn.waitFor("the team menu") { Screen.shows(locations) }
        Screen.click(locations)
        val list = SignIn.over()
        assertTrue(list is LocationListActivity)
        SignIn.waitFor("the locations") { Screen.shows("North Field") }
        return list
    }

    /** The bar's action [item], once the screen shows it (an owner's actions appear when the details have loaded). */
    private fun menu(item: Int) = Screen.menu(Screen.view(R.id.toolbar), item)

    /** The add menu's [button] (add, import from a team), as the user opens the menu and taps it. */
    private fun addMenu(button: Int) {
        Screen.openMenu(Screen.view(R.id.floatingActionMenu_location_list))
        Screen.click(button)
    }

    /** The coach adds a location, opens it from the list and edits it; the server keeps each change. */
    @Test
    fun createsAndEditsALocation() {
        locationList()
        addMenu(R.id.floatingActionButton_location_list_add_location)
        assertTrue(SignIn.over() is LocationCreateEditActivity)
        Screen.key(R.id.validationTextInputLayout_location_name, "South Park")
        Screen.key(R.id.validationTextInputLayout_location_address, "2 Lake Lane")
        menu(R.id.action_save)
        SignIn.back()
        SignIn.waitFor("the new location listed") { Screen.shows("South Park") }
        assertTrue(tigersLocations().any { it.optString("name") == "South Park" && it.optString("address") == "2 Lake Lane" })

        Screen.tapRow("South Park")
        assertTrue(SignIn.over() is LocationDetailActivity)
        SignIn.waitFor("the location's details") { Screen.shows("2 Lake Lane") }
        menu(R.id.action_edit)
        assertTrue(SignIn.over() is LocationCreateEditActivity)
        SignIn.waitFor("the form filled in") { Screen.view<TextInputLayout>(R.id.validationTextInputLayout_location_name).editText!!.text.toString() == "South Park" }
        Screen.key(R.id.validationTextInputLayout_location_name, "South Park Pitch 2")
        menu(R.id.action_save)
        SignIn.back().onBackPressed() // the details, closed
        SignIn.back()
        SignIn.waitFor("the edited location listed") { Screen.shows("South Park Pitch 2") }
        assertTrue(tigersLocations().any { it.optString("name") == "South Park Pitch 2" })
    }

    /** Directions: a location's address offers the device's maps apps; the one picked opens at the address. */
    @Test
    fun addressOpensAMapsApp() {
        val maps = Providers.mapsApp()
        locationList()
        Screen.tapRow("North Field")
        SignIn.over()
        SignIn.waitFor("the location's details") { Screen.shows("1 Park Road") }
        Screen.click(R.id.textView_location_address)
        SignIn.waitFor("the maps apps") { Screen.shows(R.id.map_apps_list) && Screen.view<RecyclerView>(R.id.map_apps_list).childCount == 1 }
        Screen.tap(Screen.view<RecyclerView>(R.id.map_apps_list).getChildAt(0))
        val directions = SignIn.nextStarted()
        assertEquals(maps, directions.component)
        assertEquals("geo:0,0?q=1+Park+Road", directions.dataString)
    }

    /** The directions sheet, open while the phone turns and back, comes back with the address; the maps app picked opens at it. */
    @Test
    fun directionsSheetOutlastsARotation() {
        val maps = Providers.mapsApp()
        locationList()
        Screen.tapRow("North Field")
        SignIn.over()
        SignIn.waitFor("the location's details") { Screen.shows("1 Park Road") }
        Screen.click(R.id.textView_location_address)
        SignIn.waitFor("the maps apps") { Screen.shows(R.id.map_apps_list) }
        SignIn.rotate()
        SignIn.waitFor("the sheet in landscape") { Screen.shows(R.id.map_apps_list) }
        SignIn.rotate("port")
        SignIn.waitFor("the maps apps again") { Screen.shows(R.id.map_apps_list) && Screen.view<RecyclerView>(R.id.map_apps_list).childCount == 1 }
        Screen.tap(Screen.view<RecyclerView>(R.id.map_apps_list).getChildAt(0))
        val directions = SignIn.nextStarted()
        assertEquals(maps, directions.component)
        assertEquals("geo:0,0?q=1+Park+Road", directions.dataString)
    }

    /** The owner deletes a location from its details, after confirming; it leaves the list and the server. */
    @Test
    fun deletesALocation() {
        location(10, "Old Gym", "3 School Road")
        locationList()
        SignIn.waitFor("the location") { Screen.shows("Old Gym") }
        Screen.tapRow("Old Gym")
        SignIn.over()
        SignIn.waitFor("the location's details") { Screen.shows("3 School Road") }
        menu(R.id.action_delete)
        Screen.tap(Screen.string(R.string.global_delete))
        SignIn.back()
        SignIn.waitFor("the list without it") { !Screen.shows("Old Gym") }
        assertFalse(tigersLocations().any { it.optString("name") == "Old Gym" })
    }

    /** Locations of the coach's other teams can be copied into this one. */
    @Test
    fun importsALocationFromAnotherTeam() {
        locationList(fromTeamList = true)
        addMenu(R.id.floatingActionButton_location_list_import_from_team)
        assertTrue(SignIn.over() is ImportLocationActivity)
        SignIn.waitFor("the other teams' locations") { Screen.shows("Lions Den") }
        Screen.tapRow("Lions Den")
        menu(R.id.action_save)
        SignIn.back()
        SignIn.waitFor("the copy listed") { Screen.shows("Lions Den") }
        assertTrue(tigersLocations().any { it.optString("name") == "Lions Den" && it.optString("address") == "9 Hill Street" })
    }

    /** A location needs a name: without one the form says so and posts nothing. */
    @Test
    fun nameIsRequired() {
        val before = StubBackend.items("locations").size
        locationList()
        addMenu(R.id.floatingActionButton_location_list_add_location)
        SignIn.over()
        Screen.key(R.id.validationTextInputLayout_location_address, "4 Nowhere Road")
        menu(R.id.action_save)
        assertEquals(Screen.string(R.string.required), Screen.error(R.id.validationTextInputLayout_location_name))
        assertEquals(before, StubBackend.items("locations").size)
    }

    /** Only owners and managers may add or change locations: a player sees the list without the add menu or edit actions. */
    @Test
    fun playerOnlySeesLocations() {
        assertEquals(200, StubBackend.call("PUT", "v3/members/20?is_owner=false&is_manager=false"))
        try {
            locationList()
            assertFalse(Screen.shows(R.id.floatingActionMenu_location_list))
            Screen.tapRow("North Field")
            SignIn.over()
            SignIn.waitFor("the location's details") { Screen.shows("1 Park Road") }
            val actions = Screen.view<Toolbar>(R.id.toolbar).menu
            assertFalse(actions.findItem(R.id.action_edit).isVisible || actions.findItem(R.id.action_delete).isVisible)
        } finally {
            StubBackend.call("PUT", "v3/members/20?is_owner=true&is_manager=true")
        }
    }
}
