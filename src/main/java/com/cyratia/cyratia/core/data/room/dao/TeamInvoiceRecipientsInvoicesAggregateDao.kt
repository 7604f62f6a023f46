/*
 * Keeps a per-team snapshot of invoice-recipient aggregates:
 * addTeamInvoiceRecipientInvoicesAggregate replaces every stored row for one team with the given
 * list, and readers observe that team's rows as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.TeamInvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamInvoiceRecipientsInvoicesAggregateDao {

    @Query("Select * from TeamInvoiceRecipientsInvoicesAggregate where teamId = :teamId")
    abstract fun getTeamInvoiceRecipientInvoicesAggregate(teamId: String): Flow<List<TeamInvoiceRecipientsInvoicesAggregateEntity>>

    fun clearByTeamId(memberId: String) {
        _clearByTeamId(memberId)
    }

    @Insert
    protected abstract fun _addTeamInvoiceRecipientInvoicesAggregate(teamInvoiceRecipientsInvoicesAggregateEntities: List<TeamInvoiceRecipientsInvoicesAggregateEntity>)

    @Query("delete from TeamInvoiceRecipientsInvoicesAggregate where teamId = :teamId")
    protected abstract fun _clearByTeamId(teamId: String)

    /**
     * The delete and the insert run in one transaction, so observers of the Flow see either the
     * old rows or the new ones, never the team emptied midway. An empty list leaves the team with
     * no rows, and other teams' rows are untouched.
     */
    @Transaction
    open fun addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>, teamId: String) {
        _clearByTeamId(teamId)
        _addTeamInvoiceRecipientInvoicesAggregate(
            invoiceRecipientsInvoicesAggregates.map { TeamInvoiceRecipientsInvoicesAggregateEntity(it, teamId) }
        )
    }

}
