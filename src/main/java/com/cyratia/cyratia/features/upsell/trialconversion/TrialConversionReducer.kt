package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.core.data.task.get.result.GetTeamPlanResult
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.models.Container
import com.cyratia.core.models.Reducer
import com.cyratia.core.models.Result

import javax.inject.Inject

class TrialConversionReducer @Inject constructor() : Reducer<TrialConversionViewState> {

    override fun reduce(previousState: TrialConversionViewState, result: Result): TrialConversionViewState {
        // Each load result replaces only its own Container, keeping its progress, staleness and
        // error. Team and plan take the first item, which is null when the list is empty. Role is
        // the entry whose id equals selectedRoleId, or null if none matches. Any other result
        // leaves the state unchanged.
        return when (result) {
            is SetTrialConversionDialogShown ->
                previousState.copy(
                    isExpired = result.isExpired
                )
            is GetTeamsResultCompat ->
                previousState.copy(
                    team = Container(
                    inProgress = result.inProgress,
                    isStale = result.isStale,
                    error = result.error,
                    item = result.teams.firstOrNull())
                )
            is GetTeamRolesResult ->
                previousState.copy(
                    role = Container(
                    inProgress = result.inProgress,
                    isStale = result.isStale,
                    error = result.error,
                    item = result.roles.find { it.id == result.selectedRoleId })
                )
            is GetTeamPlanResult ->
                previousState.copy(
                plan = Container(
                    inProgress = result.inProgress,
                    isStale = result.isStale,
                    error = result.error,
                    item = result.plans.firstOrNull()
                )
            )
            else -> previousState
        }
    }
}
