/*
 * Suspends to fetch the current team's custom fields from the team repository's custom-field
 * resource through firstSuccessData.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.CustomField

internal suspend fun MemberCreateEditViewModel.loadDataTeamCustomFieldsAsync(): List<CustomField> {
    return teamRepo.teamCustomFieldsResource.firstSuccessData()
}
