/*
 * Loads the team fee list as the first successful value from the team repository's fee resource,
 * passing along the forceRefresh flag.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.TeamFee

internal suspend fun teamFeesAsync(wrapper: PaymentsByMemberDataWrapper, param: PaymentsByMemberDataWrapper.GetParam): List<TeamFee> {
    return wrapper.teamRepository.teamFeesResource.firstSuccessData(param.forceRefresh)
}
