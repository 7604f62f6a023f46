package com.cyratia.cyratia.features.schedule

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleEditTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }

        /** An event of the sample team named [name] ([repeat]: more template fields); returns the stored events of that name. */
        fun event(name: String, start: String, repeat: String = ""): List<String> {
            StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":false},{"name":"start_date","value":"$start"},{"name":"name","value":"$name"}$repeat]}}""")
            return stored(name).map { it.getString("id") }
        }

        fun stored(name: String) = StubBackend.items("events").filter { it.optString("name") == name }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Opens the event [name] from the team schedule; returns the details' toolbar once it offers the manager's menu. */
    private lateinit var activity: FragmentActivity

    private fun openEvent(name: String): Toolbar {
        activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_schedule))
        SignIn.waitFor("$name in the schedule") { Screen.shows(name) }
        Screen.click(name)
        Screen.waitFor<EventDetailFragment>(activity)
        val toolbar = activity.findViewById<Toolbar>(R.id.event_detail_toolbar)
        SignIn.waitFor("the manager's menu") { toolbar.menu.findItem(R.id.action_add_to_calendar) != null && toolbar.menu.size() > 1 }
        return toolbar
    }

    /** Waits for the form to load (its time zone shown), then for [name] in it. */
    private fun form(name: String): ScheduleCreateEditActivity {
        val form = SignIn.next() as ScheduleCreateEditActivity
        SignIn.waitFor("the form") { Screen.shows("Berlin") }
        Screen.settle()
        assertEquals(name, form.findViewById<TextInputLayout>(R.id.validationTextInputLayout_schedule_name).editText!!.text.toString())
        return form
    }

    private fun save() = Screen.menu(Screen.view(R.id.toolbar), R.id.action_save)

    /** The coach edits an event from its details: the form holds its name, the new notes are stored. */
    @Test
    fun editAnEventFromItsDetails() {
        val id = event("Team dinner", "2027-03-06T18:00:00Z").single()
        Screen.menu(openEvent("Team dinner"), R.id.action_edit)
        val form = form("Team dinner")
        Screen.type(R.id.validationTextInputLayout_notes, "Bring a dish")
        save()
        SignIn.waitFor("the notes stored") { stored("Team dinner").single().optString("notes") == "Bring a dish" }
        assertEquals(id, stored("Team dinner").single().getString("id"))
        SignIn.waitFor("the form closed") { form.isFinishing }
    }

    /** Time TBD switched on and off again leaves the event no time: the save is refused and the form says so. */
    @Test
    fun anEventLeftWithoutATimeIsRefused() {
        event("Quiz night", "2027-03-07T18:00:00Z")
        Screen.menu(openEvent("Quiz night"), R.id.action_edit)
        form("Quiz night")
        val tbd = Screen.view<View>(R.id.switch_schedule_time_tbd).findViewById<View>(R.id.multiline_switch_switch)
        Screen.tap(tbd)
        Screen.tap(tbd)
        save()
        SignIn.waitFor("the refusal") { Screen.shows(Screen.string(R.string.event_edit_error)) }
    }

    /** Editing only the notes of an away game keeps it away. */
    @Test
    fun editingAnAwayGameKeepsItAway() {
        AvailabilityTest.game("Falcons", "2027-03-27T15:00:00Z")
        val id = StubBackend.items("events").last { it.optString("opponent_name") == "Falcons" }.getString("id")
        assertEquals(200, StubBackend.call("PUT", "v3/events/$id", """{"template":{"data":[{"name":"game_type_code","value":2}]}}"""))
        Screen.menu(openEvent("Falcons"), R.id.action_edit)
        SignIn.next() as ScheduleCreateEditActivity
        SignIn.waitFor("the form") { Screen.shows("Berlin") && Screen.shows(R.id.validationTextInputLayout_notes) }
        Screen.settle()
        Screen.type(R.id.validationTextInputLayout_notes, "Bus at 1pm")
        save()
        val game = { StubBackend.items("events").single { it.getString("id") == id } }
        SignIn.waitFor("the notes stored") { game().optString("notes") == "Bus at 1pm" }
        assertEquals("Away", game().optString("game_type"))
    }

    /** The coach deletes an event from its details, after confirming; the details close. */
    @Test
    fun deleteAnEventFromItsDetails() {
        event("Car wash", "2027-03-13T10:00:00Z")
        Screen.menu(openEvent("Car wash"), R.id.action_delete)
        Screen.settle()
        Screen.tap(Screen.string(R.string.global_delete))
        SignIn.waitFor("the event deleted") { stored("Car wash").isEmpty() }
        SignIn.waitFor("the details closed") { activity.supportFragmentManager.fragments.none { it is EventDetailFragment } }
    }

    /** The details' copy button opens the form filled in from the event; saving stores a second one. */
    @Test
    fun copyAnEvent() {
        event("Fundraiser", "2027-03-20T10:00:00Z")
        openEvent("Fundraiser")
        Screen.scrollToAndClick(R.id.fontButton_duplicate_event)
        form("Fundraiser")
        save()
        SignIn.waitFor("the copy stored") { stored("Fundraiser").size == 2 }
    }

    /** Editing all events of a weekly series from its first changes each of them. */
    @Test
    fun editAllEventsOfASeries() {
        val ids = event("Training", "2027-04-05T17:00:00Z",
            """,{"name":"repeating_type_code","value":2},{"name":"repeating_until","value":"2027-04-19T17:00:00Z"}""")
        assertEquals(3, ids.size)
        Screen.menu(openEvent("Training"), R.id.action_edit_all_events)
        form("Training")
        Screen.type(R.id.validationTextInputLayout_notes, "Bring shin pads")
        save()
        SignIn.waitFor("the series' notes stored") { stored("Training").all { it.optString("notes") == "Bring shin pads" } }
        assertEquals(ids, stored("Training").map { it.getString("id") })
    }
}
