/*
 * Stores a WepayAccount as a flat cache row tagged with the team it belongs to, and converts it
 * back. The secondary constructor copies every account field next to a caller-supplied teamId, and
 * toData rebuilds the account from those stored values.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.WepayAccount

/**
 * The fields after teamId list the same values, in the same order, as the WepayAccount arguments
 * passed to and from it.
 */
data class WepayAccountEntity (
        val teamId: String,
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

) : CacheEntity<WepayAccount>() {
    /**
     * Arguments are positional, so a field added to or reordered in WepayAccount must be matched
     * here and in toData.
     */
    constructor(teamId: String, wepayAccount: WepayAccount) : this(teamId, wepayAccount.id, wepayAccount.type, wepayAccount.accountName, wepayAccount.divisionId, wepayAccount.userId, wepayAccount.userFullName, wepayAccount.expiredAt, wepayAccount.isDebitOptedIn, wepayAccount.referenceId, wepayAccount.wepayAccountId, wepayAccount.wepayAccountState, wepayAccount.wepayAccessToken, wepayAccount.wepayActionReasons, wepayAccount.wepayDisabledAt, wepayAccount.wepayUserId, wepayAccount.hasCreatedWepayAccount, wepayAccount.hasConfirmedEmailAddress, wepayAccount.hasCompletedKyc, wepayAccount.hasCompletedBankAccount, wepayAccount.createdAt)
    /**
     * teamId is left out because WepayAccount takes no such value, so a round trip keeps every
     * account field but not the team link.
     */
    override fun toData(): WepayAccount =
            WepayAccount(id, type, accountName, divisionId, userId, userFullName, expiredAt, isDebitOptedIn, referenceId, wepayAccountId, wepayAccountState, wepayAccessToken, wepayActionReasons, wepayDisabledAt, wepayUserId, hasCreatedWepayAccount, hasConfirmedEmailAddress, hasCompletedKyc, hasCompletedBankAccount, createdAt)
}
