/*
 * RxJava Func1 that maps a Plans collection to the plan found by the captured team's planId.
 */
package com.cyratia.cyratia.features.team.tabs

import com.cyratia.api.models.Plans
import com.cyratia.api.models.items.Plan
import com.cyratia.core.models.snapi.Team
import rx.functions.Func1

internal class TeamPlanFunc<T, R>(private val team: Team) : Func1<Plans, Plan> {
    override fun call(plans: Plans): Plan {
        return plans.findPlanWithId(team.planId)
    }
}
