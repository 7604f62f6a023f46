/*
 * Caches invoice payment transactions through two write paths. The bulk call replaces the whole
 * table in one transaction. The single call inserts or replaces one row without clearing anything.
 * Reads are grouped by invoice payment and returned as a Flow that follows table changes.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoicePaymentTransactionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoicePaymentTransactions(transactions: List<InvoicePaymentTransactionEntity>)

    @Transaction
    open fun addOrUpdateInvoicePaymentTransactions(transactions: List<InvoicePaymentTransaction>) {
        clear()
        _addInvoicePaymentTransactions(transactions.map { InvoicePaymentTransactionEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addOrUpdateInvoicePaymentTransaction(transaction: InvoicePaymentTransactionEntity)

    /**
     * Keeps every other row and replaces only a row with the same key. A later bulk call still
     * wipes this row, so the order of calls decides what remains.
     */
    fun addOrUpdateInvoicePaymentTransaction(transaction: InvoicePaymentTransaction) {
        _addOrUpdateInvoicePaymentTransaction((InvoicePaymentTransactionEntity(transaction)))
    }

    @Query("DELETE FROM invoice_payment_transactions")
    abstract fun clear()

    @Query("SELECT * FROM invoice_payment_transactions where invoice_payment_id=:invoicePaymentId")
    abstract fun invoicePaymentTransactionsByInvoicePaymentId(invoicePaymentId: String): Flow<List<InvoicePaymentTransactionEntity>>
}
