/*
 * Caches invoice recipients per batch invoice in the Room table batch_invoice_recipient.
 * addInvoiceRecipients replaces the rows of one batch in a single transaction, while
 * clearByBatchInvoiceId is a public entry point to the same protected delete.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.BatchInvoiceRecipientEntity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BatchInvoiceRecipientDao {

    @Transaction
    open fun addInvoiceRecipients(invoiceRecipients: List<InvoiceRecipient?>, batchInvoiceId: String) {
        // Only rows of this batch id are deleted; the new entities are built from each recipient
        // alone, so the batch id is used just for this delete.
        _clearByBatchInvoiceId(batchInvoiceId)
        _addInvoiceRecipients(invoiceRecipients.filterNotNull().map { BatchInvoiceRecipientEntity(it) })
    }

    fun clearByBatchInvoiceId(batchInvoiceId: String) {
        _clearByBatchInvoiceId(batchInvoiceId)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoiceRecipients(invoiceRecipients: List<BatchInvoiceRecipientEntity>)

    @Query("DELETE FROM batch_invoice_recipient WHERE batch_invoice_id = :batchInvoiceId")
    protected abstract fun _clearByBatchInvoiceId(batchInvoiceId: String)

    @Transaction
    @Query("SELECT * FROM batch_invoice_recipient WHERE batch_invoice_id = :batchInvoiceId")
    abstract fun getInvoiceRecipientsByBatchInvoiceId(batchInvoiceId: String?): Flow<List<BatchInvoiceRecipientEntity?>?>
}
