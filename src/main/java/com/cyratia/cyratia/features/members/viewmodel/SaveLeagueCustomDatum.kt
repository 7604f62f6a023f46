/*
 * Saves one league custom field value, creating it when its id is blank and updating it by that id
 * otherwise.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.core.data.templatefactory.LeagueCustomDatumTemplateFactory
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum

suspend fun MemberCreateEditViewModel.saveLeagueCustomDatum(customFieldInfo: CustomFieldInfo) {
    // Every branch casts customDatum to LeagueCustomDatum, so a field of another type throws
    // ClassCastException; both branches build the same template from the datum, and only the repo
    // call differs.
    when {
        (customFieldInfo.customDatum as LeagueCustomDatum).id.isBlank() ->
            memberRepo.createLeagueCustomDatum(
                LeagueCustomDatumTemplateFactory.getCreateUpdateLeagueCustomDatumTemplate(
                    customFieldInfo.customDatum as LeagueCustomDatum
                )
            )
        else ->
            memberRepo.updateLeagueCustomDatum(
                leagueCustomDatumId = (customFieldInfo.customDatum as LeagueCustomDatum).id,
                updateLeagueCustomDatumTemplate = LeagueCustomDatumTemplateFactory.getCreateUpdateLeagueCustomDatumTemplate(
                    customFieldInfo.customDatum as LeagueCustomDatum
                )
            )
    }
}
