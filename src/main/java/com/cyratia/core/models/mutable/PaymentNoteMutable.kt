/*
 * Holds an editable copy of a payment note, copied from a PaymentNote model, and turns its two
 * fields into a Template of named Data entries for an update.
 */
package com.cyratia.core.models.mutable

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.PaymentNote

data class PaymentNoteMutable(
    var note: String = "",
    var memberPaymentId: String = ""
) {
    companion object {
        fun fromPaymentNoteModel(paymentNoteModel: PaymentNote): PaymentNoteMutable {
            return PaymentNoteMutable(paymentNoteModel.note, paymentNoteModel.memberPaymentId)
        }
    }

    fun toUpdateTemplate(): Template {
        val templates = mutableListOf<Data>()

        // Entries go in a fixed order, note first. Unset fields are sent as empty strings.
        templates.add(Data(name = "note", value = note))
        templates.add(Data(name = "member_payment_id", value = memberPaymentId))

        return Template(templates)
    }
}
