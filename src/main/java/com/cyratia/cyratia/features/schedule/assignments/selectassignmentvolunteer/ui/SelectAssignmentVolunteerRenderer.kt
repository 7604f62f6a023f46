/*
 * Binds the volunteer picker's views to its view state and turns user actions into UI events on
 * the relay. setUpWithRootView wires the toolbar and list once. Each render pushes the volunteer
 * list into the adapter and acts on the navigation state, routing back with or without a result.
 * getInitialEvent turns the screen arguments into the InitEvent that starts the flow.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.ui

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectAssignmentVolunteerViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.SelectVolunteerNavigationState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.adapter.SelectAssignmentVolunteerAdapter
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.AssignmentVolunteer
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.SelectAssignmentVolunteerEvent
import com.cyratia.cyratia.navigation.Router
import io.reactivex.Observable
import javax.inject.Inject

class SelectAssignmentVolunteerRenderer @Inject constructor(
    val router: Router
) : Renderer<SelectAssignmentVolunteerViewState>(),
    SelectAssignmentVolunteerAdapter.Listener {

    private lateinit var toolbar: Toolbar

    override fun renderError(message: String?) {
        // Not in use
    }

    /**
     * Created once per renderer with itself as the click listener, so the same adapter is
     * reattached whenever the view is set up again.
     */
    private val selectAssignmentVolunteerAdapter = SelectAssignmentVolunteerAdapter(this)

    /**
     * The relay is the only event source, so toolbar clicks, volunteer clicks and nav
     * acknowledgements all reach the view model through it.
     */
    override fun getEventsObservable(): Observable<UiEvent> {
        return Observable.merge(listOf(
            relay
        ))
    }

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)
        val context = view.context

        toolbar = view.findViewById(R.id.assignment_picker_toolbar)

        val recyclerView = view.findViewById<RecyclerView>(R.id.assignment_picker_rv)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = selectAssignmentVolunteerAdapter

        // The reducer turns ExitClickedActionResult into RouteBack, so this ends in a plain
        // router.back() without a result.
        toolbar.setNavigationOnClickListener {
            relay.accept(SelectAssignmentVolunteerEvent.ExitClickedEvent)
        }
    }

    override fun render(state: SelectAssignmentVolunteerViewState) {
        // The adapter decides whether the list actually changed, so rendering an identical state
        // does not reset the list.
        selectAssignmentVolunteerAdapter.setVolunteerIfNew(state.volunteers)

        when (val navState = state.navState) {
            is SelectVolunteerNavigationState.RouteBackWithNavResult -> {
                // Acknowledging before routing lets the state be reset to NoNav (the reducer does
                // so on NavStateReceivedActionResult), so a repeated render of the same state does
                // not route back twice.
                relay.accept(SelectAssignmentVolunteerEvent.NavStateReceivedEvent)
                router.back(navState.navResult)
            }
            SelectVolunteerNavigationState.RouteBack -> {
                relay.accept(SelectAssignmentVolunteerEvent.NavStateReceivedEvent)
                router.back()
            }
            SelectVolunteerNavigationState.NoNav -> {
                // No navigation to perform
            }
        }
    }

    override fun onAssignmentVolunteerClicked(volunteer: AssignmentVolunteer) {
        relay.accept(SelectAssignmentVolunteerEvent.VolunteerClicked(volunteer))
    }

    /**
     * Both arguments must be present Strings and requestCode must be non-null; otherwise the casts
     * or !! throw. The "member_id" argument is passed on as roleId.
     */
    override fun getInitialEvent(argMap: Map<String, Any?>, requestCode: Int?): UiEvent {
        val teamId = argMap["team_id"] as String
        val memberId = argMap["member_id"] as String

        return SelectAssignmentVolunteerEvent.InitEvent(
            teamId = teamId,
            roleId = memberId,
            requestCode = requestCode!!
        )
    }
}
