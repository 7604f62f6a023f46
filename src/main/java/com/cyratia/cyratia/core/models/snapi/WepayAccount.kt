/*
 * Holds one payment account record built from a key-value Item, along with the state strings its
 * wepayAccountState text can be compared with. fromItem copies each snake_case key into the
 * matching field and turns five flag values from text into Booleans. All other fields, timestamps
 * included, stay as strings.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * As a data class, equality and hashCode cover all twenty constructor fields, so two records that
 * differ only in a timestamp string are not equal.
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
    companion object {
        /**
         * These are plain strings with no enum behind them, and fromItem stores whatever state
         * text the Item holds without checking it against this list.
         */
        const val WEPAY_ACCOUNT_STATE_ACTION_REQUIRED: String = "action_required"
        const val WEPAY_ACCOUNT_STATE_ACTIVE: String = "active"
        const val WEPAY_ACCOUNT_STATE_DISABLED: String = "disabled"
        const val WEPAY_ACCOUNT_STATE_PENDING: String = "pending"
        const val WEPAY_ACCOUNT_STATE_SUBMITTED: String = "submitted"

        /**
         * Each flag becomes true only when its text equals "true", ignoring case. For example,
         * "TRUE" maps to true, while "1" or "yes" map to false.
         */
        fun fromItem(item: Item): WepayAccount {
            return WepayAccount(
                id = item["id"],
                type = item["type"],
                accountName = item["account_name"],
                divisionId = item["division_id"],
                userId = item["user_id"],
                userFullName = item["user_full_name"],
                expiredAt = item["expired_at"],
                isDebitOptedIn = item["is_debit_opted_in"].toBoolean(),
                referenceId = item["reference_id"],
                wepayAccountId = item["wepay_account_id"],
                wepayAccountState = item["wepay_account_state"],
                wepayAccessToken = item["wepay_access_token"],
                wepayActionReasons = item["wepay_action_reasons"],
                wepayDisabledAt = item["wepay_disabled_at"],
                wepayUserId = item["wepay_user_id"],
                hasCreatedWepayAccount = item["has_created_wepay_account"].toBoolean(),
                hasConfirmedEmailAddress = item["has_confirmed_email_address"].toBoolean(),
                hasCompletedKyc = item["has_completed_kyc"].toBoolean(),
                hasCompletedBankAccount = item["has_completed_bank_account"].toBoolean(),
                createdAt = item["created_at"]
            )
        }
    }
}
