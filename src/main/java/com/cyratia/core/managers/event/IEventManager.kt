package com.cyratia.core.managers.event

import com.cyratia.api.models.Events
import com.cyratia.api.models.items.Event
import com.cyratia.api.models.items.Team
import rx.Observable

/*
 * Provides access to the events of a team.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "Use EventRepository directly")
interface IEventManager {

    /**
     * Emits the events that belong to the repeating series identified by uuid.
     */
    fun getRepeatingEventSeries(team: Team, uuid: String): Observable<Events>

    /**
     * Emits the single event with the given id.
     */
    fun getEventWithId(team: Team, eventId: String): Observable<Event>

    /* Returns an observable with the team's collection of games */
    fun getAllGames(team: Team): Observable<Events>

    /* Post the final score and return an observable with the updated events */
    fun postFinalScore(event: Event, scoreFor: Int, scoreAgainst: Int): Observable<Events>

}
