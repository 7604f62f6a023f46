/*
 * Returns the current user through firstSuccessData on its resource, passing forceRefresh through
 * unchanged.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.extensions.firstSuccessData

internal suspend fun EventDetailViewModel.loadCurrentUser(forceRefresh: Boolean) =
    snapiRepo.currentUserResource.firstSuccessData(forceRefresh)
