/*
 * Holds one invoice's display data within a batch, keeping each amount twice: as a preformatted
 * string with currency for showing, and as a raw Double for calculating.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.api.models.internal.Item
import org.joda.time.DateTime

/**
 * Only photoUrl and memberId are mutable, and both default to an empty string; photoUrl and dueAt
 * may also be null.
 */
data class InvoicingBatchDetailViewModel(var photoUrl: String? = "",
                                         val name: String,
                                         val invoiceId: String,
                                         var memberId: String = "",
                                         val amountCollectedWithCurrency: String,
                                         val subtotalWithCurrency: String,
                                         val amountCollected: Double,
                                         val subtotal: Double,
                                         val status: String,
                                         val dueAt: DateTime?) : Item()
