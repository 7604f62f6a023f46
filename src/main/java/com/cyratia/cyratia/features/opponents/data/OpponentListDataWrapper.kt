/*
 * Fetches a team's opponents, sorted by name, either together with the current team role or on
 * their own, with services taken lazily from the app session. getData starts the opponent and role
 * fetches concurrently and blocks the caller until both finish. refreshOpponentsFromCache returns
 * at once and reports the sorted opponents or any error through callbacks.
 */
package com.cyratia.cyratia.features.opponents.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class OpponentListDataWrapper(
    val appSession: AppSession
) {
    ///////////// helper sub-data-wrapper
    internal val teamRepository: TeamRepository by lazy {
        // Resolved on first access, so the user and team sessions must be available by then; later
        // calls reuse the same repository.
        appSession.userSession().teamSession().teamRepository
    }
    internal val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    ////////////// data classes
    data class GetParam(
        val forceRefresh: Boolean,
        val roleId: String
    )

    data class OpponentListData(
        val opponents: List<Opponent>, val role: TeamRole
    )

    data class OpponentListFromCacheData(val opponents: List<Opponent>)

    ///////////////// main interface
    fun getData(
        param: GetParam
    ) : OpponentListData = runBlocking {
        /**
         * Both fetches start before either await, so they run concurrently; an exception from
         * either one propagates out of runBlocking to the caller of getData.
         */
        val opponentsAsync = async {
            teamRepository.opponentsResource.firstSuccessData(forceRefresh = param.forceRefresh).sortedBy { it.name }
        }

        val roleAsync = async {
            roleProvider.getCurrentRole(forceRefresh = param.forceRefresh)
        }

        OpponentListData(
            opponents = opponentsAsync.await(),
            role = roleAsync.await()
        )
    }

    fun refreshOpponentsFromCache(
        onSuccess: (OpponentListFromCacheData) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The load runs on a GlobalScope background thread and is not tied to any lifecycle;
        // onSuccess, which shows the list, runs on the main thread.
        GlobalScope.launch {
            try {
                // No forceRefresh is passed here, unlike getData, so the repository's default
                // applies.
                val opponents = teamRepository.opponentsResource.firstSuccessData()
                withContext(Dispatchers.Main) {
                    onSuccess(
                        OpponentListFromCacheData(
                            opponents = opponents.sortedBy { it.name }
                        )
                    )
                }
            } catch (throwable: Throwable) {
                // Unlike onSuccess, onFailure runs on the background dispatcher, and it also
                // receives any exception thrown by onSuccess itself.
                onFailure(throwable)
            }
        }
    }

}
