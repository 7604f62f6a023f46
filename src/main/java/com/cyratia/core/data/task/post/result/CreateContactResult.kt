/*
 * Sealed outcome: Success holds a Contact, Failure holds the Throwable to rethrow.
 */
package com.cyratia.core.data.task.post.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Contact

sealed class CreateContactResult : Result {

	/**
	 * Returns the Contact or rethrows the stored error.
	 */
	fun getOrThrow(): Contact {
		return when (this) {
			is Success -> contact
			is Failure -> throw error
		}
	}

	class Success(val contact: Contact) : CreateContactResult()

	class Failure(val error: Throwable) : CreateContactResult()
}
