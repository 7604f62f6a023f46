/*
 * Carries whether an assignment deletion succeeded and any error thrown.
 */
package com.cyratia.core.data.task.delete.result

import com.cyratia.core.models.Result

class DeleteAssignmentResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null
) : Result
