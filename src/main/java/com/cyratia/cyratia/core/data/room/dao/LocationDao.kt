package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.models.snapi.Location
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LocationDao {

    @Query("SELECT * FROM location WHERE id = :id")
    abstract fun getById(id: String): Flow<LocationEntity?>

    /**
     * These read the table and team key that the entity writes (no relation table is created).
     */
    @Query("SELECT * FROM location WHERE teamId = :teamId")
    abstract fun getByTeamId(teamId: String): Flow<List<LocationEntity?>>

    /**
     * An empty id list gives IN (), which matches nothing.
     */
    @Query("SELECT * FROM location WHERE teamId IN (:teamId)")
    abstract fun getByTeamIds(teamId: List<String>): Flow<List<LocationEntity?>>

    /**
     * Goes through the team table, so it covers every team in the division.
     */
    @Query("SELECT location.* FROM location INNER JOIN team ON team.id = location.teamId WHERE team.divisionId = :divisionId")
    abstract fun getByDivisionId(divisionId: String): Flow<List<LocationEntity?>>

    /**
     * Default ABORT: inserting an id already stored throws.
     */
    @Insert
    abstract fun insert(locationEntity: LocationEntity)

    @Insert
    abstract fun insertAll(locationEntity: List<LocationEntity>)

    fun insert(vararg location: Location) = insertAll(location.map { LocationEntity(it) }.toList())

    @Update
    abstract fun update(locationEntity: List<LocationEntity?>)

    fun update(vararg location: Location)= update(location.map { LocationEntity(it) }.toList())

    @Query("DELETE FROM location WHERE id = :id")
    abstract fun delete(id: String)

    @Query("DELETE FROM location")
    abstract fun clear()
}
