/*
 * Loads the teams of one division through the wrapper's user repository, with divisionId choosing
 * the resource.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team

suspend fun DivisionTeamsAsync(
    wrapper: EmailCreateDataWrapper,
    divisionId: String,
    param: EmailCreateDataWrapper.GetParam,
): List<Team>? {
    // Only forceRefresh is read from param, because the division comes from the separate
    // divisionId argument.
    return wrapper.userRepository
        .divisionalTeamsResource(divisionId)
        .firstSuccessOrNullData(param.forceRefresh)
}
