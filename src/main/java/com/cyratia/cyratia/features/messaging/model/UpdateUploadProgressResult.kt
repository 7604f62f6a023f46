/*
 * Result reporting an upload's progress as an Int percent complete.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.Result

data class UpdateUploadProgressResult(
        val percentComplete: Int
) : Result
