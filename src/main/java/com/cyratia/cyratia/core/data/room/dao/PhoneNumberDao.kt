/*
 * Holds phone numbers tied to members. Writes go through REPLACE inserts, and reads observe one
 * member's numbers. Deletes come at three widths: one number by id, all numbers of a member, or
 * the whole table.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.PhoneNumberEntity
import com.cyratia.cyratia.core.models.snapi.PhoneNumber
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PhoneNumberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPhoneNumbers(phoneNumbers: List<PhoneNumberEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPhoneNumber(phoneNumber: PhoneNumberEntity)

    fun addPhoneNumbers(phoneNumbers: List<PhoneNumber>) {
        _addPhoneNumbers(phoneNumbers.map { PhoneNumberEntity(it) })
    }

    /**
     * Uses the same REPLACE insert for a single number, so an edited number overwrites the stored
     * row with the conflicting key.
     */
    fun addOrUpdatePhoneNumber(phoneNumber: PhoneNumber) {
        _addPhoneNumber(PhoneNumberEntity(phoneNumber))
    }

    @Transaction
    @Query("SELECT * FROM phone_number WHERE memberId = :memberId")
    abstract fun phoneNumbersByMemberId(memberId: String): Flow<List<PhoneNumberEntity>>

    @Transaction
    @Query("DELETE FROM phone_number WHERE id = :id")
    abstract fun deletePhoneNumber(id: String)

    /**
     * Removes only this member's rows. Because plain inserts keep stale numbers, running this
     * before addPhoneNumbers makes the stored list match a fresh one.
     */
    @Transaction
    @Query("DELETE FROM phone_number WHERE memberId = :memberId")
    abstract fun clearMemberPhoneNumbers(memberId: String)

    @Query("DELETE FROM phone_number")
    abstract fun clear()
}
