/*
 * Reads league custom fields from teamRepo; it needs no memberId, so unlike the per-member loaders
 * it never returns null.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.CustomField

internal suspend fun MemberCreateEditViewModel.loadLeagueCustomFields(): List<CustomField> {
    return teamRepo.leagueCustomFieldsResource.firstSuccessData()
}
