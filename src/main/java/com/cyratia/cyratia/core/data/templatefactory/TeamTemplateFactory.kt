/*
 * Builds create and update templates for a Team as lists of keyed Data entries, each wrapped in
 * TeamTemplate.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.Team

object TeamTemplateFactory {
    fun getCreateTeamTemplate(name: String, sportId: String, postalCode: String, countryId: String, timeZoneName: String?): TeamTemplate{
        // The list is mutable so that the optional time zone can be appended after the four
        // required entries.
        val list = mutableListOf(Data("name", name), Data("sport_id", sportId), Data("location_postal_code", postalCode), Data("location_country", countryId))
        // When timeZoneName is null, the time_zone key is left out entirely rather than sent with
        // a null value.
        if (timeZoneName != null) list.add(Data("time_zone", timeZoneName))

        return TeamTemplate(list)
    }

    /**
     * The update form sends no time_zone key.
     */
    fun getUpdateTeamTemplate(team: Team) = TeamTemplate(listOf(Data("name", team.name), Data("location_country", team.locationCountry), Data("location_postal_code", team.locationPostalCode), Data("sport_id", team.sportId)))

    class TeamTemplate(override val data: List<Data>) : TemplateInterface
}
