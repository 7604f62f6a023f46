/*
 * Keeps the recipients of each invoice, replaces one invoice's set at a time, and exposes that set
 * as a Flow keyed by invoice id.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientEntity
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoiceRecipientDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoiceRecipients(invoiceRecipients: List<InvoiceRecipientEntity>)

    /**
     * Deletes only the rows of invoiceId before inserting, and both steps share one transaction.
     * The list is inserted as given, so a recipient whose entity carries another invoice id is
     * added without that other invoice being cleared.
     */
    @Transaction
    open fun addInvoiceRecipients(invoiceRecipients: List<InvoiceRecipient>, invoiceId: String) {
        _clearByInvoiceId(invoiceId)
        _addInvoiceRecipients(invoiceRecipients.map { InvoiceRecipientEntity(it) })
    }

    fun clearByInvoiceId(invoiceId: String) {
        _clearByInvoiceId(invoiceId)
    }

    @Query("DELETE FROM invoice_recipients where invoice_id=:invoiceId")
    protected abstract fun _clearByInvoiceId(invoiceId: String)

    @Query("SELECT * FROM invoice_recipients where invoice_id=:invoiceId")
    abstract fun getInvoiceRecipientsByInvoioceId(invoiceId: String): Flow<List<InvoiceRecipientEntity>>
}
