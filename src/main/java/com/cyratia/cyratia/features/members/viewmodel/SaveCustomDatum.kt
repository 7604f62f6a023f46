/*
 * Writes one team custom field value back through memberRepo as an update keyed by the datum's id.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.CustomFieldInfo
import com.cyratia.cyratia.core.data.templatefactory.CustomDatumTemplateFactory
import com.cyratia.cyratia.core.models.snapi.CustomDatum

suspend fun MemberCreateEditViewModel.saveCustomDatum(customFieldInfo: CustomFieldInfo) {
    // Throws ClassCastException if customDatum is not a CustomDatum; saveCustomData filters for
    // that.
    memberRepo.updateMemberCustomData(
        customDataId = customFieldInfo.customDatum.id,
        updateCustomDataTemplate = CustomDatumTemplateFactory.getCustomDatumTemplate(customFieldInfo.customDatum as CustomDatum)
    )
}
