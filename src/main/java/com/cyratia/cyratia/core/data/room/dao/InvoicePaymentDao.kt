/*
 * Caches invoice payments in Room and lets callers watch the payments of one invoice as a Flow
 * that emits again on every change.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoicePaymentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoicePayments(invoicePayments: List<InvoicePaymentEntity>)

    /**
     * Clears the whole table, not only the listed invoices, in the same transaction as the insert.
     * Payments of any invoice missing from the list are dropped, and an empty list leaves the
     * table empty.
     */
    @Transaction
    open fun addOrUpdateInvoicePayments(invoicePayments: List<InvoicePayment>) {
        clear()
        _addInvoicePayments(invoicePayments.map { InvoicePaymentEntity(it) })
    }

    @Query("DELETE FROM invoice_payment")
    abstract fun clear()

    @Query("SELECT * FROM invoice_payment where invoiceId=:invoiceId")
    abstract fun invoicePaymentsByInvoiceId(invoiceId: String): Flow<List<InvoicePaymentEntity>>
}
