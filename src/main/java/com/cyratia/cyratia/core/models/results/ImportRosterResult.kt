/*
 * Reports a roster import's progress, success, error and whether an invite was sent.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result

data class ImportRosterResult(
    val isSuccess: Boolean = false,
    val error: Throwable? = null,
    val inProgress: Boolean = false,
    val inviteSent: Boolean = false
) : Result
