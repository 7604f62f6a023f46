/*
 * Carries contacts as a Result in both snapi and api model types, with a staleness flag and
 * optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Contact
import com.cyratia.api.models.items.Contact as CompatContact

data class GetContactsResult(
    val contacts: List<Contact> = emptyList(),
    val contactsCompat: List<CompatContact> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
