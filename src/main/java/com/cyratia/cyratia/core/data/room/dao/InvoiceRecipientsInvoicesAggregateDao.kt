/*
 * Stores invoice-recipient aggregates that are keyed by both team and member, with one write path
 * for each scope. The team path swaps out a team's whole list, and the member path swaps out the
 * rows of one member. Both stamp the given teamId onto every entity they write and run their
 * delete and insert in one transaction. Reads return Flows per team or per member.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoiceRecipientsInvoicesAggregateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addTeamInvoiceRecipientInvoicesAggregate(teamInvoiceRecipientsInvoicesAggregateEntities: List<InvoiceRecipientsInvoicesAggregateEntity>)

    /**
     * Every inserted row gets teamId regardless of where the aggregates came from, so the next
     * call for the same team removes all of them. For example, if team T has two stored rows and
     * the list holds three, three rows remain afterwards.
     */
    @Transaction
    open fun addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>, teamId: String) {
        _clearByTeamId(teamId)
        _addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates.map { InvoiceRecipientsInvoicesAggregateEntity(it, teamId) })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMemberInvoiceRecipientInvoiceAggregate(memberInvoiceRecipientsInvoiceAggregateEntity: InvoiceRecipientsInvoicesAggregateEntity)

    @Transaction
    open fun addMemberInvoiceRecipientInvoiceAggregate(invoiceRecipientsInvoiceAggregate: InvoiceRecipientsInvoicesAggregate, teamId: String) {
        // Clears by member id across all teams, so this member's row under another team is also
        // removed before the single new row is inserted.
        _clearByMemberId(invoiceRecipientsInvoiceAggregate.memberId)
        _addMemberInvoiceRecipientInvoiceAggregate(InvoiceRecipientsInvoicesAggregateEntity(invoiceRecipientsInvoiceAggregate, teamId))
    }

    @Query("DELETE FROM invoice_recipients_invoice_aggregate where teamId=:teamId")
    protected abstract fun _clearByTeamId(teamId: String)

    fun clearByTeamId(teamId: String) {
        _clearByTeamId(teamId)
    }

    @Query("DELETE FROM invoice_recipients_invoice_aggregate where memberId=:memberId")
    protected abstract fun _clearByMemberId(memberId: String)

    @Query("SELECT * FROM invoice_recipients_invoice_aggregate where teamId=:teamId")
    abstract fun getTeamInvoiceRecipientInvoicesAggregate(teamId: String): Flow<List<InvoiceRecipientsInvoicesAggregateEntity>>

    /**
     * A single entity, so only one row is emitted even if several share the member id, and null
     * while the member has none.
     */
    @Query("SELECT * FROM invoice_recipients_invoice_aggregate where memberId=:memberId")
    abstract fun getMemberInvoiceRecipientInvoicesAggregate(memberId: String): Flow<InvoiceRecipientsInvoicesAggregateEntity?>
}
