/*
 * Models a teams-preference update as either a success with the saved preference or an error, with
 * a helper that rethrows the error.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.TeamsPreference

sealed class UpdateTeamsPreferenceResult : Result {
    data class Success(val teamsPreference: TeamsPreference) : UpdateTeamsPreferenceResult()
    data class Error(val error: Throwable) : UpdateTeamsPreferenceResult()

    @Throws
    fun throwOnError() {
        /**
         * Error here means the nested subclass, not Kotlin's built-in Error type, so Success
         * returns without throwing.
         */
        if (this is Error) {
            throw error
        }
    }
}
