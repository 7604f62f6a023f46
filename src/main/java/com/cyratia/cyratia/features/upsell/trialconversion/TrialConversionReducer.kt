/*
 * Folds results into the trial conversion view state. Each known result type copies the previous
 * state and replaces one field. Team, role and plan each become a Container holding only the first
 * item of the returned list, or null when that list is empty. Any other result leaves the state
 * unchanged.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.cyratia.core.models.results.GetTeamPlanResult
import com.cyratia.cyratia.core.models.results.GetTeamRolesResult
import com.cyratia.cyratia.core.models.results.GetTeamsResultCompat
import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result

import javax.inject.Inject

class TrialConversionReducer @Inject constructor() : Reducer<TrialConversionViewState> {

    override fun reduce(previousState: TrialConversionViewState, result: Result): TrialConversionViewState {
        // The role branch passes only error and item, so its Container takes the defaults
        // Container declares for inProgress and isStale. For example, a teams result listing two
        // teams stores only the first one.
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
                    error = result.error,
                    item = result.roles.firstOrNull())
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
