/*
 * Gathers the data a live chat screen needs for one event and hands it back through a callback.
 * getData runs the event, team, current role and signed-in user lookups in parallel on the IO
 * dispatcher, then fetches the opponent the event names, if it names one. The results go to
 * onSuccess as one LiveChatData on the main thread, and any thrown error goes to onFailure.
 * Repositories come lazily from the app session on first use.
 */
package com.cyratia.cyratia.features.live.data

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveChatDataWrapper(val appSession: AppSession) {

    /**
     * Role is non-null and the rest are nullable, but event is always present when onSuccess runs,
     * because getData reads the awaited event as non-null.
     */
    data class LiveChatData(
        val team: Team?,
        val role: TeamRole,
        val event: Event?,
        val opponent: Opponent?,
        val me: User?

    )

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val eventId: String
    )


    private val snapiRepo: SnapiRepository by lazy { appSession.snapiRepository }
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    private val eventRepo: EventRepository by lazy { appSession.userSession().teamSession().eventRepository }
    private val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession()) }

    fun getData(
        param: Param,
        onSuccess: (liveChatData: LiveChatData) -> Unit,
        onFailure: (e: Exception) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // coroutineScope ties the four async jobs together: if any one throws, the others
                // are cancelled and the error reaches the catch below, and so onFailure.
                coroutineScope {
                val eventDeferred = async {
                    eventRepo.eventResource(param.eventId).firstSuccessData(param.forceRefresh)
                }
                val teamDeferred = async {
                    teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh)
                }
                val roleDeferred = async {
                    roleProvider.getCurrentRole(param.forceRefresh)
                }
                val currentUserDeferred = async {
                    snapiRepo.currentUserResource.firstSuccessData(param.forceRefresh)
                }

                val event: Event = eventDeferred.await()
                // The opponent depends on the event, so it is fetched only after the event
                // resolves while the other lookups keep running; an empty opponentId skips the
                // call and leaves opponent null.
                val opponent: Opponent? = if (event.opponentId.length > 0) {
                    withContext(Dispatchers.Default) {
                        teamRepo.opponentResource(event.opponentId).firstSuccessOrNullData()
                    }
                } else {
                    null
                }

                val team: Team? = teamDeferred.await()
                val role: TeamRole = roleDeferred.await()
                val user: User? = currentUserDeferred.await()
                withContext(Dispatchers.Main) {
                    onSuccess(
                        LiveChatData(
                            team, role, event, opponent, user
                        )
                    )
                }
                }
            } catch (e: Throwable) {
                // Any Throwable is wrapped in an Exception to fit the callback type and delivered
                // on the main thread, like onSuccess.
                withContext(Dispatchers.Main) {
                    onFailure(Exception(e))
                }
            }
        }
    }
}
