/*
 * Reports whether an assignment update succeeded and any failure; the defaults mean unsuccessful
 * with no error.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result

class UpdateAssignmentResult(
        val isSuccess: Boolean = false,
        val error: Throwable? = null) : Result
