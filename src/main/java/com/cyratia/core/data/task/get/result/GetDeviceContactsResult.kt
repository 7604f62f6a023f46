/*
 * Result carrying device contacts, an in-progress flag and an optional error; every field has a
 * default.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.core.models.Result

data class GetDeviceContactsResult(
    val inProgress: Boolean = false,
    val deviceContacts: List<DeviceContact> = emptyList(),
    val error: Throwable? = null
) : Result
