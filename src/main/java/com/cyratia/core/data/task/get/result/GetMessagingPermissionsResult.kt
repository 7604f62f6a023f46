/*
 * Bundles MessagingPermission items with an optional error; a no-argument instance is empty and
 * error-free.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.MessagingPermission

data class GetMessagingPermissionsResult(
    val messagingPermissions: List<MessagingPermission> = emptyList(),
    val error: Throwable? = null
) : Result
