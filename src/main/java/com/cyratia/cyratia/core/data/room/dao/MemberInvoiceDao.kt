/*
 * Caches each member's invoices. A write replaces that member's whole set inside one transaction,
 * and reads return the member's rows as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MemberInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.Invoice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberInvoiceDao {

    @Transaction
    @Query("SELECT * FROM member_invoicing_invoice WHERE memberId = :memberId")
    abstract fun memberInvoices(memberId: String): Flow<List<MemberInvoiceEntity?>>

    @Insert
    protected abstract fun _addMemberInvoices(invoiceEntities: List<MemberInvoiceEntity>)

    /**
     * The delete and insert run atomically: observers see the old list or the new one, and a
     * failed insert rolls the delete back. An empty list just clears the member.
     */
    @Transaction
    open fun addMemberInvoices(invoices: List<Invoice>, memberId: String) {
        _clearByMemberId(memberId)
        _addMemberInvoices(invoices.map {
            MemberInvoiceEntity(it, memberId)
        })
    }

    @Query("DELETE FROM member_invoicing_invoice WHERE memberId = :memberId")
    protected abstract fun _clearByMemberId(memberId: String)

    fun clearMemberInvoices(memberId: String) =
        _clearByMemberId(memberId)
}
