/*
 * Holds invoices by id. One write inserts or replaces a single invoice, cancelInvoicingInvoice
 * deletes that id, and clear empties the table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.Invoice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoicingInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoicingInvoice(invoiceEntity: InvoicingInvoiceEntity)

    fun addInvoicingInvoice(invoice: Invoice) {
        _addInvoicingInvoice(InvoicingInvoiceEntity(invoice))
    }

    @Query("DELETE FROM invoicing_invoice WHERE id=:invoiceId")
    abstract fun cancelInvoicingInvoice(invoiceId: String)

    /**
     * Emits null while no row has this id, including after cancelInvoicingInvoice deletes it, and
     * emits the row again once it is added.
     */
    @Query("SELECT * FROM invoicing_invoice WHERE id=:invoiceId")
    abstract fun getInvoiceByInvoiceId(invoiceId: String): Flow<InvoicingInvoiceEntity?>

    @Query("DELETE FROM invoicing_invoice")
    abstract fun clear()
}
