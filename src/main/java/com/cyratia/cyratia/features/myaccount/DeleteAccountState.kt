/*
 * Defines the delete-account screen's states: loading, an error carrying its throwable, and
 * success carrying teams.
 */
package com.cyratia.cyratia.features.myaccount

import com.cyratia.cyratia.core.models.snapi.Team

sealed class DeleteAccountState {
    object Loading : DeleteAccountState()
    data class Error(val throwable: Throwable) : DeleteAccountState()
    data class Success(val rows: List<Team>) : DeleteAccountState()
}
