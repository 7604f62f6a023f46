/*
 * Holds one sport's display settings read from an Item: fromItem copies each named key into a
 * field and turns the flag strings into booleans. The logo link is fetched through getLink rather
 * than plain key lookup, and hasSportLogo is then derived from it when the instance is built.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class Sport(
    val id: String,
    val type: String,
    val name: String,
    val hasOvertime: Boolean,
    val hasShootouts: Boolean,
    val overtimeLabel: String,
    val overtimeAbbreviation: String,
    val shootoutLabel: String,
    val shootoutAbbreviation: String,
    val sportLogoLink: String,
    val isNonSportGroup: Boolean
) {

    companion object {
        /**
         * The flags use String.toBoolean, so only a case-insensitive "true" gives true; any other
         * text gives false.
         */
        fun fromItem(item: Item): Sport {
            return Sport(
                id = item["id"],
                type = item["type"],
                name = item["name"],
                hasOvertime = item["has_overtime"].toBoolean(),
                hasShootouts = item["has_shootouts"].toBoolean(),
                overtimeLabel = item["overtime_label"],
                shootoutLabel = item["shootout_label"],
                sportLogoLink = item.getLink("sport_logo"),
                isNonSportGroup = item["is_non_sport"].toBoolean(),
                overtimeAbbreviation = item["overtime_abbrev"],
                shootoutAbbreviation = item["shootout_abbrev"],
            )
        }
    }

    /**
     * Set once at construction from sportLogoLink, so an empty link means no logo. Being outside
     * the constructor, it takes no part in equals.
     */
    val hasSportLogo: Boolean = sportLogoLink.isNotEmpty()


}
