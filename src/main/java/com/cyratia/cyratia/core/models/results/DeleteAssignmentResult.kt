/*
 * Deletion outcome; a plain class, so equality is by reference, not by fields.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

class DeleteAssignmentResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
) : Result
