/*
 * Caches batch-invoicing invoices in the Room table batch_invoicing_invoices, read and removed by
 * batch invoice id. addBatchInvoicingInvoices empties the whole table before inserting, so only
 * the latest list survives whatever its batch ids.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicingInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.Invoice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BatchInvoicingInvoiceDao {

    @Transaction
    open fun addBatchInvoicingInvoices(invoices: List<Invoice?>) {
        clear()
        _addBatchInvoicingInvoices(invoices.filterNotNull().map { BatchInvoicingInvoiceEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addBatchInvoicingInvoices(invoiceEntities: List<BatchInvoicingInvoiceEntity>)

    @Transaction
    @Query("SELECT * FROM batch_invoicing_invoices WHERE batch_invoice_id = :batchInvoiceId")
    abstract fun batchInvoicingInvoices(batchInvoiceId: String?): Flow<List<BatchInvoicingInvoiceEntity?>?>

    @Query("DELETE FROM batch_invoicing_invoices")
    abstract fun clear()

    /**
     * Deletes every invoice of one batch; a null id compares with = and matches no row.
     */
    @Query("DELETE FROM batch_invoicing_invoices WHERE batch_invoice_id = :batchInvoiceId")
    abstract fun removeBatchInvoicingInvoice(batchInvoiceId: String?)
}
