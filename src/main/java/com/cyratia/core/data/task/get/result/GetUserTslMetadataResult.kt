/*
 * Holds a list of UserTslMetadata entries or an error, with the list defaulting to empty and the
 * error to null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.UserTslMetadata

data class GetUserTslMetadataResult(
    val tslMetadata: List<UserTslMetadata> = emptyList(),
    val error: Throwable? = null
) : Result
