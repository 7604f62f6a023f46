/*
 * Caches a BatchInvoicesAggregate together with a team id, which comes from the caller rather than
 * the model; toData returns only the aggregate's three own fields.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate

data class BatchInvoicesAggregateEntity(
    val id: String,
    val amountCollectedWithCurrency: String,
    val amountInvoicedWithCurrency: String,
    val teamId: String
) : CacheEntity<BatchInvoicesAggregate>() {
    /**
     * Callers must pass the owning teamId, because nothing in the aggregate supplies it.
     */
    constructor(batchInvoicesAggregate: BatchInvoicesAggregate, teamId: String) : this (
        batchInvoicesAggregate.id,
        batchInvoicesAggregate.amountCollectedWithCurrency,
        batchInvoicesAggregate.amountInvoicedWithCurrency,
        teamId
    )

    override fun toData(): BatchInvoicesAggregate =
        BatchInvoicesAggregate(
            id,
            amountCollectedWithCurrency,
            amountInvoicedWithCurrency
        )

}
