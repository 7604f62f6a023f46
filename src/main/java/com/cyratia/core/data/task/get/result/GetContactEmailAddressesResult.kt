/*
 * Holds one emission of an email address lookup: the addresses found, whether it is still loading
 * or stale, and any error. The defaults give an empty, idle result.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EmailAddress

data class GetContactEmailAddressesResult(val emailAddresses: List<EmailAddress> = listOf(),
                                          val inProgress: Boolean = false,
                                          val isStale: Boolean = false,
                                          val error: Throwable? = null) : Result
