/*
 * Holds an editable payment note tied to a member payment id and turns it into an update Template
 * of property/value pairs.
 */
package com.cyratia.cyratia.core.models.mutable

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.core.models.snapi.PaymentNote

data class PaymentNoteMutable(
  var note: String = "",
  var memberPaymentId: String = ""
) {

  /**
   * Reads the fields at call time and emits two entries, note and then member_payment_id. Changes
   * made afterwards are not reflected in a Template already built.
   */
  fun toUpdateTemplate(): Template =
    Template(
      listOf(
        Data(
          property = "note",
          value = note
        ),
        Data(
          property = "member_payment_id",
          value = memberPaymentId
        )
      )
    )

  companion object {
    fun fromPaymentNoteModel(paymentNoteModel: PaymentNote): PaymentNoteMutable =
      PaymentNoteMutable(
        note = paymentNoteModel.note,
        memberPaymentId = paymentNoteModel.memberPaymentId
      )
  }
}
