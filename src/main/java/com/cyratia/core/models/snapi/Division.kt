/*
 * Turns a generic Item into a typed Division record by reading each field by key. Count fields are
 * parsed with toInt and flag fields with toBoolean, and the logo link is read through getLink.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class Division(
    val id: String,
    val activeChildrenCount: Int,
    val activeTeamsCount: Int,
    val name: String,
    val parentId: String,
    val photoFileLink: String,
    val sportId: String,
    val isArchived: Boolean,
    val rootId: String,
    val country: String,
    val postalCode: String,
    val timeZone: String,
    val seasonName: String,
    val leagueName: String,
    val leagueUrl: String,
    val isAncestorArchived: Boolean
) {
    /**
     * Computed once in the class body, so an empty parentId means no parent. Because it sits
     * outside the constructor, it is left out of equals, hashCode and toString.
     */
    val hasParent: Boolean = parentId.isNotEmpty()

    companion object {
        // Arguments are positional and must stay in constructor order. A non-numeric count string
        // throws NumberFormatException, and a flag is true only when its text is "true", ignoring
        // case.
        fun fromItem(item: Item): Division {
            return Division(
                item["id"],
                item["active_children_count"].toInt(),
                item["active_teams_count"].toInt(),
                item["name"],
                item["parent_id"],
                item.getLink("division_logo_photo_file"),
                item["sport_id"],
                item["is_archived"].toBoolean(),
                item["root_id"],
                item["country"],
                item["postal_code"],
                item["time_zone"],
                item["season_name"],
                item["league_name"],
                item["league_url"],
                item["is_ancestor_archived"].toBoolean()
            )
        }
    }
}
