/*
 * UI events for picking a volunteer: init with team, role and request code, nav state received,
 * exit clicked, and a volunteer tapped. Cases without data are singletons.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model

import com.cyratia.cyratia.core.models.UiEvent

sealed class SelectAssignmentVolunteerEvent : UiEvent {
    data class InitEvent(
        val teamId: String,
        val roleId: String,
        val requestCode: Int
    ) : SelectAssignmentVolunteerEvent()

    object NavStateReceivedEvent : SelectAssignmentVolunteerEvent()
    object ExitClickedEvent : SelectAssignmentVolunteerEvent()

    data class VolunteerClicked(val volunteer: AssignmentVolunteer) : SelectAssignmentVolunteerEvent()
}
