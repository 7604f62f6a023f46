/*
 * Loads an opponent together with the current team role, and deletes opponents, by running suspend
 * calls inside runBlocking so callers on the calling thread get plain return values. Both getters
 * resolve their sessions lazily on first use.
 */
package com.cyratia.cyratia.features.opponents.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.results.SimpleResult
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class OpponentDetailDataWrapper(val appSession: AppSession) {

    private val teamRepository: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val roleProvider by lazy { RoleProvider(appSession.userSession()) }

    data class GetParam(val forceRefresh: Boolean, val opponentId: String, val roleId: String)
    data class OpponentDetailData(val opponent: Opponent, val role: TeamRole)

    /**
     * Both fetches start concurrently, and the call returns only after both awaits finish; an
     * exception from either fetch propagates to the caller.
     */
    fun getData(param: GetParam): OpponentDetailData = runBlocking {
        val opponentDeferred = async { teamRepository.opponentResource(param.opponentId).firstSuccessData(param.forceRefresh) }
        val roleDeferred = async { roleProvider.getCurrentRole(param.forceRefresh) }
        OpponentDetailData(
            opponent = opponentDeferred.await(),
            role = roleDeferred.await()
        )
    }

    /**
     * Any throwable from the deletion is wrapped in the result instead of rethrown, so callers
     * check the SimpleResult rather than catching.
     */
    fun deleteOpponent(opponentId: String): SimpleResult = runBlocking {
        try {
            teamRepository.deleteOpponent(opponentId)
            SimpleResult()
        } catch (throwable: Throwable) {
            SimpleResult(throwable)
        }
    }
}
