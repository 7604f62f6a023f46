/*
 * Gathers what a scorepad needs, namely the event, the current team, the user's team role and the
 * user id, by fetching them at once and blocking until all have arrived. It also posts a game's
 * final score in the background and reports the result on the main thread. The repositories and
 * the role provider are looked up from the app session on every access, so each call uses whatever
 * team session is current.
 */
package com.cyratia.cyratia.features.live.data

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class ScorepadDataWrapper(val appSession: AppSession) {
    data class BaseScorepadData(
        val event: Event,
        val role: TeamRole,
        val team: Team,
        val userId: Long
    )

    private val teamRepository: TeamRepository
        get() {
            return appSession.userSession().teamSession().teamRepository
        }

    private val eventRepository: EventRepository
        get() {
            return appSession.userSession().teamSession().eventRepository
        }

    /**
     * A new RoleProvider is built each time this property is read.
     */
    private val roleProvider: RoleProvider
        get() = RoleProvider(appSession.userSession())


    /**
     * @param [GetParam] contains forceRefresh [Boolean] to force the refresh of data
     * if true ignores cached data
     */
    @Throws(InterruptedException::class)
    fun getData(param: GetParam): BaseScorepadData = runBlocking {
        // All three fetches start together inside runBlocking, and the calling thread waits for
        // the slowest one. An exception from any of them fails the scope and is rethrown from
        // getData.
        val eventSource: Deferred<Event> = async {
            eventRepository.eventResource(param.eventId)
                    .firstSuccessData(param.forceRefresh)
        }
        val teamSource: Deferred<Team> = async {
            teamRepository.teamResource
                    .firstSuccessData(param.forceRefresh)
        }
        val roleSource: Deferred<TeamRole> = async {
            roleProvider.getCurrentRole(param.forceRefresh)
        }
        // Awaiting in turn does not serialize the work, because all three fetches are already
        // running.
        val event = eventSource.await()
        val team = teamSource.await()
        val role = roleSource.await()
        BaseScorepadData(event, role, team, appSession.userSession().userId.toLong())
    }


    fun postFinalScore(
            event: Event,
            scoreFor: Int,
            scoreAgainst: Int,
            onSuccess: (Event) -> Unit,
            onFailure: (Throwable) -> Unit
    ) {
        // Launched in GlobalScope, so the request is not tied to the caller's lifecycle.
        GlobalScope.launch {
            // runCatching also wraps onSuccess, so an exception thrown by that callback is passed
            // to onFailure as well.
            runCatching {
                val updatedEvent = eventRepository.updateGameFinalScore(event.id, scoreFor.toString(), scoreAgainst.toString())
                withContext(Dispatchers.Main) {
                    onSuccess(updatedEvent)
                }
            }
                    .onFailure { throwable ->
                        withContext(Dispatchers.Main) {
                            onFailure(throwable)
                        }
                    }
        }
    }

    /**
     * forceRefresh applies to all three fetches in getData, and eventId selects the event.
     */
    data class GetParam(
        val forceRefresh: Boolean,
        val eventId: String,
        val roleId: String
    )
}
