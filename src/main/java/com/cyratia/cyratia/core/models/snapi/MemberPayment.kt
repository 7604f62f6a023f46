/*
 * Turns a snapi Item record into a MemberPayment by reading each field under its snake_case key.
 * Amounts, ids and note stay strings.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class MemberPayment(
    val id: String,
    val type: String,
    val amountPaid: String,
    val amountDue: String,
    val isApplicable: Boolean,
    val note: String,
    val memberId: String,
    val teamFeeId: String,
    val teamId: String
) {

    companion object {
        /**
         * Only is_applicable is converted. Kotlin's toBoolean yields true just for "true" in any
         * letter case, so any other text becomes false.
         */
        fun fromItem(item: Item) =
            MemberPayment(
                item.get("id"),
                item.get("type"),
                item.get("amount_paid"),
                item.get("amount_due"),
                item.get("is_applicable").toBoolean(),
                item.get("note"),
                item.get("member_id"),
                item.get("team_fee_id"),
                item.get("team_id")
            )
    }
}
