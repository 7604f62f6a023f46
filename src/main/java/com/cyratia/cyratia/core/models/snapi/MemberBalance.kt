/*
 * Holds one member's balance on a team, copying type, balance, member id and team id straight from
 * an Item, with the balance kept as text.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class MemberBalance(val type: String, val balance: String, val memberId: String, val teamId: String) {
    companion object {
        fun fromItem(item: Item): MemberBalance = MemberBalance(
            item["type"],
            item["balance"],
            item["member_id"],
            item["team_id"]
        )
    }
}
