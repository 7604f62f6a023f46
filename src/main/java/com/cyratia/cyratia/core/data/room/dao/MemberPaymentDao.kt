package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import kotlinx.coroutines.flow.Flow

/**
 * Payments are read by team through the member links, but clear() drops all of them.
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
     * Default ABORT: a payment already stored with the same key throws.
     */
    @Insert
    protected abstract fun _addMemberPayments(memberPayments: List<MemberPaymentEntity>)

    @Insert
    protected abstract fun _addMemberPayment(memberPayment: MemberPaymentEntity)

    /**
     * Returns only payments of members stored in member_table and linked to the team. A member
     * linked to the team twice yields each payment twice.
     */
    @Query("SELECT * FROM member_payment_table INNER JOIN member_table ON member_table.id = member_payment_table.member_id INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE member_team_relation_table.team_id = :teamId")
    abstract fun memberPaymentsByTeamId(teamId: String): Flow<List<MemberPaymentEntity?>>

    @Query("DELETE FROM member_payment_table")
    abstract fun clear()
}
