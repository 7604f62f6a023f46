/*
 * Holds one note on a member's payment. It is built from a raw API item through fromItem, and
 * every field, createdAt included, stays an unparsed String.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class PaymentNote (
    val id: String,
    val type: String,
    val description: String,
    val memberId: String,
    val note: String,
    val noteAuthor: String,
    val memberPaymentId: String,
    val teamId: String,
    val teamFeeDescription:String,
    val createdAt:String

) {
    companion object {

        /**
         * Maps each snake_case item key onto its camelCase property, so changing a key string here
         * changes which item value fills that field.
         */
        fun fromItem(item: Item) = PaymentNote(
            id = item.get("id"),
            type = item.get("type"),
            description = item.get("description"),
            memberId = item.get("member_id"),
            note = item.get("note"),
            noteAuthor = item.get("note_author"),
            memberPaymentId = item.get("member_payment_id"),
            teamId = item.get("team_id"),
            teamFeeDescription =item.get("team_fee_description"),
            createdAt = item.get("created_at")
                    )
    }
}
