/*
 * Mirrors the payable invoices of the logged-in user. addPayableInvoices replaces the cached set
 * wholesale and tags each row with userId. payableInvoices reads back only the rows that carry
 * that id and have the status 'open'.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.Invoice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PayableInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPayableInvoices(invoiceEntities: List<PayableInvoiceEntity>)

    /**
     * Room runs clear and the insert in one transaction, so observers see either the old set or
     * the new one and never an empty table in between. A failed insert rolls the delete back. The
     * clear removes rows for every user: saving for user B also drops user A's rows.
     */
    @Transaction
    open fun addPayableInvoices(invoices: List<Invoice>, userId: String) {
        clear()
        _addPayableInvoices(invoices.map { PayableInvoiceEntity(it, userId) })
    }

    @Query(
        "SELECT * FROM payable_invoice " +
                "WHERE loggedInUserId = :userId AND status = 'open'"
    )
    /**
     * Filters by the user id that was attached when the rows were inserted, and keeps the open
     * invoices.
     */
    abstract fun payableInvoices(userId: String): Flow<List<PayableInvoiceEntity>>

    @Query("DELETE FROM payable_invoice")
    abstract fun clear()
}
