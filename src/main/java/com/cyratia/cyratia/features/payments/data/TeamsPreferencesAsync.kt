/*
 * Loads team preferences as the first successful value from the team repository's preference
 * resource, passing along the forceRefresh flag.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

internal suspend fun teamsPreferencesAsync(wrapper: PaymentsByMemberDataWrapper, param: PaymentsByMemberDataWrapper.GetParam): TeamsPreference {
    return wrapper.teamRepository.prefsResource.firstSuccessData(param.forceRefresh)
}
