/*
 * Keeps one snapshot of invoice aggregates. Each write clears the table and inserts the new list
 * in one transaction, and invoicesAggregate streams all rows as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity
import com.cyratia.cyratia.core.models.snapi.InvoicesAggregate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvoicesAggregateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvoicesAggregates(invoicesAggregate: List<InvoicesAggregateEntity>)

    /**
     * An empty list leaves the table empty, and observers see only the committed result.
     */
    @Transaction
    open fun addInvoicesAggregates(invoicesAggregate: List<InvoicesAggregate>) {
        clear()
        _addInvoicesAggregates(invoicesAggregate.map { InvoicesAggregateEntity(it) })
    }

    @Query("SELECT * FROM invoices_aggregates")
    abstract fun invoicesAggregate(): Flow<List<InvoicesAggregateEntity>>

    @Query("DELETE FROM invoices_aggregates")
    abstract fun clear()
}
