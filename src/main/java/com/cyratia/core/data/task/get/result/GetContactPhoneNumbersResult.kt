/*
 * Holds a phone number lookup result with the numbers, a staleness flag and an optional error, but
 * no in-progress flag.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PhoneNumber

data class GetContactPhoneNumbersResult(val phoneNumbers: List<PhoneNumber> = listOf(),
                                        val isStale: Boolean = false,
                                        val error: Throwable? = null) : Result
