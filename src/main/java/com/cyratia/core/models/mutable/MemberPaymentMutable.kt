/*
 * Holds an editable copy of a member's payment for one team fee: fromMemberPaymentModel copies the
 * model's fields, callers set values and updateType, and toUpdateTemplate turns them into a
 * Template that carries one chosen amount field.
 */
package com.cyratia.core.models.mutable

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.MemberPayment

data class MemberPaymentMutable(
    var id: String = "",
    var amountPaid: String = "",
    var amountDue: String = "",
    var isApplicable: Boolean = false,
    var note: String = "",
    var memberId: String = "",
    var teamFeeId: String = "",
    var updateType: MemberPaymentMutable.UpdateType = MemberPaymentMutable.UpdateType.AMOUNT_DUE
) {

    companion object {
        /**
         * updateType is not copied from the model, so a fresh copy starts as AMOUNT_DUE until the
         * caller changes it.
         */
        fun fromMemberPaymentModel(memberPaymentModel: MemberPayment): MemberPaymentMutable {
            return with(memberPaymentModel) {
                MemberPaymentMutable(
                    id,
                    amountPaid,
                    amountDue,
                    isApplicable,
                    note,
                    memberId,
                    teamFeeId
                )
            }
        }
    }

    fun toUpdateTemplate() : Template {
        // These four identifying and note fields are sent for every update type.
        val dataList = mutableListOf(
        Data("id", id),
        Data("note", note),
        Data("member_id", memberId),
        Data("team_fee_id", teamFeeId))

        // Exactly one more field is appended; for example, with updateType AMOUNT_PAID and
        // amountPaid "10.00", the template holds five entries ending in amount_paid "10.00", and
        // amountDue is left out.
        when(updateType) {
            UpdateType.AMOUNT_DUE -> dataList.add(Data("amount_due", amountDue))
            UpdateType.AMOUNT_PAID -> dataList.add(Data("amount_paid", amountPaid))
            UpdateType.APPLY_FEE -> dataList.add(Data("is_applicable", isApplicable))
        }

        return Template(dataList)
    }

    enum class UpdateType {
        AMOUNT_DUE,
        AMOUNT_PAID,
        APPLY_FEE
    }
}
