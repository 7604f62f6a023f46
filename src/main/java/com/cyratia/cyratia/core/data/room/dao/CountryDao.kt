/*
 * Caches the country list in the Room table country. updateCountries swaps the full list in one
 * transaction, clearing first so countries missing from the new list disappear; null entries are
 * skipped.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.CountryEntity
import com.cyratia.cyratia.core.models.snapi.Country
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CountryDao {

    @Transaction
    open fun updateCountries(countries: List<Country?>) {
        clear()
        _addCountries(countries.filterNotNull().map { CountryEntity(it) })
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addCountries(countries: List<CountryEntity>)

    @Transaction
    @Query("SELECT * from country")
    abstract fun allCountries(): Flow<List<CountryEntity?>?>

    /**
     * Emits null when no country has the given id, or when id is null.
     */
    @Transaction
    @Query("SELECT * from country where id = :id")
    abstract fun countryById(id: String?): Flow<CountryEntity?>

    @Query("DELETE FROM country")
    abstract fun clear()
}
