/*
 * Result carrying email addresses and an optional error; both default to empty or null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.EmailAddress

data class GetEmailAddressResult(
    val emailAddresses: List<EmailAddress> = emptyList(),
    val error: Throwable? = null,
) : Result
