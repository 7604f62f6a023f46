/*
 * Loads the team plan from the wrapper's team repository.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Plan

suspend fun PlanAsync(
    wrapper: EmailCreateDataWrapper,
    param: EmailCreateDataWrapper.GetParam,
): Plan {
    // firstSuccessData is used here instead of firstSuccessOrNullData, so the declared Plan result
    // is non-nullable.
    return wrapper.teamRepository.teamPlanResource.firstSuccessData(param.forceRefresh)
}
