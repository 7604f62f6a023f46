/*
 * Builds the named key-value pairs for creating or updating a league custom datum. Every value is
 * read from one LeagueCustomDatum, and the list is wrapped in a TemplateInterface implementation.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum

object LeagueCustomDatumTemplateFactory {

    /**
     * Ten entries are always produced, in a fixed order. The member id comes from the
     * getMemberId() call rather than a property, and an entry is kept even when its value is
     * absent.
     */
    fun getCreateUpdateLeagueCustomDatumTemplate(leagueCustomDatum: LeagueCustomDatum): LeagueCustomDatumTemplate {

        return LeagueCustomDatumTemplate(listOf(
            Data("league_custom_field_id", leagueCustomDatum.customFieldId),
            Data("id", leagueCustomDatum.id),
            Data("name", leagueCustomDatum.name),
            Data("kind", leagueCustomDatum.kind),
            Data("help_text", leagueCustomDatum.helpText),
            Data("value", leagueCustomDatum.value),
            Data("team_can_edit", leagueCustomDatum.teamCanEdit),
            Data("team_can_read", leagueCustomDatum.teamCanRead),
            Data("member_id", leagueCustomDatum.getMemberId()),
            Data("is_private", leagueCustomDatum.isPrivate)
        ))
    }

    class LeagueCustomDatumTemplate(override val data: List<Data>) : TemplateInterface
}
