package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.core.models.ViewState

/**
 * The defaults describe an uninitialized screen with no navigation, no initial data and no
 * interstitial. Being a data class, it can be updated with copy.
 */
data class CreateAssignmentViewState(
    val initialized: Boolean = false,
    val descriptionState: CreateAssignmentDescriptionState = CreateAssignmentDescriptionState(),
    val volunteerState: CreateAssignmentVolunteerState = CreateAssignmentVolunteerState(),
    val navState: CreateNavigationState = CreateNavigationState.NoNavigation,
    val initialData: InitialData? = null,
    val interstitialState: ShowInterstitialState? = null
) : ViewState
