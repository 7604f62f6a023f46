/*
 * State of reading device contacts: a loading flag, the contacts found, and any error, all
 * defaulting to idle and empty.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.Result

data class GetDeviceContactsResult(
    val inProgress: Boolean = false,
    val deviceContacts: List<DeviceContact> = emptyList(),
    val error: Throwable? = null,
) : Result
