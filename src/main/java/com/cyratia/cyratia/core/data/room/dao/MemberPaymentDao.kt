package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import kotlinx.coroutines.flow.Flow

/**
 * Payments are read by the team they were stored for, but clear() drops all of them.
 */
@Dao
abstract class MemberPaymentDao {

    fun addMemberPayments(memberPayments: List<MemberPayment>) =
        _addMemberPayments(
            memberPayments.map {
                MemberPaymentEntity(it)
            }
        )

    fun addMemberPayment(memberPayment: MemberPayment) =
        _addMemberPayment(MemberPaymentEntity(memberPayment))

    /**
     * REPLACE: a payment already stored with the same key is overwritten, as on each refetch and
     * after an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMemberPayments(memberPayments: List<MemberPaymentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMemberPayment(memberPayment: MemberPaymentEntity)

    /**
     * Returns the payments stored with this team's id.
     */
    @Query("SELECT * FROM member_payment WHERE teamId = :teamId")
    abstract fun memberPaymentsByTeamId(teamId: String): Flow<List<MemberPaymentEntity?>>

    @Query("DELETE FROM member_payment")
    abstract fun clear()
}
