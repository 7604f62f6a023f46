/*
 * Drives the onboarding team wizard in Robolectric against the stub server, signed in before each
 * test. Each test opens the wizard in one of two ways and dismisses the trial offer that covers
 * the form. The first way goes from the app's start through the team list's button; the second
 * starts OnboardingActivity straight from the createTeam destination. The tests then walk the
 * steps with the shared top-level helpers and check what the server stored through
 * StubBackend.items. TeamWizardPlanChoiceTest reuses those helpers on sample data without partner
 * offers. DeviceContacts answers the app's contacts queries for the one test that registers it.
 */
package com.cyratia.cyratia.features.onboarding.teamwizard

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.createTeam
import com.cyratia.cyratia.core.activities.BaseToolbarActivity
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPlanSelectionFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment
import com.cyratia.cyratia.features.onboarding.states.teamwizard.TeamWizardCreateEventState
import com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardCreateEventViewModel
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The team wizard against the stub server's sample data, signed in as the sample coach (Casey,
 * team Tigers). The jobs go from the program's start through the team list's "new team" button; the rules
 * start at the wizard that button's destination (createTeam) opens.
 */
@RunWith(RobolectricTestRunner::class)
class TeamWizardTest {
    /**
     * The server starts once per class, so its data carries from test to test; lookups by team
     * name with single() need each name a test creates to be the only stored team of that name.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() { StubBackend.start() }
    }

    /**
     * Each test starts signed in as the sample coach; every wizard helper below assumes that
     * session exists.
     */
    @Before fun signIn() {
        Providers.start()
        SignIn.signIn()
    }

    /**
     * Stopping the app after each test lets the next one start its activities afresh.
     */
    @After fun stop() = SignIn.stopApp()

    /** The new team is stored by the server, and the team list shows it after the wizard. */
    @Test
    fun createATeam() {
        // The full path: launcher, team list, then the "new team" button, with the trial offer
        // already dismissed.
        val wizard = openWizardFromTheStart()
        submitTeam(wizard, "Falcons")
        Screen.waitFor<TeamWizardInviteCoachFragment>(wizard)
        SignIn.waitFor("the wizard's message") { Screen.shows(string(R.string.team_wizard_message_team_created)) }
        // single() also proves one submit created exactly one team.
        val team = StubBackend.items("teams").single { it.getString("name") == "Falcons" }
        // 80202 is the ZIP code submitTeam types, and the test expects the sample data's id for
        // Soccer, the sport submitTeam picks, to be 1.
        assertEquals("80202", team.getString("location_postal_code"))
        assertEquals("1", team.getString("sport_id"))
        // The creating user, id 1 in the sample data as this check expects, must have become a
        // member of the new team.
        assertTrue(StubBackend.items("members").any { it.optString("team_id") == team.getString("id") && it.optString("user_id") == "1" })

        // Leaving the wizard: UserActivity with CLEAR_TOP | NEW_TASK, so the screens below it close.
        wizard.onBackPressedDispatcher.onBackPressed()
        // The back press raises the coach dialog; its positive button is what leaves the wizard.
        Screen.tap(string(R.string.team_wizard_coach_dialog_pos))
        // Robolectric only records the intent the wizard starts, so the test takes it and launches
        // UserActivity with it after stopping the app.
        val home = SignIn.nextStarted()
        SignIn.stopApp()
        SignIn.start(UserActivity::class.java, home)
        // The relaunched home must open on the new team before the team picker is used.
        SignIn.waitFor("Falcons' home") { Screen.shows("Falcons") }
        // Opens the team list from the home's action to see both teams side by side.
        Screen.click(string(R.string.messages_action_select_team))
        // Falcons: the team home's title below, and a row of the list, beside Tigers.
        SignIn.waitFor("the team list with both teams") { Screen.shows("Tigers") && Screen.texts().count { it == "Falcons" } == 2 }
    }

