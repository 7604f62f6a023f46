/*
 * Closed set of states for the team-creation step; TeamCreated pairs the new Team with its Plan.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team

sealed class TeamWizardCreateTeamState {
    object EnterInfo : TeamWizardCreateTeamState()
    /**
     * isCancelable travels with each instance rather than being fixed for the state.
     */
    data class ShowTrialDialog(val isCancelable: Boolean) : TeamWizardCreateTeamState()
    data class TeamCreated(val team: Team, val plan: Plan) : TeamWizardCreateTeamState()
    data class Error(val throwable: Throwable) : TeamWizardCreateTeamState()
    object Loading : TeamWizardCreateTeamState()
}
