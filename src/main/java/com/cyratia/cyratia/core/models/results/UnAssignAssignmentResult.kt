/*
 * Tracks progress, success and error; fields default to false or null.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

class UnAssignAssignmentResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
    val inProgress: Boolean = false
) : Result