    /** A coach added by hand (quick add, as a manager) and a player imported from the coach's other team. */
    @Test
    fun inviteACoachAndAddTheRoster() {
        val wizard = openWizardFromTheStart()
        val team = createTeam(wizard, "Hawks")
        Screen.click(R.id.button_team_wizard_invite_coach_manual)
        // SignIn.next hands back the activity the button just started, here the quick-add screen.
        val quickAdd = SignIn.next()
        SignIn.waitFor("roster cards") { Screen.shows(R.id.validationTextInputLayout_card_manual_roster_first_name) }
        Screen.type(R.id.validationTextInputLayout_card_manual_roster_first_name, "Morgan")
        Screen.type(R.id.validationTextInputLayout_card_manual_roster_last_name, "Manager")
        Screen.type(R.id.validationTextInputLayout_card_manual_roster_email, "morgan@example.org")
        // The toolbar's done action submits the card; the wizard only learns of it through the
        // result passed on below.
        Screen.menu(Screen.view(R.id.toolbar_team_wizard_manual_roster), R.id.action_done)
        // Delivers the quick-add screen's result to the wizard, as finishing it would on a device.
        SignIn.returnResult(wizard, quickAdd)
        // Exactly one member named Morgan may exist, so a duplicate save would fail here.
        val coach = StubBackend.items("members").single { it.optString("first_name") == "Morgan" }
        assertEquals(team.getString("id"), coach.getString("team_id"))
        assertTrue(coach.getBoolean("is_manager"))
        assertTrue(StubBackend.items("member_email_addresses").any { it.optString("email") == "morgan@example.org" })
        // The count string is formatted with 1, the number of managers added.
        SignIn.waitFor("the count") { Screen.shows(string(R.string.team_wizard_coach_managers_added, 1)) }

        // Leaves the invite-coach step for the roster step.
        next()
        Screen.waitFor<TeamWizardAddRosterFragment>(wizard)
        Screen.click(R.id.button_team_wizard_team_import)
        // The import screen for members of the coach's other team.
        val import = SignIn.next()
        Screen.clickRow(R.id.recyclerView_import_members_list, "Pat Player")
        Screen.menu((import as BaseToolbarActivity).toolbar, R.id.action_save)
        SignIn.returnResult(wizard, import)
        // The imported player must belong to the new team, not only to the team it was copied
        // from.
        assertTrue(StubBackend.items("members").any { it.optString("first_name") == "Pat" && it.optString("team_id") == team.getString("id") })
        SignIn.waitFor("the count") { Screen.shows(string(R.string.team_wizard_roster_members_added, 1)) }
        next()
        // The test ends once the wizard reaches the schedule step.
        Screen.waitFor<TeamWizardScheduleFragment>(wizard)
    }

    /** An import from the coach's other team that the server refuses (the new team was deleted meanwhile) says so and keeps the screen. */
    @Test
    fun aRefusedImportSaysSo() {
        val wizard = openWizardFromTheStart()
        // The team is created first so its id is known for the delete below.
        val team = createTeam(wizard, "Ravens")
        next()
        Screen.waitFor<TeamWizardAddRosterFragment>(wizard)
        Screen.click(R.id.button_team_wizard_team_import)
        val import = SignIn.next() as BaseToolbarActivity
        Screen.clickRow(R.id.recyclerView_import_members_list, "Pat Player")
        // Deletes the new team after the row is picked but before saving, so the save targets a
        // team the server no longer has; 204 confirms the delete.
        assertEquals(204, StubBackend.call("DELETE", "v3/teams/${team.getString("id")}"))
        Screen.menu(import.toolbar, R.id.action_save)
        SignIn.waitFor("the error") { Screen.shows(string(R.string.global_error_severe)) }
        // The import screen stays open after the error rather than finishing.
        assertFalse(import.isFinishing)
    }

