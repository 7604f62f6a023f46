/*
 * Holds one team fee, with every value kept as a String (amount and balance included), and builds
 * it from an API Item by reading fixed keys.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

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
            fun fromItem(item: Item): TeamFee {
                // Arguments are positional, so they must follow the constructor's order; only
                // teamId reads a key, "team_id", that differs from its property name.
                return TeamFee(
                        item.get("id"),
                        item.get("type"),
                        item.get("description"),
                        item.get("amount"),
                        item.get("notes"),
                        item.get("team_id"),
                        item.get("balance")
                )
            }
        }
    }
