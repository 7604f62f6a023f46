/*
 * Room DAO for email_addresses rows, which are tied to either a member or a contact. Models become
 * EmailAddressEntity on the way in, and reads stream the matching rows as Flows.
 * updateMemberEmailAddresses keeps a member's set in step with a fresh list, while
 * addOrUpdateEmailAddress and deleteEmailAddress change one row at a time.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity
import com.cyratia.cyratia.core.models.snapi.EmailAddress
import kotlinx.coroutines.flow.Flow

@Dao
abstract class EmailAddressDao {
    @Transaction
    open fun updateMemberEmailAddresses(memberId: String, emailAddresses: List<EmailAddress>) {
        // Deleting first drops any address missing from the new list. The transaction makes the
        // delete and the insert commit together.
        clearMemberEmailAddresses(memberId)
        addEmailAddresses(emailAddresses)
    }

    @Transaction
    @Query("SELECT * FROM email_addresses WHERE member_id = :memberId")
    abstract fun emailAddressesByMemberId(memberId: String): Flow<List<EmailAddressEntity>>

    /**
     * Contact addresses are matched on the resource_id column, not on member_id.
     */
    @Transaction
    @Query("SELECT * FROM email_addresses WHERE resource_id = :contactId")
    abstract fun emailAddressesByContactId(contactId: String): Flow<List<EmailAddressEntity>>

    fun addEmailAddresses(emailAddresses: List<EmailAddress>) {
        _addEmailAddresses(emailAddresses.map { EmailAddressEntity(it) })
    }

    @Query("DELETE FROM email_addresses WHERE email_addresses.id = :id")
    abstract fun deleteEmailAddress(id: String)

    /**
     * REPLACE makes an address with an existing key overwrite the stored row, so this one call
     * handles both adding and updating.
     */
    fun addOrUpdateEmailAddress(emailAddress: EmailAddress) {
        _addEmailAddress(EmailAddressEntity(emailAddress))
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEmailAddress(emailAddress: EmailAddressEntity)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addEmailAddresses(emailAddresses: List<EmailAddressEntity>)

    @Query("DELETE FROM email_addresses WHERE member_id = :memberId")
    abstract fun clearMemberEmailAddresses(memberId: String)

    @Query("DELETE FROM email_addresses")
    abstract fun clear()
}
