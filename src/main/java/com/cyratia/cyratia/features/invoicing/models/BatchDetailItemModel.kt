/*
 * Holds one invoice entry for a batch detail list and is typed as Item, so it fits wherever Item
 * values are taken.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.cyratia.api.models.snapi.internal.Item

import org.joda.time.DateTime

/**
 * Each amount is kept twice, as display text with currency and as a raw Double; photoUrl and
 * memberId stay mutable and can be set after construction.
 */
data class BatchDetailItemModel(
    val name: String,
    val invoiceId: String,
    val amountCollectedWithCurrency: String,
    val subtotalWithCurrency: String,
    val amountCollected: Double,
    val subtotal: Double,
    val status: String,
    val dueAt: DateTime?,
    var photoUrl: String? = null,
    var memberId: String? = null
) : Item()
