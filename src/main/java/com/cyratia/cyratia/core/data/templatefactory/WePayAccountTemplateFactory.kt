/*
 * Builds a create template for a WePay account on a team. It takes first and last name, email,
 * account name, description and country code, and passes each one through as a Data entry.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object WePayAccountTemplateFactory {
    fun getCreateWePayAccountTemplate(teamId: String, firstName: String, lastName: String, email: String, accountName: String, accountDescription: String, countryCode: String): WePayAccountTemplate {
        // Key order follows the parameter order, and no value is validated here.
        val list = listOf(Data("team_id", teamId), Data("first_name", firstName), Data("last_name", lastName), Data("email", email), Data("account_name", accountName), Data("account_description", accountDescription), Data("country_code", countryCode) )

        return WePayAccountTemplate(list)
    }

    class WePayAccountTemplate(override val data: List<Data>) : TemplateInterface
}