    /** A first game (with a new opponent and location), then the partner's offer taken. */
    @Test
    fun scheduleAFirstGameThenTakeAPartnerOffer() {
        val wizard = openWizardFromTheStart()
        val team = createTeam(wizard, "Owls")
        // Skips coach and roster and opens the add-game form with its plan and offers read.
        toTheFirstGame(wizard)
        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_opponent, "Rovers")
        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_location, "Main Field")
        // The date is typed as text in the form's long format.
        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_date, "January 10, 2027")
        // The time is left empty; the game is still expected to be saved.
        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_time, "")
        next()
        Screen.waitFor<TeamWizardPartnershipOffersFragment>(wizard)
        // Kit Partner is the sample data's partner offer; its showing means the game step is done.
        SignIn.waitFor("the offer") { Screen.shows("Kit Partner") }
        val event = StubBackend.items("events").single { it.optString("team_id") == team.getString("id") }
        assertTrue(event.getBoolean("is_game"))
        // The new opponent and location are separate server items, linked to the event by their
        // ids.
        assertEquals("Rovers", StubBackend.items("opponents").single { it.getString("id") == event.getString("opponent_id") }.getString("name"))
        assertEquals("Main Field", StubBackend.items("locations").single { it.getString("id") == event.getString("location_id") }.getString("name"))

        // The offer is checked before Yes; without the check, Yes only raises a dialog, as
        // aGameNeedsADateAndYesNeedsAChosenOffer shows.
        Screen.click(R.id.cb_select_partnership_offer)
        Screen.click(R.id.btn_yes)
        // Taking the offer ends the wizard in UserActivity.
        assertEquals(UserActivity::class.java.name, SignIn.nextStarted().component!!.className)
        SignIn.waitFor("the offer submitted") { StubBackend.items("partnership_offer_submissions").isNotEmpty() }
        assertTrue(StubBackend.items("partnership_offer_submissions").single().toString().contains("7"))
    }

    /** A new team in Canada: sport, country and time zone picked from their lists; a US ZIP code is refused. */
    @Test
    fun aCanadianTeamNeedsACanadianPostalCode() {
        // Opens the wizard straight from the createTeam destination, without the team list.
        val wizard = openWizard()
        val (postalCode, timeZone) = R.id.validationTextInputLayout_team_wizard_team_postal_code to R.id.validationTextInputLayout_team_wizard_team_timezone
        // A field counts as loaded once it is shown and its list adapter is set; picking from it
        // before that finds nothing.
        val loaded = { id: Int -> Screen.shows(id) && Screen.view<ValidationTextInputLayout>(id).adapter != null }
        SignIn.waitFor("sports and countries") { loaded(R.id.validationTextInputLayout_team_wizard_team_sport) && loaded(R.id.validationTextInputLayout_team_wizard_team_country) }
        Screen.type(R.id.validationTextInputLayout_team_wizard_team_name, "Moose")
        Screen.pick(R.id.validationTextInputLayout_team_wizard_team_sport, "Basketball")
        Screen.pick(R.id.validationTextInputLayout_team_wizard_team_country, "Canada")
        // The time zone list only loads after a country is picked.
        SignIn.waitFor("the time zones") { loaded(timeZone) }
        Screen.pick(timeZone, "(GMT-05:00) Eastern Time (US & Canada)")
        // 12345, a five-digit US ZIP code, must be refused for Canada.
        Screen.type(postalCode, "12345")
        next()
        assertEquals(string(R.string.team_wizard_error_postalcode), Screen.error(postalCode))
        // A postal code in Canada's letter-digit form is accepted and the team is created.
        Screen.type(postalCode, "K1A 0B1")
        next()
        Screen.waitFor<TeamWizardInviteCoachFragment>(wizard)
        val team = StubBackend.items("teams").single { it.getString("name") == "Moose" }
        // Basketball is expected to be sport 2, and the Eastern Time label to map to
        // America/New_York.
        assertEquals(listOf("2", "Canada", "K1A 0B1", "America/New_York"),
            listOf("sport_id", "location_country", "location_postal_code", "time_zone_iana_name").map { team.optString(it) })
    }

    @Test
    fun anEmptyTeamNameIsRefusedWithoutARequest() {
        val wizard = openWizard()
        // Counts the teams before submitting; the same count afterwards shows no team was created.
        val teams = StubBackend.items("teams").size
        submitTeam(wizard, "")
        // Waits for the error to appear before comparing its text, since validation runs
        // asynchronously to the test.
        SignIn.waitFor("the field's error") { Screen.error(R.id.validationTextInputLayout_team_wizard_team_name) != null }
        assertEquals(string(R.string.required), Screen.error(R.id.validationTextInputLayout_team_wizard_team_name))
        assertEquals(teams, StubBackend.items("teams").size)
    }

    @Test
    fun aRefusedCreateRequestShowsTheWizardsMessage() {
        val wizard = openWizard()
        // The hook runs after the form is filled and just before Next, so only the create request
        // meets the revoked token.
        submitTeam(wizard, "Ravens") {
            // The server no longer accepts the session's token, so it refuses the new team.
            SignIn.session.authorizationRepository.persistAuthInformation("revoked", null as Map<String, String>?)
        }
        SignIn.waitFor("the wizard's message") { Screen.shows(string(R.string.team_wizard_team_create_error)) }
        // The wizard stays on its first step after the refusal.
        assertTrue(wizard.top() is TeamWizardCreateTeamFragment)
        assertTrue(StubBackend.items("teams").none { it.getString("name") == "Ravens" })
    }

    /** The contacts import lists the device's address book; the picked contact joins the new team as a manager. */
    @Test
    fun aDeviceContactImportedAsTheCoach() {
        // Each contact becomes two Data rows, a name row and an email row, that share contact id 5
        // and the display name "Jordan Helper".
        DeviceContacts.rows = listOf("Jordan" to "Helper").flatMap { (first, last) ->
            listOf(
                mapOf(ContactsContract.Data.MIMETYPE to StructuredName.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA2 to first, ContactsContract.Data.DATA3 to last),
                mapOf(ContactsContract.Data.MIMETYPE to Email.CONTENT_ITEM_TYPE, ContactsContract.Data.DATA1 to "jordan@example.org", ContactsContract.Data.DATA2 to Email.TYPE_HOME),
            ).map { it + mapOf(ContactsContract.Data.CONTACT_ID to "5", ContactsContract.Data.DISPLAY_NAME_PRIMARY to "$first $last") }
        }
        // Registers the provider under the contacts authority before the wizard opens, so the
        // app's contact queries reach it.
        Robolectric.buildContentProvider(DeviceContacts::class.java).create(ContactsContract.AUTHORITY)
        val wizard = openWizard()
        val team = createTeam(wizard, "Eagles")
        Screen.click(R.id.button_team_wizard_invite_coach_import)
        val import = SignIn.next()
        // The failure message names the class that actually started.
        assertTrue(import.javaClass.name, import is ImportContactsActivity)
        Screen.clickRow(R.id.recyclerView_import_contacts_list, "Jordan Helper")
        Screen.menu((import as BaseToolbarActivity).toolbar, R.id.action_save)
        SignIn.returnResult(wizard, import)
        SignIn.waitFor("the count") { Screen.shows(string(R.string.team_wizard_coach_managers_added, 1)) }
        val coach = StubBackend.items("members").single { it.optString("first_name") == "Jordan" }
        assertEquals(team.getString("id"), coach.getString("team_id"))
        assertTrue(coach.getBoolean("is_manager"))
        assertTrue(StubBackend.items("contact_email_addresses").any { it.optString("email") == "jordan@example.org" })
    }

    @Test
    fun quickAddNeedsAFirstNameAndContactsNeedThePermission() {
        val wizard = openWizard()
        // The team must exist first so the wizard reaches the invite-coach step.
        val team = createTeam(wizard, "Wolves")
        // Contacts import refused by the user: the screen says how to allow it, nothing starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS)
        Screen.click(R.id.button_team_wizard_invite_coach_import)
        // Hands the top fragment a denied permission result directly, as the system would deliver
        // it after the request.
        wizard.top()!!.onRequestPermissionsResult(200, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        SignIn.waitFor("the permission message") { Screen.shows(string(R.string.import_contacts_permission_never_ask_again)) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every recorded started activity until none is left, and checks none of them was
        // the contacts import.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == ImportContactsActivity::class.java.name })

        Screen.click(R.id.button_team_wizard_invite_coach_manual)
        val quickAdd = SignIn.next()
        SignIn.waitFor("roster cards") { Screen.shows(R.id.validationTextInputLayout_card_manual_roster_first_name) }
        // Only the last name is given, so the card lacks its required first name.
        Screen.type(R.id.validationTextInputLayout_card_manual_roster_last_name, "Nameless")
        Screen.menu(Screen.view(R.id.toolbar_team_wizard_manual_roster), R.id.action_done)
        SignIn.waitFor("the first-name error") {
            Screen.shows(R.id.validationTextInputLayout_card_manual_roster_first_name) &&
                Screen.error(R.id.validationTextInputLayout_card_manual_roster_first_name) == string(R.string.member_first_name_required)
        }
        // The quick-add screen stays open after the refused save.
        assertFalse(quickAdd.isFinishing)
        // Nothing named Nameless may reach the new team.
        assertTrue(StubBackend.items("members").none { it.optString("team_id") == team.getString("id") && it.optString("last_name") == "Nameless" })
    }

    @Test
    fun aGameNeedsADateAndYesNeedsAChosenOffer() {
        val wizard = openWizard()
        val team = createTeam(wizard, "Bears")
        toTheFirstGame(wizard)
        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_opponent, "Rovers")
        // Next with an opponent but no date must be refused before any request.
        next()
        SignIn.waitFor("the date's error") { Screen.error(R.id.validationTextInputLayout_team_wizard_schedule_date) != null }
        assertEquals(string(R.string.required), Screen.error(R.id.validationTextInputLayout_team_wizard_schedule_date))
        // No event exists for the team after the refused Next.
        assertTrue(StubBackend.items("events").none { it.optString("team_id") == team.getString("id") })

        Screen.type(R.id.validationTextInputLayout_team_wizard_schedule_date, "January 10, 2027")
        next()
        Screen.waitFor<TeamWizardPartnershipOffersFragment>(wizard)
        SignIn.waitFor("the offer") { Screen.shows("Kit Partner") }
        // Yes is tapped without checking any offer.
        Screen.click(R.id.btn_yes)
        // The dialog shows instead of the offer being sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(wizard.top() is TeamWizardPartnershipOffersFragment)
        assertTrue(StubBackend.items("partnership_offer_submissions").none { it.optString("team_id") == team.getString("id") })
    }
}

