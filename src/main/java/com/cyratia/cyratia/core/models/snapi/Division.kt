/*
 * Maps a raw API Item into an immutable Division record holding its hierarchy links, archive
 * flags, team counts, location and league details, with hasParent derived from parentId whenever
 * an instance is built.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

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
     * Declared in the body, so it is left out of equals, hashCode and toString, and each copy
     * recomputes it; an empty parentId gives false.
     */
    val hasParent = parentId.isNotEmpty()

    companion object {
        // Counts go through toInt, which throws NumberFormatException on non-numeric text; flags
        // go through toBoolean, so anything but "true" in any case becomes false.
        fun fromItem(item: Item) =
            Division(
                id = item.get("id"),
                name = item.get("name"),
                parentId = item.get("parent_id"),
                photoFileLink = item.getLink("division_logo_photo_file"),
                sportId = item.get("sport_id"),
                isArchived = item.get("is_archived").toBoolean(),
                activeTeamsCount = item.get("active_teams_count").toInt(),
                activeChildrenCount = item.get("active_children_count").toInt(),
                rootId = item.get("root_id"),
                country = item.get("country"),
                postalCode = item.get("postal_code"),
                timeZone = item.get("time_zone"),
                seasonName = item.get("season_name"),
                leagueName = item.get("league_name"),
                leagueUrl = item.get("league_url"),
                isAncestorArchived = item.get("is_ancestor_archived").toBoolean()
            )
    }
}
