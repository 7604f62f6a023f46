/*
 * Reads the current user from the repository's user resource, passing forceRefresh through; the
 * result can be null.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.User

internal suspend fun TeamViewModel.currentUserForLoadAll(forceRefresh: Boolean): User? =
        snapiRepo.currentUserResource.firstSuccessOrNullData(forceRefresh)
