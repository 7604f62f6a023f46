/*
 * Loads an event, the team and team preferences for a live room and returns them through
 * callbacks. getData launches a coroutine that fetches all three concurrently, then calls
 * onSuccess or onFailure on the main dispatcher.
 */
package com.cyratia.cyratia.features.live.data

import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LiveRoomDataWrapper(val appSession: AppSession) {

    /**
     * Evaluated anew on each access rather than stored, so each read follows whatever team session
     * appSession returns at that moment.
     */
    val teamRepository: TeamRepository get() = appSession.userSession().teamSession().teamRepository
    val eventRepository: EventRepository get() = appSession.userSession().teamSession().eventRepository

    data class LiveRoomData(val event: Event?, val team: Team, val prefs: TeamsPreference)
    data class GetParam(val eventId: String)

    fun getData(
        eventId: String,
        onSuccess: (LiveRoomData) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        GlobalScope.launch {
            // coroutineScope makes a failure in any of the three loads cancel the others and
            // rethrow here, where runCatching turns it into the onFailure path.
            runCatching { coroutineScope {
                // Event, team and prefs are loaded in parallel; callbacks run on the main thread.
                val eventAsync = async { eventRepository.eventResource(eventId).firstSuccessData() }
                val teamAsync = async { teamRepository.teamResource.firstSuccessData(false) }
                val prefsAsync = async { teamRepository.prefsResource.firstSuccessData() }

                // Awaiting in sequence still lets all three run concurrently, so total time is set
                // by the slowest load.
                val event = eventAsync.await()
                val team = teamAsync.await()
                val prefs = prefsAsync.await()

                withContext(Dispatchers.Main) { onSuccess(LiveRoomData(event, team, prefs)) }

            } }.onFailure {
                withContext(Dispatchers.Main) { onFailure(it) }
            }
        }
    }

}
