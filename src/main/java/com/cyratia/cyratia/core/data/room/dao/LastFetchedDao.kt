/*
 * Records, per fetch type string, when that kind of data was last fetched, and answers whether it
 * is stale. Writes go through updateLastFetched, which builds an entity from the type alone, and
 * clearLastFetched, which deletes by such an entity. The staleness checks take the first value of
 * the read flow and compare it with the wall clock, and the fixed-interval helpers pass in the
 * companion's millisecond constants.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.LastFetchedEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

@Dao
abstract class LastFetchedDao {

    /**
     * Emits null when no row has this type, which the staleness check treats as a timestamp of 0.
     */
    @Query("SELECT * FROM last_fetched WHERE lastFetchedType = :lastFetchedType")
    protected abstract fun lastFetched(lastFetchedType: String): Flow<LastFetchedEntity?>

    /**
     * A row with a conflicting key is overwritten rather than making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _updateLastFetched(lastFetched: LastFetchedEntity)

    fun updateLastFetched(lastFetchedType: String) =
        _updateLastFetched(LastFetchedEntity(lastFetchedType))

    @Delete
    protected abstract fun _clearLastFetched(lastFetched: LastFetchedEntity)

    fun clearLastFetched(lastFetchedType: String) =
        _clearLastFetched(LastFetchedEntity(lastFetchedType))

    // True when there is no record or the last fetch is older than refreshInterval.
    suspend fun hasNotFetchedIn(lastFetchedType: String, refreshInterval: Long): Boolean =
        lastFetched(lastFetchedType).firstOrNull().let {
            (it?.lastFetched ?: 0L) + refreshInterval < System.currentTimeMillis()
        }

    /**
     * The comparison is strict: a fetch stored at T is stale only once the clock passes T +
     * 7,200,000, so at exactly that instant this returns false.
     */
    suspend fun hasNotFetchedInLast2Hours(lastFetchedType: String) =
        hasNotFetchedIn(lastFetchedType, TWO_HOURS_MS)

    suspend fun hasNotFetchedInLast6Hours(lastFetchedType: String) =
        hasNotFetchedIn(lastFetchedType, SIX_HOURS_MS)

    suspend fun hasNotFetchedInLast12Hours(lastFetchedType: String) =
        hasNotFetchedIn(lastFetchedType, TWELVE_HOURS_MS)

    companion object {
        // Milliseconds, as System.currentTimeMillis uses: 2 × 3,600,000 = 7,200,000.
        const val TWO_HOURS_MS: Long = 7_200_000L
        const val SIX_HOURS_MS: Long = 21_600_000L
        const val TWELVE_HOURS_MS: Long = 43_200_000L
    }
}
