/*
 * Stores member availabilities in the Room table availabilities and filters them by event, member,
 * or sets of both. The lookups over several ids query broadly in SQL and narrow the result in
 * Kotlin, so every emission is filtered again in memory. Writes upsert rows by key and never clear
 * the table; clear and deleteAvailability remove rows explicitly.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity
import com.cyratia.cyratia.core.models.snapi.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
abstract class AvailabilityDao {

    fun availabilitiesByMember(
        eventIds: List<String>,
        memberId: String
    ): Flow<List<AvailabilityEntity>> {
        // SQL selects by member only and event ids are matched in memory, so an empty eventIds
        // list always yields an empty list. E.g. rows for events A and B with eventIds [B] emit
        // only the B row.
        return _availabilitiesByMember(memberId)
            .map { it.filter { availabilityEntity -> eventIds.contains(availabilityEntity.eventId) } }
    }

    fun availabilitiesByMembers(
        eventIds: List<String>,
        memberIds: List<String>
    ): Flow<List<AvailabilityEntity>> {
        // Reads the whole table, so this Flow emits again on any change to availabilities; a row
        // passes only if both its event id and its member id are listed.
        return _allAvailabilities()
            .map {
                it.filter { availabilityEntity ->
                    eventIds.contains(availabilityEntity.eventId) && memberIds.contains(
                        availabilityEntity.memberId
                    )
                }
            }
    }

    fun addOrUpdateAvailabilities(availabilities: List<Availability?>) {
        _addAvailabilities(availabilities.filterNotNull().map { AvailabilityEntity(it) })
    }

    fun addOrUpdateAvailability(availability: Availability) {
        _addAvailability(AvailabilityEntity(availability))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAvailabilities(availabilities: List<AvailabilityEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAvailability(availability: AvailabilityEntity)

    @Transaction
    @Query("SELECT * FROM availabilities WHERE event_id = :eventId")
    abstract fun availabilitiesByEvent(eventId: String?): Flow<List<AvailabilityEntity>?>

    @Transaction
    @Query("SELECT * FROM availabilities WHERE member_id = :memberId")
    protected abstract fun _availabilitiesByMember(memberId: String?): Flow<List<AvailabilityEntity>>

    @Transaction
    @Query("SELECT * FROM availabilities")
    protected abstract fun _allAvailabilities(): Flow<List<AvailabilityEntity>>

    @Query("DELETE FROM availabilities")
    abstract fun clear()

    @Query("DELETE FROM availabilities WHERE id = :availabilityId")
    abstract fun deleteAvailability(availabilityId: String)
}
