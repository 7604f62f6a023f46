/*
 * Holds an optional PaymentNote and an optional error.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PaymentNote

class CreatePaymentNoteResult(
	val paymentNote: PaymentNote? = null,
	val error: Throwable? = null,
) : Result {

	@Throws
	fun throwOnError() {
		// Throws only a set error; a null note alone passes.
		if(error != null) throw error
	}
}
