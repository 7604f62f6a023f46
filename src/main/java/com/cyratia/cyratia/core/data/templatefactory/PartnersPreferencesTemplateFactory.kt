/*
 * Builds the payload that sets one partner preference option for a user on a team.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object PartnersPreferencesTemplateFactory {

    fun getUpdatePartnersPreferencesTemplate(userId: String, teamId: String, partnerPreferenceId: String, optionValue: Boolean): PartnersPreferencesTemplate {
        // The Boolean option is converted to its text form, "true" or "false", before it is
        // stored, rather than being passed as a Boolean.
        return PartnersPreferencesTemplate(listOf(
            Data("user_id", userId),
            Data("team_id", teamId),
            Data("partner_preference_id", partnerPreferenceId),
            Data("option_value", optionValue.toString())))
    }

    class PartnersPreferencesTemplate(override val data: List<Data>) : TemplateInterface
}
