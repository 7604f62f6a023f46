/*
 * Builds the payload for submitting partnership offers on behalf of a team and user.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object PartnershipOfferTemplateFactory {

    /**
     * Partner ids come from a Set, so they reach the array without duplicates. offers_ids is
     * always sent as an empty array.
     */
    fun getSubmitOfferDataTemplate(teamId: String, userId: String, partnerIds: Set<String>): PartnershipOfferTemplate {
        return PartnershipOfferTemplate(listOf(
            Data("team_id", teamId),
            Data("user_id", userId),
            Data("partner_ids", partnerIds.toTypedArray()),
            Data("offers_ids", listOf<String>().toTypedArray())))
    }

    class PartnershipOfferTemplate(override val data: List<Data>) : TemplateInterface
}
