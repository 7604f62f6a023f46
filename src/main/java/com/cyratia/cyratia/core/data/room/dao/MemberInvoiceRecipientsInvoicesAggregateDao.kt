/*
 * Caches invoice recipient aggregates per member. A write deletes the member's rows and then
 * inserts the new aggregates within one transaction; reads return the member's rows as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberInvoiceRecipientsInvoicesAggregateDao {

    @Transaction
    @Query("SELECT * FROM member_invoice_recipient_aggregate_table WHERE member_id = :memberId")
    abstract fun getMemberInvoiceRecipientInvoicesAggregate(memberId: String): Flow<List<MemberInvoiceRecipientsInvoicesAggregateEntity?>>

    /**
     * Default abort on conflict; inside the transaction below, a failure also undoes the delete.
     */
    @Insert
    protected abstract fun _addMemberInvoiceRecipientInvoicesAggregate(memberInvoiceRecipientsInvoicesAggregateEntities: List<MemberInvoiceRecipientsInvoicesAggregateEntity>)

    /**
     * memberId selects only the rows to delete; each new entity is built from its aggregate alone,
     * without this id. Since it is a non-abstract method, it must be open so that Room can
     * override it and wrap it in the transaction.
     */
    @Transaction
    open fun addMemberInvoiceRecipientInvoicesAggregate(
        invoiceRecipientsInvoicesAggregates: List<InvoiceRecipientsInvoicesAggregate>,
        memberId: String
    ) {
        _clearByMemberId(memberId)
        _addMemberInvoiceRecipientInvoicesAggregate(
            invoiceRecipientsInvoicesAggregates.map {
                MemberInvoiceRecipientsInvoicesAggregateEntity(
                    it
                )
            }
        )
    }

    @Query("DELETE FROM member_invoice_recipient_aggregate_table WHERE member_id = :memberId")
    protected abstract fun _clearByMemberId(memberId: String)

    /**
     * Removes only this member's rows, with no insert after.
     */
    fun clearByMemberId(memberId: String) =
        _clearByMemberId(memberId)

}
