/*
 * Holds the outcome of creating assignments: the resulting assignments and an error, defaulting to
 * empty and null.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Assignment

data class CreateAssignmentResult(
    val assignments: List<Assignment> = emptyList(),
    val error: Throwable? = null,
) : Result
