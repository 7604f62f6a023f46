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

    @Query("SELECT * FROM location_table WHERE id = :id")
    abstract fun getById(id: String): Flow<LocationEntity?>

    /**
     * SELECT * over the join also returns relation columns, and Room maps only those matching
     * LocationEntity. A location linked to the team twice appears twice.
     */
    @Query("SELECT * FROM location_table INNER JOIN team_location_relation_table ON location_table.id = team_location_relation_table.location_id WHERE team_location_relation_table.team_id = :teamId")
    abstract fun getByTeamId(teamId: String): Flow<List<LocationEntity?>>

    /**
     * An empty id list gives IN (), which matches nothing.
     */
    @Query("SELECT * FROM location_table INNER JOIN team_location_relation_table ON location_table.id = team_location_relation_table.location_id WHERE team_location_relation_table.team_id IN (:teamId)")
    abstract fun getByTeamIds(teamId: List<String>): Flow<List<LocationEntity?>>

    /**
     * Goes through team_table, so it covers every team in the division. A location shared by
     * several teams appears once per team.
     */
    @Query("SELECT * FROM location_table INNER JOIN team_location_relation_table ON location_table.id = team_location_relation_table.location_id INNER JOIN team_table ON team_table.id = team_location_relation_table.team_id WHERE team_table.division_id = :divisionId")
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

    /**
     * Removes only the location row. Its team links in the relation table are left in place.
     */
    @Query("DELETE FROM location_table WHERE id = :id")
    abstract fun delete(id: String)

    @Query("DELETE FROM location_table")
    abstract fun clear()
}
