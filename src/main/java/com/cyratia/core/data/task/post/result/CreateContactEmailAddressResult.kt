/*
 * Holds either a Success with an EmailAddress or a Failure with its Throwable.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EmailAddress

sealed class CreateContactEmailAddressResult : Result {

	@Throws(Throwable::class)
	fun getOrThrow(): EmailAddress {
		// Exhaustive over both sealed subclasses, so no else branch is needed.
		return when (this) {
			is Success -> email
			is Failure -> throw error
		}
	}

	class Success(val email: EmailAddress) : CreateContactEmailAddressResult()

	class Failure(val error: Throwable) : CreateContactEmailAddressResult()
}
