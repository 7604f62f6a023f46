/*
 * Robolectric tests of an event's assignments against StubBackend, centred on one game against
 * Bears that the class setup makes. The setup also turns assignments on in the team's plan, adds
 * the Oranges assignment and a Drinks suggested assignment, and keeps the game's id in event for
 * the helpers. Most tests reach the game's assignments tab through assignmentsTab, then remind,
 * create, validate, edit or delete, and check the server's items afterwards. Two tests instead
 * make a new event from the schedule form with the Drinks suggestion.
 */
package com.cyratia.cyratia.features.assignments

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.assignments.createassignment.ui.CreateAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.editassignment.ui.EditAssignmentFragment
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui.SelectAssignmentVolunteerFragment
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsFragment
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AssignmentsTest {
    companion object {
        /**
         * Holds the game's id on the stub server, set in server() once the game exists. Until then
         * it is 0, so assignment() must run only after that line.
         */
        private var event = 0L

        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // the team's plan has assignments, so that the event details show their tab
            assertEquals(200, StubBackend.call("PUT", "v3/plans/1", """{"template":{"data":[{"name":"has_assignments","value":true}]}}"""))
            // Each created item must return 201 and the plan update 200, so setup fails at once if
            // the stub rejects a request.
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2027-01-09T17:00:00Z"},
                {"name":"opponent_name","value":"Bears"},{"name":"tracks_availability","value":true}]}}"""))
            // single() needs exactly one event on the server at this point and throws otherwise.
            event = StubBackend.items("events").single().getLong("id")
            assignment("Oranges")
            assertEquals(201, StubBackend.call("POST", "v3/suggested_assignments", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"name","value":"Drinks"},{"name":"position","value":1}]}}"""))
        }

        /**
         * Posts an editable, manager-created assignment with the given description on the game and
         * expects 201. The description is placed into the JSON as is, so it must hold no quote.
         */
        private fun assignment(description: String) = assertEquals(201, StubBackend.call("POST", "v3/assignments",
            """{"template":{"data":[{"name":"team_id","value":10},{"name":"event_id","value":$event},
                {"name":"description","value":"$description"},{"name":"is_editable","value":true},{"name":"manager_created","value":true}]}}"""))
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * optLong gives 0 for a missing event_id, so items without one are left out as long as the
     * game id is not 0.
     */
    private fun assignments() = StubBackend.items("assignments").filter { it.optLong("event_id") == event }

    /** The game's assignments tab, from the team schedule, as taps on the game's row and on the tab do. */
    private fun assignmentsTab(): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("the game in the schedule") { Screen.shows("Bears") }
        Screen.click("Bears")
        Screen.waitFor<EventDetailFragment>(activity)
        // Waits for all three tabs so that getTabAt(2), the third tab, exists.
        SignIn.waitFor("the tabs") { Screen.shows(R.id.event_detail_tab_layout) && Screen.view<TabLayout>(R.id.event_detail_tab_layout).tabCount == 3 }
        Screen.settle() // the details read first, their loads done
        val tabs = Screen.view<TabLayout>(R.id.event_detail_tab_layout)
        // Index 2 is the assignments tab, which the wait for Oranges below confirms.
        Screen.tap(tabs.getTabAt(2)!!.view)
        SignIn.waitFor("the assignments") { Screen.shows("Oranges") }
        // Settles again so the tab's own loads finish before the caller acts.
        Screen.settle()
        return activity
    }

    /**
     * The chosen volunteer as the member field shows it, trimmed of surrounding spaces.
     */
    private fun volunteer() = Screen.view<TextInputLayout>(R.id.assignment_member).editText!!.text.toString().trim()

    /**
     * Each form has its own toolbar id, so the caller names the toolbar whose save action is
     * pressed.
     */
    private fun save(toolbar: Int) = Screen.menu(Screen.view(toolbar), R.id.action_save)

    /** The coach sees the game's assignments and reminds the team of the open ones; the team is mailed. */
    @Test
    fun remindsTheTeamOfOpenAssignments() {
        assignmentsTab()
        // The remind action shows on a snackbar. Afterwards the stub's mailbox for Pat must hold
        // an assignment_reminder mail.
        SignIn.waitFor("the reminder") { Screen.shows(R.id.event_assignments_snackbar_cta) }
        Screen.click(R.id.event_assignments_snackbar_cta)
        SignIn.waitFor("the confirmation") { Screen.shows(Screen.string(R.string.event_detail_assignments_tab_notify_unclaimed_confirmation)) }
        assertTrue(StubBackend.mailbox("pat@example.org").contains("assignment_reminder"))
    }

    /**
     * The coach adds an assignment, picks its volunteer from the team's members, and saves it: it
     * shows in the tab with its volunteer and is stored.
     */
    @Test
    fun createsAnAssignmentWithAVolunteer() {
        val activity = assignmentsTab()
        Screen.click(R.id.event_assignments_fab)
        Screen.waitFor<CreateAssignmentFragment>(activity)
        // typed once the form has loaded (its first state would empty the field again)
        SignIn.waitFor("the form") { Screen.view<View>(R.id.assignment_member_overlay).isEnabled }
        Screen.key(R.id.assignment_description_til, "Snacks")
        Screen.click(R.id.assignment_member_overlay)
        Screen.waitFor<SelectAssignmentVolunteerFragment>(activity)
        // the picker's rows (the availability tab, laid out beside the page shown, names Pat too)
        SignIn.waitFor("the members") { Screen.shows(R.id.assignment_picker_rv) && Screen.view<RecyclerView>(R.id.assignment_picker_rv).childCount > 0 }
        Screen.tapRow("Pat Player")
        Screen.waitFor<CreateAssignmentFragment>(activity)
        SignIn.waitFor("the volunteer") { Screen.shows(R.id.assignment_member) && volunteer() == "Pat Player" }
        save(R.id.assignment_toolbar)
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the new assignment") { Screen.shows("Snacks") }
        // The stored item must carry both the typed description and member id 21. A match on the
        // description alone would not prove the volunteer was saved.
        assertTrue(assignments().any { it.optString("description") == "Snacks" && it.optString("member_id") == "21" })
    }

    /** An assignment needs a description: without one the form says so and nothing is stored. */
    @Test
    fun descriptionIsRequired() {
        // Counted before the tab opens; an unchanged count after the failed save shows that
        // nothing reached the server.
        val before = assignments().size
        val activity = assignmentsTab()
        Screen.click(R.id.event_assignments_fab)
        Screen.waitFor<CreateAssignmentFragment>(activity)
        // Saves at once with the description still empty, which must raise the description's
        // error.
        save(R.id.assignment_toolbar)
        SignIn.waitFor("the error") { Screen.error(R.id.assignment_description_til) == Screen.string(R.string.assignment_description_empty_error) }
        assertEquals(before, assignments().size)
    }

    /** The missing-description error goes once a description is typed. */
    @Test
    fun descriptionErrorGoesOnceTyped() {
        val activity = assignmentsTab()
        Screen.click(R.id.event_assignments_fab)
        Screen.waitFor<CreateAssignmentFragment>(activity)
        // As in createsAnAssignmentWithAVolunteer, acts only once the form has loaded.
        SignIn.waitFor("the form") { Screen.view<View>(R.id.assignment_member_overlay).isEnabled }
        save(R.id.assignment_toolbar)
        SignIn.waitFor("the error") { Screen.error(R.id.assignment_description_til) == Screen.string(R.string.assignment_description_empty_error) }
        Screen.key(R.id.assignment_description_til, "Snacks")
        // The error must clear on typing alone, with no second save.
        SignIn.waitFor("no error") { Screen.error(R.id.assignment_description_til) == null }
    }

    /** The coach renames an assignment, then deletes another; the server keeps each change. */
    @Test
    fun editsAndDeletesAssignments() {
        // Edits and deletes its own Flags assignment, leaving Oranges in place, since
        // assignmentsTab waits for Oranges.
        assignment("Flags")
        val activity = assignmentsTab()
        SignIn.waitFor("the assignment") { Screen.shows("Flags") }
        Screen.tapRow("Flags")
        Screen.waitFor<EditAssignmentFragment>(activity)
        // Waits until the field holds the stored description, so the new text is typed into the
        // loaded form.
        SignIn.waitFor("the form") { Screen.shows(R.id.assignment_description_til) && Screen.view<TextInputLayout>(R.id.assignment_description_til).editText!!.text.toString() == "Flags" }
        Screen.key(R.id.assignment_description_til, "Corner flags")
        save(R.id.assignment_toolbar)
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the renamed assignment") { Screen.shows("Corner flags") }
        assertTrue(assignments().any { it.optString("description") == "Corner flags" })

        // The renamed row is opened again to delete it.
        Screen.tapRow("Corner flags")
        Screen.waitFor<EditAssignmentFragment>(activity)
        Screen.menu(Screen.view(R.id.assignment_toolbar), R.id.action_delete)
        SignIn.waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Lets the dialog finish showing before its positive button is tapped.
        Screen.settle()
        Screen.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the list without it") { !Screen.shows("Corner flags") }
        // The server must no longer hold any item with that description.
        assertFalse(assignments().any { it.optString("description") == "Corner flags" })
    }

    /** A new event's form quick-adds a suggested assignment; the event is stored with it. */
    @Test
    fun newEventTakesSuggestedAssignments() {
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        // New event is reached through the schedule's Menu.
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_event))
        val form = SignIn.next() as ScheduleCreateEditActivity
        // The form counts as loaded once the suggestions overlay and Berlin show.
        SignIn.waitFor("the form") { Screen.shows(R.id.suggested_assignments_overlay) && Screen.shows("Berlin") }
        Screen.settle()
        Screen.type(R.id.validationTextInputLayout_schedule_name, "Car wash")
        Screen.type(R.id.validationTextInputLayout_date, "Jan 23, 2027")
        Screen.click(R.id.suggested_assignments_overlay)
        // Looks the fragment up on each call, so it reflects the container's current content and
        // is null once the quick-add closes.
        val quickAdd = { form.supportFragmentManager.findFragmentById(R.id.assignment_fragment_container) }
        SignIn.waitFor("the suggestions") { quickAdd() is QuickAssignmentsFragment && Screen.shows("Drinks") }
        Screen.settle()
        Screen.tapRow("Drinks")
        // Saving the quick-add returns to the form; only then is the event's own toolbar saved.
        save(R.id.quick_assignment_toolbar)
        SignIn.waitFor("the form again") { quickAdd() == null }
        Screen.settle()
        save(R.id.toolbar)
        // The event is stored asynchronously, so the test polls before single() reads its id, and
        // it polls for the assignment as well.
        SignIn.waitFor("the event stored") { StubBackend.items("events").any { it.optString("name") == "Car wash" } }
        val id = StubBackend.items("events").single { it.optString("name") == "Car wash" }.getLong("id")
        SignIn.waitFor("its assignment") { StubBackend.items("assignments").any { it.optLong("event_id") == id && it.optString("description") == "Drinks" } }
    }

    /** A new event whose suggested assignment is made has no failed assignment: its form hands the new event back, as without assignments. */
    @Test
    fun newEventWithItsAssignmentMadeIsHandedBack() {
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_event))
        val form = SignIn.next() as ScheduleCreateEditActivity
        SignIn.waitFor("the form") { Screen.shows(R.id.suggested_assignments_overlay) && Screen.shows("Berlin") }
        Screen.settle()
        Screen.type(R.id.validationTextInputLayout_schedule_name, "Bake sale")
        Screen.type(R.id.validationTextInputLayout_date, "Jan 24, 2027")
        Screen.click(R.id.suggested_assignments_overlay)
        val quickAdd = { form.supportFragmentManager.findFragmentById(R.id.assignment_fragment_container) }
        SignIn.waitFor("the suggestions") { quickAdd() is QuickAssignmentsFragment && Screen.shows("Drinks") }
        Screen.settle()
        Screen.tapRow("Drinks")
        save(R.id.quick_assignment_toolbar)
        SignIn.waitFor("the form again") { quickAdd() == null }
        Screen.settle()
        save(R.id.toolbar)
        // Unlike newEventTakesSuggestedAssignments, nothing is polled after the form closes. The
        // event and its Drinks assignment must already be on the server by then.
        SignIn.waitFor("the form closed") { form.isFinishing }
        // The id is read as a string here so it can be compared with event_id and with the
        // new_event_id extra.
        val id = StubBackend.items("events").single { it.optString("name") == "Bake sale" }.getString("id")
        assertTrue(StubBackend.items("assignments").any { it.optString("event_id") == id && it.optString("description") == "Drinks" })
        // The form's result must hand back the stored event's id under new_event_id.
        assertEquals(id, shadowOf(form).resultIntent?.getStringExtra("new_event_id"))
    }
}
