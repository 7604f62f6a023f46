/*
 * Describes a team's custom field read from an Item, with its choices stored as one options
 * string. getOptionsEntries splits that string on commas into entries.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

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
     * Not set by fromItem; stays false unless assigned later.
     */
    var isLeagueField = false

    fun getOptionsEntries(): Array<String> {
        // Bracketed options are trimmed; quoted options only have their quotes removed
        val processedOptions = if (options.contains("[") || options.contains("]")) {
            // Drops the first character and the last.
            options.substring(1, options.length - 1)
        } else {
            ""
        }

        // For options [a,b] the bracketed branch gives "a,b" and the entries a and b; with no
        // brackets or quotes the result is one empty entry.
        return (if (options.contains("\"")) {
            options.replace("\"", "")
        } else {
            processedOptions
        }).split(",").toTypedArray()
    }
}
