/*
 * Maps a team's deposit-account state between the DepositAccounts model and its
 * DepositAccountsData row.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.teams.DepositAccounts
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.DepositAccountsData

object DepositAccountsMapper : DataMapper<DepositAccountsData, DepositAccounts> {
    /**
     * A null teamId is stored as -1, and reading it back gives -1, not null. syncedAt falls back
     * to syncedAtParam only when the model has none.
     */
    override fun DepositAccounts.toDBData(syncedAtParam: Instant): DepositAccountsData =
        DepositAccountsData(
            teamId = teamId ?: -1L,
            ableToCreateDepositAccount = ableToCreateDepositAccount.long(),
            depositAccounts = depositAccounts,
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    /**
     * A null depositAccounts column reads back as an empty list.
     */
    override fun DepositAccountsData.toModelData(): DepositAccounts =
        DepositAccounts(
            teamId = teamId,
            ableToCreateDepositAccount = ableToCreateDepositAccount.bool(),
            depositAccounts = depositAccounts ?: emptyList(),
            syncedAt = syncedAt?.instant()
        )
}
