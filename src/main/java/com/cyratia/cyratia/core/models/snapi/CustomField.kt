/*
 * Holds a custom field definition read from an Item by snake_case keys. options stores a list as
 * text, which getOptionsEntries turns into an array of entries.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class CustomField(
    val id: String,
    val name: String,
    val options: String,
    val kind: String,
    val teamId: String,
    val helpText: String
) {
    companion object {
        fun fromItem(item: Item): CustomField {
            return CustomField(
                item.get("id"),
                item.get("name"),
                item.get("options"),
                item.get("kind"),
                item.get("team_id"),
                item.get("help_text")
            )
        }
    }

    /**
     * Because this is declared in the class body, it is left out of equals, hashCode, copy and
     * toString, and it starts false.
     */
    var isLeagueField: Boolean = false

    /**
     * Example: ["a","b"] loses its first and last characters to "a","b", then its quotes,
     * giving a and b. Spaces after commas stay.
     */
    fun getOptionsEntries(): Array<String> {
        var optionString = options
        if (options.contains("[") || options.contains("]")) {
            optionString = options.substring(1, options.length - 1)
        }
        if (optionString.contains("\"")) {
            optionString = optionString.replace("\"", "")
        }
        // An empty options string yields one empty entry, because splitting "" gives [""].
        return optionString.split(",").toTypedArray()
    }

}
