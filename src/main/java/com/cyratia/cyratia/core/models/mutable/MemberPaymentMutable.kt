/*
 * Holds an editable copy of a member payment whose fields can be changed in place, built from a
 * MemberPayment by the companion factory. It also carries an UpdateType value that the model
 * itself does not provide.
 */
package com.cyratia.cyratia.core.models.mutable

import com.cyratia.cyratia.core.models.snapi.MemberPayment

data class MemberPaymentMutable(
  var id: String = "",
  var amountPaid: String = "",
  var amountDue: String = "",
  var isApplicable: Boolean = false,
  var note: String = "",
  var memberId: String = "",
  var teamFeeId: String = "",
  var updateType: UpdateType = UpdateType.AMOUNT_DUE
) {
  companion object {
    /**
     * Copies the seven data fields from the model one to one. updateType is not set here, so every
     * copy made this way starts as AMOUNT_DUE.
     */
    fun fromMemberPaymentModel(memberPaymentModel: MemberPayment): MemberPaymentMutable =
      MemberPaymentMutable(
        id = memberPaymentModel.id,
        amountPaid = memberPaymentModel.amountPaid,
        amountDue = memberPaymentModel.amountDue,
        isApplicable = memberPaymentModel.isApplicable,
        note = memberPaymentModel.note,
        memberId = memberPaymentModel.memberId,
        teamFeeId = memberPaymentModel.teamFeeId
      )
  }

  enum class UpdateType {
    AMOUNT_DUE,
    AMOUNT_PAID,
    APPLY_FEE
  }
}
