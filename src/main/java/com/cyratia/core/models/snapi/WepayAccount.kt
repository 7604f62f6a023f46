/*
 * Models one stored WePay account record as an immutable data class and rebuilds it from an Item
 * through the companion's fromItem, which reads each field by its snake_case key, while string
 * constants name the account states that wepayAccountState can be checked against.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * Represents a WePay account.
 */
data class WepayAccount(
    val id: String,

    val type: String,

    val accountName: String,

    val divisionId: String,

    val userId: String,

    val userFullName: String,

    val expiredAt: String,

    val isDebitOptedIn: Boolean,

    val referenceId: String,

    val wepayAccountId: String,

    val wepayAccountState: String,

    val wepayAccessToken: String,

    val wepayActionReasons: String,

    val wepayDisabledAt: String,

    val wepayUserId: String,

    val hasCreatedWepayAccount: Boolean,

    val hasConfirmedEmailAddress: Boolean,

    val hasCompletedKyc: Boolean,

    val hasCompletedBankAccount: Boolean,

    val createdAt: String
) {

    /**
     * Groups the Item mapper with the state names so callers can use them without an instance.
     */
    companion object {

        /**
         * Copies each Item value under its snake_case key into the matching property; the four
         * has/is flags go through Kotlin's toBoolean, which gives true only for the text "true" in
         * any letter case, so "1" or "yes" become false.
         */
        fun fromItem(item: Item) = WepayAccount(
            id = item.get("id"),
            type = item.get("type"),
            accountName = item.get("account_name"),
            divisionId = item.get("division_id"),
            userId = item.get("user_id"),
            userFullName = item.get("user_full_name"),
            expiredAt = item.get("expired_at"),
            isDebitOptedIn = item.get("is_debit_opted_in").toBoolean(),
            referenceId = item.get("reference_id"),
            wepayAccountId = item.get("wepay_account_id"),
            wepayAccountState = item.get("wepay_account_state"),
            wepayAccessToken = item.get("wepay_access_token"),
            wepayActionReasons = item.get("wepay_action_reasons"),
            wepayDisabledAt = item.get("wepay_disabled_at"),
            wepayUserId = item.get("wepay_user_id"),
            hasCreatedWepayAccount = item.get("has_created_wepay_account").toBoolean(),
            hasConfirmedEmailAddress = item.get("has_confirmed_email_address").toBoolean(),
            hasCompletedKyc = item.get("has_completed_kyc").toBoolean(),
            hasCompletedBankAccount = item.get("has_completed_bank_account").toBoolean(),
            createdAt = item.get("created_at")
        )

        /**
         * Text values that wepayAccountState may be compared with; nothing in this class checks or
         * enforces them.
         */
        const val WEPAY_ACCOUNT_STATE_ACTION_REQUIRED = "action_required"

        const val WEPAY_ACCOUNT_STATE_ACTIVE = "active"

        const val WEPAY_ACCOUNT_STATE_DISABLED = "disabled"

        const val WEPAY_ACCOUNT_STATE_PENDING = "pending"

        /**
         * Last of the five state names; fromItem copies the state text as is, so a value outside
         * this set is kept unchanged.
         */
        const val WEPAY_ACCOUNT_STATE_SUBMITTED = "submitted"
    }
}
