/*
 * Caches invitation lookups in Room. Callers write an InvitationFinder model through
 * addInvitationFinder, which converts it to an entity for the generated insert. Callers read back
 * at most one row per email address as a Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.InvitationFinderEntity
import com.cyratia.cyratia.core.models.snapi.InvitationFinder
import kotlinx.coroutines.flow.Flow

@Dao
abstract class InvitationFinderDao {
    @Query("SELECT * FROM InvitationFinderEntity WHERE emailAddress = :email LIMIT 1")
    abstract fun invitationFinderByEmail(email: String): Flow<InvitationFinderEntity?>

    fun addInvitationFinder(invitationFinder: InvitationFinder) {
        _addInvitationFinder(InvitationFinderEntity(invitationFinder))
    }

    /**
     * With REPLACE, writing a row whose id already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addInvitationFinder(invitationFinder: InvitationFinderEntity)

    @Query("DELETE FROM InvitationFinderEntity")
    abstract fun clear()
}
