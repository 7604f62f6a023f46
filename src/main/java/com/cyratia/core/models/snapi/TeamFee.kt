/*
 * Builds a TeamFee from a snapi Item by copying seven fields as plain strings; amount and balance
 * are not parsed as numbers.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class TeamFee(
    val id: String,
    val type: String,
    val description: String,
    val amount: String,
    val notes: String,
    val teamId: String,
    val balance: String
) {
    companion object {
        /**
         * Each property reads its snake_case key, so "team_id" fills teamId.
         */
        fun fromItem(item: Item) = TeamFee(
            id = item["id"],
            type = item["type"],
            description = item["description"],
            amount = item["amount"],
            notes = item["notes"],
            teamId = item["team_id"],
            balance = item["balance"]
        )
    }
}
