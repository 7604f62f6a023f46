/*
 * Stores contacts in the Room table contacts and offers Flow lookups by team, member, user, id or
 * a set of member ids. Writes are upserts that add or overwrite single rows or lists without
 * clearing; rows leave only through clear or deleteContact.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.models.snapi.Contact
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ContactDao {

    fun addContacts(contacts: List<Contact?>) {
        // Null entries are skipped; each remaining contact is upserted, so one with an existing
        // key replaces the stored row.
        _addContacts(contacts.filterNotNull().map { ContactEntity(it) })
    }

    fun addContact(contact: Contact) {
        _addContact(ContactEntity(contact))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addContacts(contacts: List<ContactEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addContact(contacts: ContactEntity)

    /**
     * A null teamId binds SQL NULL, which never equals a column value, so the list comes back
     * empty.
     */
    @Transaction
    @Query("SELECT * FROM contacts WHERE team_id = :teamId")
    abstract fun contactsByTeamId(teamId: String?): Flow<List<ContactEntity?>?>

    @Transaction
    @Query("SELECT * FROM contacts WHERE member_id = :memberId")
    abstract fun contactsByMemberId(memberId: String?): Flow<List<ContactEntity?>?>

    @Transaction
    @Query("SELECT * FROM contacts WHERE member_id = :memberId AND user_id = :userId")
    abstract fun contactsByMemberIdAndUserId(
        memberId: String,
        userId: String
    ): Flow<List<ContactEntity?>?>

    @Transaction
    @Query("SELECT * FROM contacts WHERE id = :id")
    abstract fun contactById(id: String?): Flow<ContactEntity?>

    @Transaction
    @Query("SELECT * FROM contacts WHERE user_id = :userId")
    abstract fun contactsByUserId(userId: String): Flow<List<ContactEntity?>?>

    /**
     * Room expands the list into the IN clause, binding one parameter per id.
     */
    @Transaction
    @Query("SELECT * FROM contacts WHERE member_id IN (:memberIds)")
    abstract fun contactsByMemberIds(memberIds: List<String?>?): Flow<List<ContactEntity?>?>

    @Query("DELETE FROM contacts")
    abstract fun clear()

    @Query("DELETE FROM contacts WHERE id = :id")
    abstract fun deleteContact(id: String)
}
