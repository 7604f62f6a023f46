/*
 * Holds one payment note as plain strings and builds it from an API Item, mapping each snake_case
 * key to the matching camelCase field.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class PaymentNote(val id: String,
                       val type: String,
                       val description: String,
                       val memberId: String,
                       val note: String,
                       val noteAuthor: String,
                       val memberPaymentId: String,
                       val teamId: String,
                       val teamFeeDescription: String,
                       val createdAt: String) {

    companion object {
        /**
         * Every field is read with the one-argument Item lookup, so unlike PhoneNumber's
         * sms_enabled read, no key here is given an explicit fallback.
         */
        fun fromItem(item: Item) = PaymentNote(
                id = item["id"],
                type = item["type"],
                description = item["description"],
                memberId = item["member_id"],
                note = item["note"],
                noteAuthor = item["note_author"],
                memberPaymentId = item["member_payment_id"],
                teamId = item["team_id"],
                teamFeeDescription = item["team_fee_description"],
                createdAt = item["created_at"])
    }
}
