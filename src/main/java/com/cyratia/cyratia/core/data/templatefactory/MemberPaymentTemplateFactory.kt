/*
 * Builds a member payment update payload. A fixed part identifies the payment, member and fee, and
 * one changed field is added, chosen by the mutable's update type.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.mutable.MemberPaymentMutable

object MemberPaymentTemplateFactory {

    fun getUpdateMemberPaymentTemplate(memberPaymentMutable: MemberPaymentMutable): MemberPaymentTemplate {

        // Kept mutable because the when below appends one type-specific entry after these four.
        val commonProps = mutableListOf(
            Data("id", memberPaymentMutable.id),
            Data("note", memberPaymentMutable.note),
            Data("member_id", memberPaymentMutable.memberId),
            Data("team_fee_id", memberPaymentMutable.teamFeeId))

        // Each branch appends exactly one entry to the common four. For example, AMOUNT_PAID
        // yields five entries: id, note, member_id, team_fee_id and amount_paid.
        when(memberPaymentMutable.updateType) {
            MemberPaymentMutable.UpdateType.AMOUNT_DUE -> {
                commonProps.add(Data("amount_due", memberPaymentMutable.amountDue))
            }
            MemberPaymentMutable.UpdateType.AMOUNT_PAID -> {
                commonProps.add(Data("amount_paid", memberPaymentMutable.amountPaid))
            }
            MemberPaymentMutable.UpdateType.APPLY_FEE -> {
                commonProps.add(Data("is_applicable", memberPaymentMutable.isApplicable))
            }
        }

        return MemberPaymentTemplate(commonProps)
    }

    class MemberPaymentTemplate(override val data: List<Data>) : TemplateInterface
}
