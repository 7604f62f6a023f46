/*
 * Carries a contact list as a Result, flagged stale or not, with an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Contact

data class GetContactsForMemberResult(
    val contacts: List<Contact> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
