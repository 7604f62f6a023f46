/*
 * Holds the trial-conversion screen's state: whether the trial has expired, plus containers for
 * the team, role and plan.
 */
package com.cyratia.cyratia.features.upsell.trialconversion

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class TrialConversionViewState(
    val isExpired: Boolean? = null,
    val team: Container<Team> = Container(),
    val role: Container<TeamRole> = Container(),
    val plan: Container<Plan> = Container()
) : ViewState {

    val isLoading: Boolean
        get() {
            // A null isExpired means initialization has not yet set the flag, which counts as
            // loading.
            return isExpired == null
                    || team.inProgress
                    || role.inProgress
                    || plan.inProgress
        }

    fun hasUpsellData(): Boolean {
        // This is true only when all three items are present, whatever their progress flags say.
        return team.item != null && role.item != null && plan.item != null
    }
}
