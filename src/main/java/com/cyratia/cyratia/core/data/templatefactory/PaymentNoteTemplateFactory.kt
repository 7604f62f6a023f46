/*
 * Builds the payload for attaching a note to a member payment, taking both values from a
 * PaymentNoteMutable. No id entry is included, only the note and the payment it belongs to.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.mutable.PaymentNoteMutable

object PaymentNoteTemplateFactory {

    fun getCreatePaymentNoteTemplate(paymentNoteMutable: PaymentNoteMutable): PaymentNoteTemplate {

        return PaymentNoteTemplate(listOf(
            Data("note", paymentNoteMutable.note),
            Data("member_payment_id", paymentNoteMutable.memberPaymentId)))
    }

    class PaymentNoteTemplate(override val data: List<Data>) : TemplateInterface
}
