/*
 * Caches batch invoices keyed by team_id and batch_invoice_id columns. Writes either replace the
 * whole table through clearAndInsertAll or add one invoice through addBatchInvoice. Reads observe
 * all of a team's batch invoices or a single one by its batch id, and deletes target one team or
 * everything.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TeamBatchInvoiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(batchInvoice: TeamBatchInvoiceEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertAll(batchInvoices: List<TeamBatchInvoiceEntity>)

    /**
     * Room wraps clear and insertAll in one transaction, so observers never see the empty table,
     * and a failed insert restores the old rows. The clear covers every team, so the list has to
     * hold all teams' invoices for any of them to stay stored.
     */
    @Transaction
    open fun clearAndInsertAll(batchInvoices: List<BatchInvoice>) {
        clear()
        insertAll(batchInvoices.map { TeamBatchInvoiceEntity(it) })
    }

    @Query("""
        SELECT *
        FROM team_batch_invoice
        WHERE team_batch_invoice.team_id = :teamId
    """)
    abstract fun batchInvoicesByTeamId(teamId: String): Flow<List<TeamBatchInvoiceEntity>>

    /**
     * Adds or overwrites one invoice without clearing, leaving all other rows in place.
     */
    fun addBatchInvoice(batchInvoice: BatchInvoice) {
        insert(TeamBatchInvoiceEntity(batchInvoice))
    }

    @Query("""
        SELECT *
        FROM team_batch_invoice
        WHERE team_batch_invoice.batch_invoice_id = :batchInvoiceId
    """)
    /**
     * Emits null when no row carries this batch id.
     */
    abstract fun batchInvoiceByBatchInvoiceId(batchInvoiceId: String): Flow<TeamBatchInvoiceEntity?>

    /**
     * Removes only this team's rows and leaves other teams' batch invoices in place.
     */
    @Query("DELETE FROM team_batch_invoice WHERE team_id = :teamId")
    abstract fun clearByTeamId(teamId: String)

    @Query("DELETE FROM team_batch_invoice")
    abstract fun clear()
}
