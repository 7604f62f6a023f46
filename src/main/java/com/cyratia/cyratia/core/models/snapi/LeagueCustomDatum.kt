package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.api.models.snapi.items.CustomDatumAdapter

/**
 * Every field comes straight from the item, a blank check-box value as "0"; the boolean flags are
 * true only for the text "true", in any letter case.
 */
data class LeagueCustomDatum(
    override val id: String,
    val name: String,
    val kind: String,
    val helpText: String,
    val customFieldId: String,
    val teamCanEdit: Boolean,
    val teamCanRead: Boolean,
    override var value: String,
    override val isPrivate: Boolean,
    private val memberId: String
) : CustomDatumAdapter {

    companion object {
        fun fromItem(item: Item): LeagueCustomDatum =
            LeagueCustomDatum(
                item["id"],
                item["name"],
                item["kind"],
                item["help_text"],
                item["league_custom_field_id"],
                item["team_can_edit"].toBoolean(),
                item["team_can_read"].toBoolean(),
                item["value"],
                item["is_private"].toBoolean(),
                item["member_id"]
            )
    }

    init {
        // Check box fields always start unchecked
        if (kind == "Check Box" && value.isBlank()) {
            // This runs on every construction, copy() too, but only a blank value becomes "0".
            value = "0"
        }
    }

    /**
     * These hold the constructor flags so the interface getters return them.
     */
    override val isTeamReadable: Boolean = teamCanRead
    override val isTeamEditable: Boolean = teamCanEdit

    override val fieldId: String get() = customFieldId

    override val fieldName: String get() = name

    override val fieldContent: String get() = value

    override val fieldType: String get() = kind

    override fun getMemberId(): String = memberId
}
