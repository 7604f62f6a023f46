/*
 * Stores an invoices aggregate as a Room row keyed by id and rebuilds it. The secondary
 * constructor and toData copy the same three fields in opposite directions.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate

import java.math.BigDecimal

@Entity(primaryKeys = ["id"])
data class InvoicesAggregateEntity(
    val id: String,
    val amountDue: BigDecimal,
    val amountDueWithCurrency: String
): CacheEntity<InvoicesAggregate>(){

    /**
     * Keeps amountDue as a BigDecimal next to its preformatted currency text, copying both
     * unchanged.
     */
    constructor(
        invoicesAggregate: InvoicesAggregate
    ): this(
        id = invoicesAggregate.id,
        amountDue = invoicesAggregate.amountDue,
        amountDueWithCurrency = invoicesAggregate.amountDueWithCurrency,
    )

    override fun toData(): InvoicesAggregate {
        return InvoicesAggregate(
            id = id,
            amountDue = this.amountDue,
            amountDueWithCurrency = this.amountDueWithCurrency
        )
    }
}
