package com.cyratia.cyratia.features.members

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.appcompat.widget.Toolbar
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.members.activity.MemberCreateEditHostActivity
import com.cyratia.cyratia.features.members.view.AddFamilyMemberActivity
import com.cyratia.cyratia.features.members.view.MemberDetailActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.Screen.string
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.appbar.CollapsingToolbarLayout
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MemberTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // Pat's own contact, with an account (user 2) and an invitable email address; chat and direct messages on
            post("contacts", "team_id" to 10, "member_id" to 21, "user_id" to 2, "first_name" to "Pat", "last_name" to "Player",
                "user_first_name" to "Pat", "user_last_name" to "Player")
            post("contact_email_addresses", "contact_id" to last("contacts"), "member_id" to 21, "email" to "pat@example.org", "is_invitable" to true)
            StubBackend.call("PUT", "v3/teams_preferences/10?is_team_chat_enabled=true&is_direct_message_enabled=true&can_team_delete_members=true")
            // players with an activated account (Alex, Drew) and one about to leave (Robin)
            post("members", "team_id" to 10, "first_name" to "Alex", "last_name" to "Active", "is_activated" to true)
            post("members", "team_id" to 10, "first_name" to "Drew", "last_name" to "Edits", "is_activated" to true)
            post("members", "team_id" to 10, "first_name" to "Robin", "last_name" to "Reserve")
        }

        private fun post(type: String, vararg fields: Pair<String, Any>) = StubBackend.call("POST", "v3/$type",
            JSONObject().put("template", JSONObject().put("data", JSONArray(fields.map { JSONObject().put("name", it.first).put("value", it.second) }))).toString())

        private fun last(type: String) = StubBackend.items(type).last().getString("id")

        private fun member(first: String) = StubBackend.items("members").singleOrNull { it.optString("first_name") == first }
    }

    @Before fun start() = Providers.start()

    private var opened: ActivityController<MemberDetailActivity>? = null

    @After fun stop() {
        opened?.pause()?.stop()?.destroy()
        opened = null
        SignIn.stopApp()
    }

    /**
     * From the program's start, the Tigers' roster tab, then a tap on [name]'s row: that member's profile, loaded,
     * started for a result as the roster starts it (requestCode 146), which its edit and delete items need.
     */
    private fun profile(name: String): Activity {
        val team = SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        SignIn.waitFor("the roster") { Screen.shows(name) }
        Screen.click(name)
        opened = Robolectric.buildActivity(MemberDetailActivity::class.java, SignIn.nextStarted())
        shadowOf(opened!!.get()).setCallingActivity(team.componentName)
        val profile = opened!!.setup().get()
        assertTrue(profile.javaClass.name, profile is MemberDetailActivity)
        SignIn.waitFor("$name's profile") { Screen.view<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title?.trim() == name }
        return profile
    }

    private fun menu(activity: Activity, item: Int) = Screen.menu(activity.findViewById(R.id.toolbar), item)

    /** A member's profile shows the contact's email; its invite action mails the member an invitation. */
    @Test
    fun profileShowsContactsAndInvites() {
        profile("Pat Player")
        // the contacts load after the member's name
        SignIn.waitFor("Pat's email") { Screen.shows("pat@example.org") }
        Screen.click(R.id.icon_text_view_right_icon)
        Screen.tap(string(R.string.invite_all))
        SignIn.waitFor("the invitation sent") { Screen.shows(string(R.string.member_invite_sent)) }
        assertTrue(StubBackend.mailbox("pat@example.org").contains("invitation"))
        assertTrue(StubBackend.items("contact_email_addresses").single { it.optString("email") == "pat@example.org" }.getBoolean("is_invited"))
    }

    /** Deleting a member, confirmed, removes it on the server and closes the profile for the roster. */
    @Test
    fun deleteAMember() {
        val profile = profile("Robin Reserve")
        menu(profile, R.id.action_delete)
        Screen.tap(string(R.string.global_delete))
        SignIn.waitFor("the profile closed") { profile.isFinishing }
        assertEquals(null, member("Robin"))
        assertEquals(10, shadowOf(profile).resultCode)
    }

    /** A new player from the roster's menu, with an email and a phone, is stored and listed. */
    @Test
    fun addAPlayerWithEmailAndPhone() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        Screen.click("Menu")
        Screen.click(string(R.string.member_new_player))
        SignIn.waitFor("the form") { Screen.shows("First Name") && Screen.shows("Email") }
        Screen.input("First Name", "Riley")
        Screen.input("Last Name", "Rookie")
        Screen.input("Email", "riley@example.org")
        Screen.input("Phone", "555 010 0199")
        Screen.click(string(R.string.save))

        SignIn.waitFor("Riley on the roster") { Screen.shows("Riley Rookie") && !Screen.shows("First Name") }
        val riley = member("Riley")!!
        assertEquals("Rookie", riley.getString("last_name"))
        assertTrue(StubBackend.items("member_email_addresses").any { it.optString("email") == "riley@example.org" && it.optString("member_id") == riley.getString("id") })
        assertTrue(StubBackend.items("member_phone_numbers").any { it.optString("member_id") == riley.getString("id") })
    }

    /** Save tapped again while the new player's save is still running stores the player once. */
    @Test
    fun aSecondSaveTapAddsThePlayerOnce() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        Screen.click("Menu")
        Screen.click(string(R.string.member_new_player))
        SignIn.waitFor("the form") { Screen.shows("First Name") && Screen.shows("Email") }
        Screen.input("First Name", "Toby")
        Screen.input("Last Name", "Twice")
        Screen.input("Email", "toby@example.org")
        Screen.click(string(R.string.save))
        Screen.click(string(R.string.save))

        SignIn.waitFor("Toby on the roster") { Screen.shows("Toby Twice") && !Screen.shows("First Name") }
        assertEquals(1, StubBackend.items("members").count { it.optString("first_name") == "Toby" })
        assertEquals(1, StubBackend.items("member_email_addresses").count { it.optString("email") == "toby@example.org" })
    }

    /** A new player needs a first name: the form says so and stores nothing. */
    @Test
    fun aNewPlayerNeedsAFirstName() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(string(R.string.nav_bar_roster))
        Screen.click("Menu")
        Screen.click(string(R.string.member_new_player))
        SignIn.waitFor("the form") { Screen.shows("First Name") && Screen.shows("Email") }
        Screen.input("Last Name", "Nameless")
        Screen.click(string(R.string.save))
        SignIn.waitFor("the error") { Screen.shows(string(R.string.member_first_name_required)) }
        assertTrue(StubBackend.items("members").none { it.optString("last_name") == "Nameless" })
    }

    /** Editing a member from the profile's edit action stores the change and the profile shows it. */
    @Test
    fun editAMemberFromTheProfile() {
        val profile = profile("Drew Edits")
        menu(profile, R.id.action_edit)
        val edit = SignIn.next()
        assertTrue(edit.javaClass.name, edit is MemberCreateEditHostActivity)
        SignIn.waitFor("the form filled") { Screen.texts().contains("Edits") }
        Screen.input("Last Name", "Edited")
        Screen.click(string(R.string.save))
        SignIn.waitFor("the form closed") { edit.isFinishing }
        assertEquals("Edited", member("Drew")!!.getString("last_name"))
        // the profile passes the change on to the roster
        shadowOf(profile).receiveResult(edit.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals(10, shadowOf(profile).resultCode)
        profile.onBackPressed()
        SignIn.waitFor("the roster with the change") { Screen.shows("Drew Edited") }
    }

    /** A member's edit that the server refuses (the member was removed meanwhile) shows an error and keeps the form. */
    @Test
    fun aRefusedEditShowsAnError() {
        post("members", "team_id" to 10, "first_name" to "Gale", "last_name" to "Gone")
        val profile = profile("Gale Gone")
        menu(profile, R.id.action_edit)
        val edit = SignIn.next()
        SignIn.waitFor("the form filled") { Screen.texts().contains("Gone") }
        assertEquals(204, StubBackend.call("DELETE", "v3/members/" + member("Gale")!!.getString("id")))
        Screen.input("Last Name", "Back")
        Screen.click(string(R.string.save))
        SignIn.waitFor("the error") { Screen.shows(string(R.string.global_error_sorry_something_went_wrong)) }
        assertFalse(edit.isFinishing)
    }

    /** A league field that the team may not edit shows read-only on the member's form: its menu does not open. */
    @Test
    fun aLeagueFieldTheTeamMayNotEditStaysReadOnly() {
        post("league_custom_fields", "team_id" to 10, "name" to "Shirt Size", "kind" to "Menu", "options" to "[\"Small\",\"Large\"]")
        post("league_custom_data", "member_id" to member("Alex")!!.getLong("id"), "league_custom_field_id" to last("league_custom_fields").toLong(),
            "name" to "Shirt Size", "kind" to "Menu", "value" to "Small", "team_can_read" to true, "team_can_edit" to false)
        val profile = profile("Alex Active")
        menu(profile, R.id.action_edit)
        SignIn.next()
        SignIn.waitFor("the league's field") { Screen.shows("Shirt Size") && Screen.shows("Small") }
        runCatching { Screen.click("Shirt Size") }
        Screen.settle()
        assertFalse(Screen.shows("Large"))
    }

    /** A member's website field opens its address as entered, capitals and all (a path is case-sensitive). */
    @Test
    fun aWebsiteFieldOpensItsAddressAsEntered() {
        post("members", "team_id" to 10, "first_name" to "Sage", "last_name" to "Site")
        post("custom_fields", "team_id" to 10, "name" to "Website", "kind" to "Text")
        post("custom_data", "member_id" to member("Sage")!!.getLong("id"), "custom_field_id" to last("custom_fields").toLong(),
            "name" to "Website", "kind" to "Text", "value" to "https://example.org/Teams/Tigers")
        profile("Sage Site")
        SignIn.waitFor("the website field") { Screen.shows("https://example.org/Teams/Tigers") }
        Screen.tap("https://example.org/Teams/Tigers")
        assertEquals("https://example.org/Teams/Tigers", SignIn.nextStarted().dataString)
    }

    /** A family member added from a player's profile is stored as the player's contact, invited by email and listed on the profile. */
    @Test
    fun addAFamilyMemberToAPlayer() {
        val profile = profile("Alex Active")
        Screen.click(R.id.button_member_detail_add_contact)
        val add = SignIn.next()
        assertTrue(add.javaClass.name, add is AddFamilyMemberActivity)
        SignIn.waitFor("the form") { Screen.shows(R.id.validationTextInputLayout_contact_first_name) }
        Screen.type(R.id.validationTextInputLayout_contact_first_name, "Morgan")
        Screen.type(R.id.validationTextInputLayout_contact_last_name, "Active")
        Screen.type(R.id.validationTextInputLayout_contact_email_address, "morgan@example.org")
        add.findViewById<Toolbar>(R.id.toolbar).let { Screen.menu(it, it.menu.getItem(0).itemId) }

        SignIn.waitFor("the success message") { Screen.shows(string(R.string.add_family_member_success)) }
        val contact = StubBackend.items("contacts").single { it.optString("first_name") == "Morgan" }
        assertEquals(member("Alex")!!.getString("id"), contact.getString("member_id"))
        assertTrue(StubBackend.items("contact_email_addresses").any { it.optString("email") == "morgan@example.org" && it.optString("contact_id") == contact.getString("id") })
        assertTrue(StubBackend.mailbox("morgan@example.org").contains("invitation"))
        // as SignIn.returnResult, for the profile started here
        SignIn.waitFor("the form closed") { add.isFinishing }
        opened!!.pause()
        shadowOf(profile).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        opened!!.resume()
        // the profile, reloaded, lists the new contact's email (the form, still on screen, holds it too)
        val details = profile.findViewById<ViewGroup>(R.id.linearLayout_member_detail_contact_information)
        SignIn.waitFor("Morgan's email on the profile") { details.allViews.any { (it as? TextView)?.text?.toString() == "morgan@example.org" } }
    }

    /** A family member needs a first name and an email address: the form says so and stores nothing. */
    @Test
    fun aFamilyMemberNeedsANameAndEmail() {
        profile("Alex Active")
        Screen.click(R.id.button_member_detail_add_contact)
        val add = SignIn.next()
        SignIn.waitFor("the form") { Screen.shows(R.id.validationTextInputLayout_contact_first_name) }
        Screen.type(R.id.validationTextInputLayout_contact_last_name, "Nameless")
        add.findViewById<Toolbar>(R.id.toolbar).let { Screen.menu(it, it.menu.getItem(0).itemId) }
        SignIn.waitFor("the errors") { Screen.error(R.id.validationTextInputLayout_contact_first_name) == string(R.string.member_first_name_required) }
        assertEquals(string(R.string.required), Screen.error(R.id.validationTextInputLayout_contact_email_address))
        assertFalse(add.isFinishing)
        assertTrue(StubBackend.items("contacts").none { it.optString("last_name") == "Nameless" })
    }

    /** A team Check Box field the member has checked stays checked when the member's form is saved. */
    @Test
    fun aCheckedTeamFieldStaysCheckedWhenTheFormIsSaved() {
        post("members", "team_id" to 10, "first_name" to "Jamie", "last_name" to "Carpool")
        post("custom_fields", "team_id" to 10, "name" to "Drives", "kind" to "Check Box", "help_text" to "To away games")
        post("custom_data", "member_id" to member("Jamie")!!.getLong("id"), "custom_field_id" to last("custom_fields").toLong(),
            "name" to "Drives", "kind" to "Check Box", "help_text" to "To away games", "value" to "1")
        val profile = profile("Jamie Carpool")
        menu(profile, R.id.action_edit)
        val edit = SignIn.next()
        // the profile underneath lists the field too; its help text shows only on the form
        SignIn.waitFor("the form's field") { Screen.texts().contains("To away games") }
        Screen.click(string(R.string.save))
        SignIn.waitFor("the form closed") { edit.isFinishing }
        assertEquals("1", StubBackend.items("custom_data").single { it.optString("name") == "Drives" }.getString("value"))
    }

    /** Clearing a contact's email address on the member's form and saving removes the address. */
    @Test
    fun clearingAContactsEmailRemovesIt() {
        post("members", "team_id" to 10, "first_name" to "Casey", "last_name" to "Clear")
        val casey = last("members").toLong()
        post("contacts", "team_id" to 10, "member_id" to casey, "first_name" to "Casey", "last_name" to "Clear")
        post("contact_email_addresses", "contact_id" to last("contacts"), "member_id" to casey, "email" to "casey@example.org")
        val profile = profile("Casey Clear")
        menu(profile, R.id.action_edit)
        val edit = SignIn.next()
        SignIn.waitFor("the form filled") { Screen.shows(string(R.string.member_contact_information)) }
        Screen.input("Email", "")
        Screen.click(string(R.string.save))
        SignIn.waitFor("the form closed") { edit.isFinishing }
        assertTrue(StubBackend.items("contact_email_addresses").none { it.optString("email") == "casey@example.org" })
    }

    /** A member whose profile lists a detail but no contact shows the family member added from it once it reloads. */
    @Test
    fun theFirstContactAddedShowsOnTheProfile() {
        post("members", "team_id" to 10, "first_name" to "Quinn", "last_name" to "Lone", "gender" to "Female", "is_activated" to true)
        val profile = profile("Quinn Lone")
        Screen.click(R.id.button_member_detail_add_contact)
        val add = SignIn.next()
        SignIn.waitFor("the form") { Screen.shows(R.id.validationTextInputLayout_contact_first_name) }
        Screen.type(R.id.validationTextInputLayout_contact_first_name, "Kim")
        Screen.type(R.id.validationTextInputLayout_contact_email_address, "kim@example.org")
        add.findViewById<Toolbar>(R.id.toolbar).let { Screen.menu(it, it.menu.getItem(0).itemId) }
        SignIn.waitFor("the form closed") { add.isFinishing }
        opened!!.pause()
        shadowOf(profile).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        opened!!.resume()
        val details = profile.findViewById<ViewGroup>(R.id.linearLayout_member_detail_contact_information)
        SignIn.waitFor("Kim's email on the profile") { details.allViews.any { (it as? TextView)?.text?.toString() == "kim@example.org" } }
        assertTrue(details.isShown)
    }
}
