/*
 * Comparator ordering payment notes by createdAt ascending; equal timestamps compare as 0, so
 * stable sorts keep their existing order.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.models.snapi.PaymentNote

import java.util.Comparator

class PaymentNoteByCreatedAt : Comparator<PaymentNote> {
    override fun compare(a: PaymentNote, b: PaymentNote): Int {
        return compareValues(a.createdAt, b.createdAt)
    }
}
