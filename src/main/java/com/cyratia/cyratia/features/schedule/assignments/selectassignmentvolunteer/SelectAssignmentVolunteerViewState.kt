/*
 * Immutable state for the volunteer-selection screen, changed by copying with new field values.
 */
package com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer

import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.features.schedule.assignments.selectassignmentvolunteer.model.AssignmentVolunteer

/**
 * Defaults describe a fresh screen: not initialized, no volunteers, null request code and NoNav.
 */
data class SelectAssignmentVolunteerViewState(
    val hasBeenInitialized: Boolean = false,
    val volunteers: List<AssignmentVolunteer> = emptyList(),
    val requestCode: Int? = null,
    val navState: SelectVolunteerNavigationState = SelectVolunteerNavigationState.NoNav
) : ViewState
