/*
 * Stores payment notes with REPLACE inserts, one at a time or as a list, and lets callers observe
 * one team's notes. Neither add method clears first, so notes missing from a later list stay
 * stored.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.PaymentNoteEntity
import com.cyratia.cyratia.core.models.snapi.PaymentNote
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PaymentNoteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPaymentNote(paymentNote: PaymentNoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPaymentNotes(paymentNotes: List<PaymentNoteEntity>)

    /**
     * Writes one note. A row whose key conflicts with it is deleted and replaced, not merged field
     * by field.
     */
    fun addPaymentNote(paymentNote: PaymentNote) {
        _addPaymentNote(PaymentNoteEntity(paymentNote))
    }

    fun addPaymentNotes(paymentNotes: List<PaymentNote>) {
        _addPaymentNotes(paymentNotes.map { PaymentNoteEntity(it) })
    }

    /**
     * Filters only by teamId. Notes for all teams share one table until clear removes them all.
     */
    @Query("SELECT * FROM payment_note WHERE teamId = :teamId")
    abstract fun paymentNotesByTeamId(teamId: String): Flow<List<PaymentNoteEntity>>

    @Query("DELETE FROM payment_note")
    abstract fun clear()
}
