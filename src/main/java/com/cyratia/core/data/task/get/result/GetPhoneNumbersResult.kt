/*
 * Holds phone numbers and a nullable error; the no-argument instance is empty and error-free.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PhoneNumber

data class GetPhoneNumbersResult(
    val phoneNumbers: List<PhoneNumber> = emptyList(),
    val error: Throwable? = null
) : Result
