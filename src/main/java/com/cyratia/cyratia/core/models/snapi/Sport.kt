/*
 * Builds a Sport from a SNAPI Item, keeping most fields as strings and parsing the flag fields as
 * booleans, and exposes it as a DisplayItem through id and name.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem

/**
 * Model representing a sport returned from the SNAPI service.
 */
data class Sport(val id: String, val type: String, val name: String, val hasOvertime: Boolean,
                 val hasShootouts: Boolean, val overtimeLabel: String, val overtimeAbbreviation: String,
                 val shootoutLabel: String, val shootoutAbbreviation: String, val sportLogoLink: String,
                 val isNonSportGroup: Boolean) : DisplayItem {

    /**
     * This is a body property, computed once at construction, so it is left out of equals,
     * hashCode and copy.
     */
    val hasSportLogo: Boolean = sportLogoLink.length > 0

    /**
     * itemId and displayName meet the DisplayItem contract by returning id and name unchanged.
     */
    override val itemId: String get() {
        return id
    }

    override val displayName: String get() {
        return name
    }

    companion object {

        const val SPORT_ID_BASKETBALL = "1"
        const val SPORT_ID_SOCCER = "2"
        const val SPORT_ID_SOFTBALL = "4"
        const val SPORT_ID_BASEBALL = "5"
        const val SPORT_ID_LACROSSE = "10"

        fun fromItem(item: Item): Sport {
            val id = item.get("id")
            val type = item.get("type")
            val name = item.get("name")
            // parseBoolean gives true only for "true" in any letter case, so "1" or "yes" reads as
            // false.
            val hasOvertime = java.lang.Boolean.parseBoolean(item.get("has_overtime"))
            val hasShootouts = java.lang.Boolean.parseBoolean(item.get("has_shootouts"))
            val overtimeLabel = item.get("overtime_label")
            val shootoutLabel = item.get("shootout_label")
            val sportLogoLink = item.getLink("sport_logo")
            val isNonSportGroup = java.lang.Boolean.parseBoolean(item.get("is_non_sport"))
            val overtimeAbbreviation = item.get("overtime_abbrev")
            val shootoutAbbreviation = item.get("shootout_abbrev")

            // The arguments follow the constructor's order, not the order the fields were read in
            // above. All these values are Strings, so a swapped pair would still compile.
            return Sport(id, type, name, hasOvertime, hasShootouts, overtimeLabel, overtimeAbbreviation,
                    shootoutLabel, shootoutAbbreviation, sportLogoLink, isNonSportGroup)
        }
    }
}
