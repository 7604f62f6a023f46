/*
 * Converts LeagueCustomDatum to and from its Item form over the same ten keys; unlike
 * CustomDatumMapper, the field id travels under league_custom_field_id.
 */
package com.cyratia.core.data.mapper

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.LeagueCustomDatum

internal class LeagueCustomDatumMapper : SnapiMapper<LeagueCustomDatum> {

    override fun fromItem(item: Item): LeagueCustomDatum {
        // Positional arguments must follow LeagueCustomDatum's constructor order; the three flags
        // are true only for the text "true", in any letter case.
        return LeagueCustomDatum(
            item.get("id"),
            item.get("name"),
            item.get("kind"),
            item.get("help_text"),
            item.get("league_custom_field_id"),
            item.get("team_can_edit").toBoolean(),
            item.get("team_can_read").toBoolean(),
            item.get("value"),
            item.get("is_private").toBoolean(),
            item.get("member_id"),
        )
    }

    override fun toTemplate(obj: LeagueCustomDatum): Template {
        val data = mutableListOf<Data>()
        obj.let {
            // The customFieldId property is stored under league_custom_field_id, the key fromItem
            // reads, and the member id comes through getMemberId().
            data.add(Data("league_custom_field_id", it.customFieldId))
            data.add(Data("id", it.id))
            data.add(Data("name", it.name))
            data.add(Data("kind", it.kind))
            data.add(Data("help_text", it.helpText))
            data.add(Data("value", it.value))
            data.add(Data("team_can_edit", it.teamCanEdit))
            data.add(Data("team_can_read", it.teamCanRead))
            data.add(Data("member_id", it.getMemberId()))
            data.add(Data("is_private", it.isPrivate))
        }

        return Template(data)
    }
}
