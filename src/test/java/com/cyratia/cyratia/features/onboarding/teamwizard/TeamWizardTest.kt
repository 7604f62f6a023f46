package com.cyratia.cyratia.features.onboarding.teamwizard

import android.Manifest
import android.content.pm.PackageManager
import android.content.Intent
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.createTeam
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.onboarding.OnboardingScreens
import com.cyratia.cyratia.features.onboarding.activities.OnboardingActivity
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateTeamFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardInviteCoachFragment
import com.cyratia.cyratia.navigation.ActivityDestination
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.view.children
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity
import com.cyratia.cyratia.core.activities.BaseToolbarActivity
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardAddRosterFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardCreateEventFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardPartnershipOffersFragment
import com.cyratia.cyratia.features.onboarding.fragments.teamwizard.TeamWizardScheduleFragment
import com.cyratia.cyratia.features.user.UserActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The team wizard (jobs 11-13) against the stub server, signed in as the sample coach. */
@RunWith(RobolectricTestRunner::class)
class TeamWizardTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubBackend.start() }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() {
        Providers.start()
        // TEMP: Crashlytics' handler ends the JVM on the SDK stand-ins' background errors.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("UNCAUGHT in " + t.name); e.printStackTrace() }
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        SignIn.signIn()
    }

    /** The server's items of [type] as JSON objects. */
    private fun stored(type: String) = JSONObject(StubBackend.state()).optJSONArray(type)
        .let { a -> (0 until (a?.length() ?: 0)).map { a!!.getJSONObject(it) } }

    /** The onboarding host as the createTeam(isGroup) destination starts it. */
    private fun openWizard(isGroup: Boolean = false): OnboardingScreens {
        val destination = createTeam(isGroup) as ActivityDestination
        return OnboardingScreens(Intent(app, destination.activityClass).putExtras(destination.extras.toBundle()))
    }

    private fun OnboardingScreens.field(id: Int) = activity.findViewById<ValidationTextInputLayout>(id)!!

    /** Fills the create-team form (US, Soccer, a ZIP code) and taps Next. */
    private fun OnboardingScreens.submitTeam(name: String, beforeNext: () -> Unit = {}) {
        waitForScreen<TeamWizardCreateTeamFragment>()
        waitFor("sports and countries") {
            field(R.id.validationTextInputLayout_team_wizard_team_sport).adapter != null &&
                field(R.id.validationTextInputLayout_team_wizard_team_country).adapter != null
        }
        type(R.id.validationTextInputLayout_team_wizard_team_name, name)
        field(R.id.validationTextInputLayout_team_wizard_team_sport).setSelectedItemId("1")
        type(R.id.validationTextInputLayout_team_wizard_team_postal_code, "80202")
        beforeNext()
        next()
    }

    /** Creates a team through the wizard's first step; returns the wizard on the invite-coach step and the team. */
    private fun createTeamThroughTheWizard(name: String): Pair<OnboardingScreens, JSONObject> {
        val wizard = openWizard()
        wizard.submitTeam(name)
        wizard.waitForScreen<TeamWizardInviteCoachFragment>()
        return wizard to stored("teams").single { it.getString("name") == name }
    }

    @Test
    fun job11CreateATeam() {
        // Started as the team-list FAB's router.navigateTo(createTeam(isGroup = false)) starts it.
        val wizard = openWizard()
        // The sample coach may still start a free trial: the wizard offers it first.
        wizard.waitForText(app.getString(R.string.team_wizard_trial_dialog_lets_go))
        wizard.tap(app.getString(R.string.team_wizard_trial_dialog_lets_go))
        wizard.submitTeam("Falcons")
        wizard.waitForScreen<TeamWizardInviteCoachFragment>()
        wizard.waitForText(app.getString(R.string.team_wizard_message_team_created))

        val team = stored("teams").single { it.getString("name") == "Falcons" }
        assertEquals("80202", team.getString("location_postal_code"))
        assertEquals("1", team.getString("sport_id"))
        assertTrue(stored("members").any { it.optString("team_id") == team.getString("id") && it.optString("user_id") == "1" })
        // The new team is the session's team, and the team list's source (the user's active teams) holds it.
        assertEquals(team.getString("id"), SignIn.session.userSession().teamSession().teamId)
        val activeTeams = runBlocking { SignIn.session.userSession().userRepository.activeTeamsResource.firstSuccessData(true) }
        assertTrue(activeTeams.any { it.name == "Falcons" })
    }

    @Test @Config(qualifiers = "w411dp-h1200dp")
    fun job12InviteACoachAndAddTheRoster() {
        // The coach's teams as the team list (where the wizard starts) has loaded them.
        runBlocking { SignIn.session.userSession().userRepository.activeTeamsResource.firstSuccessData(true) }
        val (wizard, team) = createTeamThroughTheWizard("Hawks")
        // Invite a coach: the quick-add screen, creating managers.
        wizard.click(R.id.button_team_wizard_invite_coach_manual)
        val quickAddIntent = wizard.waitForStartedActivity()
        val quickAdd = OnboardingScreens(quickAddIntent)
        quickAdd.waitFor("roster cards") { quickAdd.activity.findViewById<View>(R.id.validationTextInputLayout_card_manual_roster_first_name) != null }
        quickAdd.type(R.id.validationTextInputLayout_card_manual_roster_first_name, "Morgan")
        quickAdd.type(R.id.validationTextInputLayout_card_manual_roster_last_name, "Manager")
        quickAdd.type(R.id.validationTextInputLayout_card_manual_roster_email, "morgan@example.org")
        quickAdd.activity.findViewById<Toolbar>(R.id.toolbar_team_wizard_manual_roster)!!.menu.performIdentifierAction(R.id.action_done, 0)
        quickAdd.waitFor("quick add to finish") { quickAdd.activity.isFinishing }
        val coach = stored("members").single { it.optString("first_name") == "Morgan" }
        assertEquals(team.getString("id"), coach.getString("team_id"))
        assertTrue(coach.getBoolean("is_manager"))
        assertTrue(stored("member_email_addresses").any { it.optString("email") == "morgan@example.org" })
        val quickAddResult = shadowOf(quickAdd.activity)
        shadowOf(wizard.activity).receiveResult(quickAddIntent, quickAddResult.resultCode, quickAddResult.resultIntent)
        wizard.waitForText(app.getString(R.string.team_wizard_coach_managers_added, 1))

        // Add the roster: import a player from the coach's other team.
        wizard.next()
        wizard.waitForScreen<TeamWizardAddRosterFragment>()
        wizard.click(R.id.button_team_wizard_team_import)
        val importIntent = wizard.waitForStartedActivity()
        val import = OnboardingScreens(importIntent)
        val members = import.activity.findViewById<RecyclerView>(R.id.recyclerView_import_members_list)!!
        import.waitFor("Pat Player among other teams' members") {
            members.children.any { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith("Pat Player") == true }
        }
        members.children.first { it.findViewById<TextView>(R.id.textView_list_row_1)?.text?.startsWith("Pat Player") == true }.performClick()
        (import.activity as BaseToolbarActivity).toolbar.menu.performIdentifierAction(R.id.action_save, 0)
        import.waitFor("import to finish") { import.activity.isFinishing }
        assertTrue(stored("members").any { it.optString("first_name") == "Pat" && it.optString("team_id") == team.getString("id") })
        val importResult = shadowOf(import.activity)
        shadowOf(wizard.activity).receiveResult(importIntent, importResult.resultCode, importResult.resultIntent)
        wizard.waitForText(app.getString(R.string.team_wizard_roster_members_added, 1))
        wizard.next()
        wizard.waitForScreen<TeamWizardScheduleFragment>()
    }

    @Test
    fun job13ScheduleAFirstGameThenTakeAPartnerOffer() {
        val (wizard, team) = createTeamThroughTheWizard("Owls")
        wizard.next() // skip the coach
        wizard.waitForScreen<TeamWizardAddRosterFragment>()
        wizard.next() // skip the roster
        wizard.waitForScreen<TeamWizardScheduleFragment>()
        wizard.waitFor("schedule choices") { wizard.activity.findViewById<View>(R.id.content)!!.visibility == View.VISIBLE }
        wizard.click(R.id.button_team_wizard_schedule_type_add_game)
        wizard.waitForScreen<TeamWizardCreateEventFragment>()
        wizard.type(R.id.validationTextInputLayout_team_wizard_schedule_opponent, "Rovers")
        wizard.type(R.id.validationTextInputLayout_team_wizard_schedule_location, "Main Field")
        wizard.type(R.id.validationTextInputLayout_team_wizard_schedule_date, "January 10, 2027")
        wizard.type(R.id.validationTextInputLayout_team_wizard_schedule_time, "")
        wizard.next()
        wizard.waitForScreen<TeamWizardPartnershipOffersFragment>()
        wizard.waitForText("Kit Partner")

        val event = stored("events").single { it.optString("team_id") == team.getString("id") }
        assertTrue(event.getBoolean("is_game"))
        assertEquals("Rovers", stored("opponents").single { it.getString("id") == event.getString("opponent_id") }.getString("name"))
        assertEquals("Main Field", stored("locations").single { it.getString("id") == event.getString("location_id") }.getString("name"))

        wizard.click(R.id.cb_select_partnership_offer)
        wizard.click(R.id.btn_yes)
        assertEquals(UserActivity::class.java.name, wizard.waitForStartedActivity().component!!.className)
        wizard.waitFor("offer submitted") { stored("partnership_offer_submissions").isNotEmpty() }
        assertTrue(stored("partnership_offer_submissions").single().toString().contains("7"))
    }

    @Test
    fun anEmptyTeamNameIsRefusedWithoutARequest() {
        val wizard = openWizard()
        val teams = stored("teams").size
        wizard.submitTeam("")
        wizard.idle(500)
        assertEquals(app.getString(R.string.required), wizard.fieldError(R.id.validationTextInputLayout_team_wizard_team_name))
        assertEquals(teams, stored("teams").size)
    }
    @Test
    fun aRefusedCreateRequestShowsTheWizardsMessage() {
        val wizard = openWizard()
        wizard.submitTeam("Ravens") {
            // The server no longer accepts the session's token, so it refuses the new team.
            SignIn.session.authorizationRepository.persistAuthInformation("revoked", null as Map<String, String>?)
        }
        wizard.waitForText(app.getString(R.string.team_wizard_team_create_error))
        assertTrue(wizard.top is TeamWizardCreateTeamFragment)
        assertTrue(stored("teams").none { it.getString("name") == "Ravens" })
    }

    @Test
    fun quickAddNeedsAFirstNameAndContactsNeedThePermission() {
        val (wizard, team) = createTeamThroughTheWizard("Wolves")
        // Contacts import refused by the user: the screen says how to allow it, nothing starts.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        wizard.click(R.id.button_team_wizard_invite_coach_import)
        wizard.top!!.onRequestPermissionsResult(200, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        wizard.waitForText(app.getString(R.string.import_contacts_permission_never_ask_again))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == ImportContactsActivity::class.java.name })

        wizard.click(R.id.button_team_wizard_invite_coach_manual)
        val quickAdd = OnboardingScreens(wizard.waitForStartedActivity())
        quickAdd.waitFor("roster cards") { quickAdd.activity.findViewById<View>(R.id.validationTextInputLayout_card_manual_roster_first_name) != null }
        quickAdd.type(R.id.validationTextInputLayout_card_manual_roster_last_name, "Nameless")
        quickAdd.activity.findViewById<Toolbar>(R.id.toolbar_team_wizard_manual_roster)!!.menu.performIdentifierAction(R.id.action_done, 0)
        quickAdd.waitFor("first-name error") {
            quickAdd.fieldError(R.id.validationTextInputLayout_card_manual_roster_first_name) == app.getString(R.string.member_first_name_required)
        }
        assertFalse(quickAdd.activity.isFinishing)
        assertTrue(stored("members").none { it.optString("team_id") == team.getString("id") && it.optString("last_name") == "Nameless" })
    }

    @Test
    fun aGameNeedsADateAndYesNeedsAChosenOffer() {
        val (wizard, team) = createTeamThroughTheWizard("Bears")
        wizard.activity.runOnUiThread { (wizard.activity as OnboardingActivity).navigateToCreateEvent(false, false, isGame = true) }
        wizard.waitForScreen<TeamWizardCreateEventFragment>()
        wizard.type(R.id.validationTextInputLayout_team_wizard_schedule_opponent, "Rovers")
        wizard.next()
        wizard.idle(500)
        assertEquals(app.getString(R.string.required), wizard.fieldError(R.id.validationTextInputLayout_team_wizard_schedule_date))
        assertTrue(stored("events").none { it.optString("team_id") == team.getString("id") })

        wizard.activity.runOnUiThread { (wizard.activity as OnboardingActivity).navigateToPartnershipOffers(false, false) }
        wizard.waitForScreen<TeamWizardPartnershipOffersFragment>()
        wizard.waitForText("Kit Partner")
        wizard.click(R.id.btn_yes)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(wizard.top is TeamWizardPartnershipOffersFragment)
        assertTrue(stored("partnership_offer_submissions").none { it.optString("team_id") == team.getString("id") })
    }
}
