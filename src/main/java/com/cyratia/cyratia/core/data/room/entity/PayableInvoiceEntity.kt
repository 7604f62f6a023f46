/*
 * Caches a payable invoice as a row in a Room table and turns it back into an `Invoice`. The
 * secondary constructor copies an `Invoice` field by field and also records the id of the
 * logged-in user it was fetched for. `toData` rebuilds the `Invoice` from the stored columns and
 * leaves out that logged-in user id. Every column name equals its property name, so a renamed
 * property must keep its `@ColumnInfo` name, or the table schema changes.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Invoice

/**
 * Room stores each `String` column as SQLite TEXT, so amounts and dates such as `dueAt` or
 * `balance` compare as text in SQL, not as numbers or times.
 */
@Entity(tableName = "PayableInvoiceEntity")
data class PayableInvoiceEntity(@PrimaryKey(autoGenerate = false) @ColumnInfo(name = "id") val id: String,
                                @ColumnInfo(name = "userId") val userId: String,
                                @ColumnInfo(name = "invoiceFrom") val invoiceFrom: String,
                                @ColumnInfo(name = "invoiceTo") val invoiceTo: String,
                                @ColumnInfo(name = "dueAt") val dueAt: String,
                                @ColumnInfo(name = "balanceWithCurrency") val balanceWithCurrency: String,
                                @ColumnInfo(name = "title") val title: String,
                                @ColumnInfo(name = "paymentUrl") val paymentUrl: String,
                                @ColumnInfo(name = "batchInvoiceId") val batchInvoiceId: String,
                                @ColumnInfo(name = "status") val status: String,
                                @ColumnInfo(name = "amountCollecteWithCurrency") val amountCollecteWithCurrency: String,
                                @ColumnInfo(name = "subTotalWithCurrency") val subTotalWithCurrency: String,
                                @ColumnInfo(name = "amountCollected") val amountCollected: String,
                                @ColumnInfo(name = "subTotal") val subTotal: String,
                                @ColumnInfo(name = "isCancelable") val isCancelable: Boolean,
                                @ColumnInfo(name = "processingFeesSubTotalWithCurrency") val processingFeesSubTotalWithCurrency: String,
                                @ColumnInfo(name = "balance") val balance: String,
                                @ColumnInfo(name = "sentAt") val sentAt: String,
                                @ColumnInfo(name = "loggedInUserId") val loggedInUserId: String):
    CacheEntity<Invoice>() {

    // The `userId` parameter goes into `loggedInUserId`, not the `userId` column, which takes
    // `invoice.userId`. For example, an invoice with `userId` "A" loaded by user "B" is stored
    // with `userId` = "A" and `loggedInUserId` = "B".
    constructor(invoice: Invoice, userId: String) : this(
        id = invoice.id,
        userId = invoice.userId,
        invoiceFrom = invoice.invoiceFrom,
        invoiceTo = invoice.invoiceTo,
        dueAt = invoice.dueAt,
        balanceWithCurrency = invoice.balanceWithCurrency,
        title = invoice.title,
        paymentUrl = invoice.paymentUrl,
        batchInvoiceId = invoice.batchInvoiceId,
        status = invoice.status,
        amountCollecteWithCurrency = invoice.amountCollecteWithCurrency,
        subTotalWithCurrency = invoice.subTotalWithCurrency,
        amountCollected = invoice.amountCollected,
        subTotal = invoice.subTotal,
        isCancelable = invoice.isCancelable,
        processingFeesSubTotalWithCurrency = invoice.processingFeesSubTotalWithCurrency,
        balance = invoice.balance,
        sentAt = invoice.sentAt,
        loggedInUserId = userId)

    // Maps every column except `loggedInUserId` back into an `Invoice`, so converting an `Invoice`
    // to this entity and back gives the same field values.
    override fun toData(): Invoice {
        return Invoice(id = id,
            userId = userId,
            invoiceFrom = invoiceFrom,
            invoiceTo = invoiceTo,
            dueAt = dueAt,
            balanceWithCurrency = balanceWithCurrency,
            title = title,
            paymentUrl = paymentUrl,
            batchInvoiceId = batchInvoiceId,
            status = status,
            amountCollecteWithCurrency = amountCollecteWithCurrency,
            subTotalWithCurrency = subTotalWithCurrency,
            amountCollected = amountCollected,
            subTotal = subTotal,
            isCancelable = isCancelable,
            processingFeesSubTotalWithCurrency = processingFeesSubTotalWithCurrency,
            balance = balance,
            sentAt = sentAt)
    }
}
