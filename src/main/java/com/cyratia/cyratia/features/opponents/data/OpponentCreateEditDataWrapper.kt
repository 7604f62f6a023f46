/*
 * Runs team repository calls that load or save one opponent, turning each into a blocking call
 * that returns a success-or-error result instead of throwing. Each call blocks the calling thread
 * until the repository work finishes.
 */
package com.cyratia.cyratia.features.opponents.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.runBlocking

class OpponentCreateEditDataWrapper(val appSession: AppSession) {

    /**
     * Resolved on first use, so the session's team session must exist by the first call; later
     * calls reuse this repository.
     */
    private val teamRepository: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    data class GetParam(val forceRefresh: Boolean, val opponentId: String)

    fun getData(param: GetParam) = runBlocking {
        try {
            val opponentNbe = teamRepository.opponentResource(param.opponentId)
            val data = opponentNbe.firstSuccessData(param.forceRefresh)
            OpponentCreateEditData.Success(data)
        } catch (t: Throwable) {
            OpponentCreateEditData.Error(t)
        }
    }

    fun createUpdateOpponent(opponent: Opponent) = runBlocking {
        try {
            val data = teamRepository.createUpdateOpponent(opponent)
            OpponentCreateEditData.Success(data)
        } catch (t: Throwable) {
            OpponentCreateEditData.Error(t)
        }
    }

    /**
     * Success carries the loaded or saved opponent; Error carries the caught throwable.
     */
    sealed class OpponentCreateEditData {
        data class Success(val opponent: Opponent): OpponentCreateEditData()
        data class Error(val throwable: Throwable): OpponentCreateEditData()
    }
}
