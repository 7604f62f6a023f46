/*
 * Maps a member's payment record between the MemberPayment model and a Room row in member_payment:
 * the secondary constructor copies a model in before storage, and toData copies every column back
 * out after a query.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.compose.runtime.Stable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.MemberPayment

@Stable
@Entity(
    tableName = "member_payment"
)
/**
 * Amounts are stored as strings exactly as given, and isApplicable is the only non-string column.
 * id alone keys the row, while memberId, teamFeeId and teamId are plain columns.
 */
data class MemberPaymentEntity(
    @PrimaryKey
    val id: String,
    val type: String,
    val amountPaid: String,
    val amountDue: String,
    val isApplicable: Boolean,
    val note: String,
    val memberId: String,
    val teamFeeId: String,
    val teamId: String
) : CacheEntity<MemberPayment>() {

    constructor(memberPayment: MemberPayment):
            this(
                id = memberPayment.id,
                type = memberPayment.type,
                amountPaid = memberPayment.amountPaid,
                amountDue = memberPayment.amountDue,
                isApplicable = memberPayment.isApplicable,
                note = memberPayment.note,
                memberId = memberPayment.memberId,
                teamFeeId = memberPayment.teamFeeId,
                teamId = memberPayment.teamId
            )

    override fun toData(): MemberPayment = MemberPayment(
        id = id,
        type = type,
        amountPaid = amountPaid,
        amountDue = amountDue,
        isApplicable = isApplicable,
        note = note,
        memberId = memberId,
        teamFeeId = teamFeeId,
        teamId = teamId
    )
}
