/*
 * Fetches the current team for email creation through the team repository's team resource,
 * forwarding the caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.messages.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Team

suspend fun EmailCreateDataWrapper.teamAsync(param: EmailCreateDataWrapper.GetParam): Team =
    teamRepository.teamResource.firstSuccessData(
        forceRefresh = param.forceRefresh
    )
