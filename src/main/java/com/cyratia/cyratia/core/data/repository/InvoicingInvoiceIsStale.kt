package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity

/**
 * Check if [InvoicingInvoiceEntity] is considered that need to be refreshed
 * from the network.
 * param(entity): [InvoicingInvoiceEntity] in question.
 * @return true if entity needs to be refreshed [InvoicingInvoiceEntity].isStale() + false otherwise
 */
suspend fun invoicingInvoiceIsStale(entity: InvoicingInvoiceEntity): Boolean = entity.isStale()