/** With no partner offer for it, a team on the free plan is offered the plans (a web page). */
@RunWith(RobolectricTestRunner::class)
class TeamWizardPlanChoiceTest {
    /**
     * Its own server setup replaces the sample data, so these tests run in a separate class.
     */
    companion object {
        /** The sample data without its partner offer. */
        @BeforeClass @JvmStatic fun server() {
            // Drops the partnership_offers key so the wizard finds no partner offer and goes on to
            // the plans.
            val data = JSONObject(File(StubBackend.sampleData).readText()).apply { remove("partnership_offers") }
            // The edited data goes to a temporary file whose path starts the server.
            StubBackend.start(File.createTempFile("no-offers", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        }
    }

    /**
     * Same per-test setup as TeamWizardTest: providers started, then the sample coach signed in.
     */
    @Before fun signIn() {
        Providers.start()
        SignIn.signIn()
    }

    @After fun stop() = SignIn.stopApp()

    @Test
    fun skippingTheScheduleOnTheFreePlanOffersThePlansUntilTheTeamPage() {
        // The full path from the app's start is needed here, as the team-page link ends in
        // UserActivity.
        val wizard = openWizardFromTheStart()
        val team = createTeam(wizard, "Lynx")
        next() // no coach
        Screen.waitFor<TeamWizardAddRosterFragment>(wizard)
        next() // no roster
        Screen.waitFor<TeamWizardScheduleFragment>(wizard)
        // Next is only tapped after the schedule step has read the team's plan and offers, so the
        // step acts on loaded data.
        waitForTheScheduleChoices(wizard)
        next() // no schedule
        Screen.waitFor<TeamWizardPlanSelectionFragment>(wizard)
        // The plan step shows the plans in this WebView.
        val page = Screen.view<WebView>(R.id.web_view)
        // Waits until a URL has been loaded into the page.
        SignIn.waitFor("the plans page") { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        // The page must be the team's plans URL, ending in plans/all?team_id= and the new team's
        // id; the URL is the failure message.
        assertTrue(url, url.endsWith("plans/all?team_id=" + team.getString("id")))
        // The page's link to the team ends the wizard.
        page.webViewClient.shouldOverrideUrlLoading(page, url.substringBefore("plans/") + "teams")
        // The team link is expected to start UserActivity.
        assertEquals(UserActivity::class.java.name, SignIn.nextStarted().component!!.className)
    }
}

/**
 * Resource string, formatted with args; shared by both test classes.
 */
private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

/**
 * The fragment now in the activity's fragment container, or null when none is attached.
 */
private fun FragmentActivity.top() = supportFragmentManager.findFragmentById(R.id.fragment_container)

/** The program's start (LauncherActivity ... the team list), then the team list's "new team" button: the wizard the app opens. */
private fun openWizardFromTheStart(): FragmentActivity {
    // Starts the app signed in; the team list must show Tigers and the new-team text before the
    // click.
    SignIn.startApp()
    SignIn.waitFor("the team list") { Screen.shows("Tigers") && Screen.shows(string(R.string.team_list_new_team_text)) }
    Screen.click(string(R.string.team_list_new_team_text))
    // The button opens OnboardingActivity; the helper waits for the create-team step and then
    // dismisses the trial offer.
    return (SignIn.next() as OnboardingActivity).also { Screen.waitFor<TeamWizardCreateTeamFragment>(it); takeTheTrialOffer() }
}

/** The wizard as the team list's button opens it: the app's createTeam(isGroup = false) destination. */
private fun openWizard(): FragmentActivity {
    // The app's own destination, cast to reach its activity class and extras.
    val destination = createTeam(false) as ActivityDestination
    // Builds the same intent the destination describes: its activity class plus its extras as a
    // Bundle.
    val intent = Intent(RuntimeEnvironment.getApplication(), destination.activityClass).putExtras(destination.extras.toBundle())
    // Waits for the create-team step, then dismisses the trial offer that covers it.
    return SignIn.start(OnboardingActivity::class.java, intent).also { Screen.waitFor<TeamWizardCreateTeamFragment>(it); takeTheTrialOffer() }
}

/** The sample coach may still start a free trial: the wizard offers it first, over the form. */
private fun takeTheTrialOffer() {
    // The offer's button must be shown before it can be tapped.
    SignIn.waitFor("the trial offer") { Screen.shows(string(R.string.team_wizard_trial_dialog_lets_go)) }
    Screen.tap(string(R.string.team_wizard_trial_dialog_lets_go))
}

/** The wizard footer's right action (Next / Skip). */
private fun next() = Screen.click(R.id.fontTextView_button_right_label)

/** Fills the create-team form (Soccer picked from its list, the United States preselected, a ZIP code) and taps Next. */
private fun submitTeam(wizard: FragmentActivity, name: String, beforeNext: () -> Unit = {}) {
    // Reads a form field as a ValidationTextInputLayout to check its list adapter.
    val field = { id: Int -> Screen.view<ValidationTextInputLayout>(id) }
    // Both lists must be loaded before Soccer can be picked and the form sent.
    SignIn.waitFor("sports and countries") {
        field(R.id.validationTextInputLayout_team_wizard_team_sport).adapter != null &&
            field(R.id.validationTextInputLayout_team_wizard_team_country).adapter != null
    }
    Screen.type(R.id.validationTextInputLayout_team_wizard_team_name, name)
    Screen.pick(R.id.validationTextInputLayout_team_wizard_team_sport, "Soccer")
    Screen.type(R.id.validationTextInputLayout_team_wizard_team_postal_code, "80202")
    // Runs the caller's step after the form is filled; empty by default.
    beforeNext()
    next()
}

/** Creates the team [name] through the wizard's first step; returns the server's team, the wizard on the invite-coach step. */
private fun createTeam(wizard: FragmentActivity, name: String): JSONObject {
    // Fills and submits the form, then waits for the next step before reading the server.
    submitTeam(wizard, name)
    Screen.waitFor<TeamWizardInviteCoachFragment>(wizard)
    // single() fails if the name matches no team or several.
    return StubBackend.items("teams").single { it.getString("name") == name }
}

/** From the invite-coach step, skips coach and roster and picks "add a game" on the schedule step. */
private fun toTheFirstGame(wizard: FragmentActivity) {
    // The first Next skips the coach step.
    next()
    Screen.waitFor<TeamWizardAddRosterFragment>(wizard)
    // The second Next skips the roster step.
    next()
    Screen.waitFor<TeamWizardScheduleFragment>(wizard)
    waitForTheScheduleChoices(wizard)
    // Picks the add-game path on the schedule step.
    Screen.click(R.id.button_team_wizard_schedule_type_add_game)
    Screen.waitFor<TeamWizardCreateEventFragment>(wizard)
    // The form reads the team's plan and offers again; once read, its footer is set afresh (Skip), undoing a Next that typing set.
    SignIn.waitFor("the form's plan and offers") { ViewModelProvider(wizard)[TeamWizardCreateEventViewModel::class.java].createEventState.value is TeamWizardCreateEventState.EnterInfo }
}

/** Waits until the schedule step has loaded the team's plan and offers (its choices shown, its loading view gone). */
private fun waitForTheScheduleChoices(wizard: FragmentActivity) = SignIn.waitFor("the schedule choices") {
    // Reads the top fragment's loading view; requireView and the non-null assertion fail at once
    // if the step has no view or no such view.
    wizard.top()!!.requireView().findViewById<View>(R.id.loading)!!.visibility == View.GONE
}

/** The device's contacts provider, holding [rows] (ContactsContract.Data rows, by column). */
class DeviceContacts : ContentProvider() {
    /**
     * The rows are held in the companion so a test can set them before the provider is built; they
     * stay set for later tests in the same JVM.
     */
    companion object { var rows: List<Map<String, Any?>> = emptyList() }

    /**
     * Ignores the uri, selection and sort order and returns every row; each projected column is
     * read by name, and a column missing from a row comes back null.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[it] }) } }

    /**
     * Only query returns data: getType and insert return null, and delete and update report zero
     * rows.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
