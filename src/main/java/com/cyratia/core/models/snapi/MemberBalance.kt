/*
 * Builds a MemberBalance from an API Item. fromItem passes the four fields by position, so their
 * order must match the constructor: type, balance, memberId, teamId.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

class MemberBalance(
        val type: String,
        val balance: String,
        val memberId: String,
        val teamId: String
) {
    companion object {
        fun fromItem(item: Item): MemberBalance {
            return MemberBalance(
                    item.get("type"),
                    item.get("balance"),
                    item.get("member_id"),
                    item.get("team_id")
            )
        }
    }
}
