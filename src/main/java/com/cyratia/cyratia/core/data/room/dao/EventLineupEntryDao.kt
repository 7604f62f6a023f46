/*
 * Room DAO for event_lineup_entries. Entries are written tagged with the id of the lineup they
 * belong to and read back per lineup as a Flow that emits again when the table changes. clear
 * empties the whole table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.EventLineupEntryEntity
import com.cyratia.cyratia.core.models.snapi.EventLineupEntry
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EventLineupEntryDao {
    @Transaction
    @Query("SELECT * FROM event_lineup_entries WHERE event_lineup_id = :lineupId")
    abstract fun eventLineupEntriesByLineupId(lineupId: String): Flow<List<EventLineupEntryEntity>>

    /**
     * The lineupId stored on each entity is the value eventLineupEntriesByLineupId filters on.
     * Nothing is deleted first, so stored entries of this lineup that are missing from the list
     * remain.
     */
    fun addEventLineupEntries(lineupId: String, eventLineupEntries: List<EventLineupEntry>) {
        _addEventLineupEntries(eventLineupEntries.map {
            EventLineupEntryEntity(
                lineupId,
                it
            )
        })
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEventLineupEntries(eventLineupEntries: List<EventLineupEntryEntity>)

    @Query("DELETE FROM event_lineup_entries")
    abstract fun clear()
}
