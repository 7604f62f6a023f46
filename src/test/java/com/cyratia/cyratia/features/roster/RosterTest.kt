package com.cyratia.cyratia.features.roster

import android.app.Activity
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.api.ApiModule
import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.task.get.task.GetContactForTeamTask
import com.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.onboarding.teamwizard.DeviceContacts
import com.cyratia.cyratia.features.upsell.RosterLimitUpsellActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.Screen.string
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RosterTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // staff beside the coach: a team manager who does not play
            StubBackend.call("POST", "v3/members", """{"template":{"data":[{"name":"team_id","value":10},{"name":"first_name","value":"Jamie"},
                {"name":"last_name","value":"Keeper"},{"name":"is_non_player","value":true},{"name":"is_manager","value":true}]}}""")
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** The sample coach's Tigers, from the program's start, on the roster tab. */
    private fun roster(): Activity = SignIn.startOnTeam().also {
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        SignIn.waitFor("the roster") { Screen.shows("Pat Player") && Screen.shows("Jamie Keeper") }
    }

    /** The team's contacts, stored when loaded, are read back from the cache, with no network. */
    @Test
    fun teamContactsAreReadBackFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val cache = FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app)))
        val type = Contact::class.java.name
        runBlocking { cache.put(type, Item("", listOf(Data("id", "30"), Data("team_id", "10"), Data("member_id", "20")), listOf(), "")) }
        cache.updateLastFetched(type)
        val offline = Proxy.newProxyInstance(MembersClient::class.java.classLoader, arrayOf(MembersClient::class.java)) { _, _, _ -> error("offline") } as MembersClient
        assertEquals(listOf("30"), runBlocking { GetContactForTeamTask(offline, "10", cache).execute(false) }.contacts.map { it.id })
    }

    /** The roster's add menu (the floating button), then its item [item]. */
    private fun add(item: Int) {
        Screen.click("Menu")
        Screen.click(string(item))
    }

    /** The roster tab lists the team's players and staff from the server; search finds members by name. */
    @Test
    fun rosterListsPlayersAndStaffAndSearchesByName() {
        roster()
        assertTrue(Screen.texts().count { it.startsWith("Casey Coach") } > 1) // the roster row beside the drawer's name
        Screen.click(string(R.string.action_search))
        Screen.input(string(R.string.search), "KEEP")
        SignIn.waitFor("the search result") { Screen.shows("Jamie Keeper") && !Screen.shows("Pat Player") }
        Screen.click(string(R.string.close_sign_in))
        SignIn.waitFor("the whole roster") { Screen.shows("Jamie Keeper") && Screen.shows("Pat Player") }
    }

    /** The roster's filter: players only, then the non-playing staff only, then everyone again. */
    @Test
    fun filterShowsPlayersOrStaff() {
        roster()
        pick(string(R.string.everyone), string(R.string.players))
        SignIn.waitFor("the players") { Screen.shows("Pat Player") && !Screen.shows("Jamie Keeper") }
        pick(string(R.string.players), string(R.string.non_players))
        SignIn.waitFor("the staff") { Screen.shows("Jamie Keeper") && !Screen.shows("Pat Player") }
        pick(string(R.string.non_players), string(R.string.everyone))
        SignIn.waitFor("everyone") { Screen.shows("Jamie Keeper") && Screen.shows("Pat Player") }
    }

    /** Opens the filter chip showing [selected] and picks [filter] from its menu. */
    private fun pick(selected: String, filter: String) {
        Screen.click(selected)
        Screen.tap(filter)
    }

    /** Quick add from the roster's menu: two named cards become two players of the team, one invited by email. */
    @Test
    fun quickAddSeveralPlayers() {
        val home = roster()
        add(R.string.member_quick_add)
        val quickAdd = SignIn.next()
        SignIn.waitFor("the cards") { Screen.shows(R.id.validationTextInputLayout_card_manual_roster_first_name) }
        val cards = Screen.view<LinearLayout>(R.id.linearLayout_team_wizard_manual_roster).children.toList()
        fun fill(card: Int, field: Int, text: String) = Screen.reach(cards[card].findViewById<ValidationTextInputLayout>(field)).setText(text)
        fill(0, R.id.validationTextInputLayout_card_manual_roster_first_name, "Riley")
        fill(0, R.id.validationTextInputLayout_card_manual_roster_last_name, "Rookie")
        fill(0, R.id.validationTextInputLayout_card_manual_roster_email, "riley@example.org")
        fill(1, R.id.validationTextInputLayout_card_manual_roster_first_name, "Sam")
        fill(1, R.id.validationTextInputLayout_card_manual_roster_last_name, "Sub")
        Screen.menu(Screen.view(R.id.toolbar_team_wizard_manual_roster), R.id.action_done)
        returnResult(home, quickAdd)

        val added = StubBackend.items("members").filter { it.optString("first_name") in listOf("Riley", "Sam") }
        assertEquals(listOf("10", "10"), added.map { it.getString("team_id") })
        assertTrue(StubBackend.items("member_email_addresses").any { it.optString("email") == "riley@example.org" })
        SignIn.waitFor("the new players on the roster") { Screen.shows("Riley Rookie") && Screen.shows("Sam Sub") }
    }

    /** A contact of the device's address book imported from the roster's menu joins the team, with its email. */
    @Test
    fun importAPlayerFromTheDeviceContacts() {
        DeviceContacts.rows = listOf(
            mapOf(ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA2 to "Jordan", ContactsContract.Data.DATA3 to "Helper"),
            mapOf(ContactsContract.Data.MIMETYPE to Email.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA1 to "jordan@example.org", ContactsContract.Data.DATA2 to Email.TYPE_HOME),
        ).map { it + mapOf(ContactsContract.Data.CONTACT_ID to "5", ContactsContract.Data.DISPLAY_NAME_PRIMARY to "Jordan Helper") }
        Robolectric.buildContentProvider(DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
        roster()
        add(R.string.member_import)
        val jordan = { Screen.view<RecyclerView>(R.id.recyclerView_import_contacts_list).children
            .first { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith("Jordan Helper") == true } }
        SignIn.waitFor("the device's contacts") { Screen.shows(R.id.recyclerView_import_contacts_list) && runCatching(jordan).isSuccess }
        Screen.tap(jordan())
        SignIn.waitFor("Jordan ticked") { jordan().isActivated || jordan().allViews.any { it is CompoundButton && it.isChecked } }
        Screen.menu(Screen.view(R.id.toolbar), R.id.action_save)

        SignIn.waitFor("Jordan on the roster") { !Screen.shows(R.id.recyclerView_import_contacts_list) && Screen.shows("Jordan Helper") }
        val member = StubBackend.items("members").single { it.optString("first_name") == "Jordan" }
        assertEquals("10", member.getString("team_id"))
        assertTrue(StubBackend.items("contact_email_addresses").any { it.optString("email") == "jordan@example.org" })
    }

    /** The import list's search: a name no contact has leaves the list empty, not the earlier rows. */
    @Test
    fun importSearchWithoutAMatchEmptiesTheList() {
        DeviceContacts.rows = listOf(
            mapOf(ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA2 to "Robin", ContactsContract.Data.DATA3 to "Reserve"),
            mapOf(ContactsContract.Data.MIMETYPE to Email.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA1 to "robin@example.org", ContactsContract.Data.DATA2 to Email.TYPE_HOME),
        ).map { it + mapOf(ContactsContract.Data.CONTACT_ID to "6", ContactsContract.Data.DISPLAY_NAME_PRIMARY to "Robin Reserve") }
        Robolectric.buildContentProvider(DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
        roster()
        add(R.string.member_import)
        val names = { Screen.view<RecyclerView>(R.id.recyclerView_import_contacts_list).children
            .mapNotNull { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.toString() }.toList() }
        SignIn.waitFor("the device's contacts") { Screen.shows(R.id.recyclerView_import_contacts_list) && names().any { it.startsWith("Robin Reserve") } }
        Screen.menu(Screen.view(R.id.toolbar), R.id.action_search)
        Screen.enter(Screen.view(R.id.search_src_text), "Zed")
        SignIn.waitFor("no contacts listed") { names().isEmpty() }
    }

    /** The roster's menu mails the coach the link to set the roster up on a computer. */
    @Test
    fun emailMyselfTheComputerSetupLink() {
        roster()
        add(R.string.member_computer_setup)
        SignIn.waitFor("the link sent") { Screen.shows(string(R.string.computer_setup_success_title)) }
        assertTrue(StubBackend.mailbox("coach@example.org").contains("desktop_site"))
        Screen.tap(string(R.string.computer_setup_success_button_text))
        SignIn.waitFor("back on the roster") { !Screen.shows(string(R.string.computer_setup_success_title)) && Screen.shows("Pat Player") }
    }

    /**
     * With the roster at the plan's member limit, an add from the roster's menu opens the roster-limit upsell
     * instead; the team is not on a plan this user can upgrade (the stand-ins answer unpaid), so it asks the owner by mail.
     */
    @Test
    fun atTheRosterLimitAddingAsksTheOwnerToUpgrade() {
        assertEquals(200, StubBackend.call("PUT", "v3/plans/1?member_limit=3"))
        try {
            roster()
            add(R.string.member_quick_add)
            val upsell = SignIn.next()
            assertTrue(upsell.javaClass.name, upsell is RosterLimitUpsellActivity)
            Screen.tap(string(R.string.learn_more))
            SignIn.waitFor("the request sent") { upsell.isFinishing }
            assertEquals(string(R.string.upsell_email_sent), ShadowToast.getTextOfLatestToast())
            assertTrue(StubBackend.mailbox("coach@example.org").contains("roster_limit"))
        } finally {
            StubBackend.call("PUT", "v3/plans/1?member_limit=30")
        }
    }

    /** Waits for [child] (started for a result from [host]) to finish and hands its result to [host], as the system does. */
    private fun returnResult(host: Activity, child: Activity) {
        SignIn.waitFor("${child.javaClass.simpleName} to finish") { child.isFinishing }
        shadowOf(host).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }
}
