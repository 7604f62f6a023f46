/*
 * Room DAO for event_lineup rows. A lineup is looked up by event as a nullable Flow, written by
 * converting an EventLineup model and inserting it with REPLACE, and removed either by id or all
 * at once.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.EventLineupEntity
import com.cyratia.cyratia.core.models.snapi.EventLineup
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EventLineupDao {
    /**
     * The Flow emits null when no row matches the event. If several rows matched, Room would
     * return only the first.
     */
    @Transaction
    @Query("SELECT * FROM event_lineup WHERE eventId = :eventId")
    abstract fun eventLineupByEventId(eventId: String): Flow<EventLineupEntity?>

    /**
     * This call only upserts the lineup row itself; its entries are written through
     * EventLineupEntryDao.
     */
    fun addEventLineup(eventLineup: EventLineup) {
        _addEventLineup(EventLineupEntity(eventLineup))
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEventLineup(eventLineup: EventLineupEntity)

    /**
     * Deletes only the lineup row. Its entries in event_lineup_entry are untouched.
     */
    @Query("DELETE FROM event_lineup WHERE id = :id")
    abstract fun deleteEventLineup(id: String)

    @Query("DELETE FROM event_lineup")
    abstract fun clear()
}
