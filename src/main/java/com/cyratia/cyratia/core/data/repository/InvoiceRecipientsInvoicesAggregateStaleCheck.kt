/*
 * Exposes the aggregate entity's own isStale check as a suspend predicate for staleness decisions.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity

val invoiceRecipientsInvoicesAggregateStaleCheck: suspend (InvoiceRecipientsInvoicesAggregateEntity) -> Boolean = { it.isStale() }
