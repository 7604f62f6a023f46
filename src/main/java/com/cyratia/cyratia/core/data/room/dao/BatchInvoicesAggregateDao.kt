/*
 * Caches one batch-invoice aggregate per team in the Room table batch_invoices_aggregate.
 * addBatchInvoicesAggregate deletes the team's rows and inserts the new entity, tagged with the
 * team id, in one transaction; rows of other teams stay untouched.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BatchInvoicesAggregateDao {

    @Transaction
    open fun addBatchInvoicesAggregate(batchInvoicesAggregate: BatchInvoicesAggregate, teamId: String) {
        _clearByTeamId(teamId)
        _addBatchInvoicesAggregate(BatchInvoicesAggregateEntity(batchInvoicesAggregate, teamId))
    }

    fun clearByTeamId(teamId: String) {
        _clearByTeamId(teamId)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addBatchInvoicesAggregate(batchInvoicesAggregate: BatchInvoicesAggregateEntity)

    @Query("DELETE FROM batch_invoices_aggregate WHERE teamId = :teamId")
    protected abstract fun _clearByTeamId(teamId: String)

    /**
     * Emits null until an aggregate for the team is stored, and again after clearByTeamId removes
     * it.
     */
    @Transaction
    @Query("SELECT * FROM batch_invoices_aggregate WHERE teamId = :teamId")
    abstract fun getBatchInvoicesAggregate(
        teamId: String
    ): Flow<BatchInvoicesAggregateEntity?>
}
