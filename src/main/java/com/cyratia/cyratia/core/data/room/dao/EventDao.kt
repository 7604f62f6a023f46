/*
 * Room DAO caching events and querying them by id, by repeating series, or by start_date compared
 * with a cutoff in epoch milliseconds. Each add method that takes a scope first deletes every row
 * in that scope and then inserts the fresh list in one transaction, so events gone from the list
 * also disappear locally. The default cutoffs come from the companion object. They overlap by two
 * days around the day the class loaded, so events in that window appear in both the upcoming and
 * the past lists.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.models.snapi.Event
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

@Dao
abstract class EventDao {
    @Transaction
    @Query("SELECT * FROM events WHERE id = :id")
    abstract fun eventById(id: String): Flow<EventEntity?>

    /**
     * Only rows whose removed_at is 0 are returned, earliest start first.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE repeating_event_uuid = :repeatingUuid AND removed_at = 0 ORDER BY start_date ASC")
    abstract fun repeatingEvents(repeatingUuid: String): Flow<List<EventEntity>?>

    /**
     * Example: if the class loaded on day D, the default cutoff is midnight at the start of D-1.
     * Events from D-1 onward are included, but one starting exactly at that midnight is excluded
     * because the comparison is strict.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE team_id = :teamId AND removed_at = 0 AND (start_date > :startedAfter) ORDER BY start_date ASC")
    abstract fun upcomingEvents(teamId: String, startedAfter: Long = UPCOMING_EVENTS_DEFAULT_START_TIME.millis): Flow<List<EventEntity>>

    /**
     * Results are newest first. The default cutoff is midnight at the end of the load day, so that
     * day's events also appear in upcomingEvents.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE team_id = :teamId AND removed_at = 0 AND (start_date < :startedBefore) ORDER BY start_date DESC")
    abstract fun pastEvents(teamId: String, startedBefore: Long = PAST_EVENTS_DEFAULT_START_TIME.millis): Flow<List<EventEntity>>

    /**
     * Unlike upcomingEvents, this query filters on neither team nor removed_at.
     */
    @Transaction
    @Query("SELECT * FROM events WHERE (start_date > :startedAfter) ORDER BY start_date ASC")
    abstract fun allUpcomingEvents(startedAfter: Long = UPCOMING_EVENTS_DEFAULT_START_TIME.millis): Flow<List<EventEntity>>

    fun addEvent(event: Event) {
        _addEvent(EventEntity(event))
    }

    fun addEvents(events: List<Event>) {
        _addEvents(events.map { EventEntity(it) })
    }

    @Transaction
    open fun addUpcomingEvents(events: List<Event>, teamId: String, startedAfter: Long = UPCOMING_EVENTS_DEFAULT_START_TIME.millis) {
        // The delete uses the same team and cutoff as upcomingEvents but ignores removed_at, so
        // removed upcoming rows are purged too.
        clearUpcomingEvents(teamId, startedAfter)
        _addEvents(events.map { EventEntity(it) })
    }

    @Transaction
    open fun addPastEvents(events: List<Event>, teamId: String, startedBefore: Long = PAST_EVENTS_DEFAULT_START_TIME.millis) {
        clearPastEvents(teamId, startedBefore)
        _addEvents(events.map { EventEntity(it) })
    }

    @Transaction
    open fun addAllUpcomingEvents(events: List<Event>, startedAfter: Long = UPCOMING_EVENTS_DEFAULT_START_TIME.millis) {
        // Upcoming rows for every team are deleted, so any team left out of the list loses its
        // cached upcoming events.
        clearAllUpcomingEvents(startedAfter)
        _addEvents(events.map { EventEntity(it) })
    }

    @Transaction
    open fun addRepeatingEvents(events: List<Event>, repeatingUuid: String) {
        // Only rows of the series with removed_at of 0 are deleted; rows with a nonzero removed_at
        // survive the clear.
        clearRepeatingEvents(repeatingUuid)
        _addEvents(events.map { EventEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEvent(event: EventEntity)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEvents(events: List<EventEntity>)

    @Query("DELETE FROM events WHERE id = :eventId")
    abstract fun deleteEvent(eventId: String)

    @Query("DELETE FROM events WHERE team_id = :teamId AND (start_date > :startedAfter)")
    abstract fun clearUpcomingEvents(teamId: String, startedAfter: Long)

    @Query("DELETE FROM events WHERE team_id = :teamId AND (start_date < :startedBefore)")
    abstract fun clearPastEvents(teamId: String, startedBefore: Long)

    @Query("DELETE FROM events WHERE (start_date > :startedAfter)")
    abstract fun clearAllUpcomingEvents(startedAfter: Long)

    @Query("DELETE FROM events WHERE repeating_event_uuid = :repeatingUuid AND removed_at = 0")
    abstract fun clearRepeatingEvents(repeatingUuid: String)

    @Query("DELETE FROM events")
    abstract fun clear()

    /**
     * Because these defaults never refresh, a process that keeps running past midnight still uses
     * the earlier day's boundaries.
     */
    companion object {
        // Computed once when the class is loaded, relative to the start of that day.
        val PAST_EVENTS_DEFAULT_START_TIME: DateTime = DateTime.now()
            .withTimeAtStartOfDay()
            .plusDays(1)
        val UPCOMING_EVENTS_DEFAULT_START_TIME: DateTime = DateTime.now()
            .withTimeAtStartOfDay()
            .minusDays(1)
    }
}
