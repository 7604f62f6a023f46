/*
 * Models a team update as either a success with the saved team or an error, and lets callers turn
 * the error back into an exception.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Team

sealed class UpdateTeamResult : Result {

    @Throws
    fun throwOnError() {
        // The smart cast to Error exposes its non-null cause, and Success returns normally.
        if (this is UpdateTeamResult.Error) {
            throw error
        }
    }

    data class Success(val team: Team) : UpdateTeamResult()

    data class Error(val error: Throwable) : UpdateTeamResult()
}
