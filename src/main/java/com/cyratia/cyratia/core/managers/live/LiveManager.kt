/*
 * Declares the live operations for events and the locker room, covering messages, scoreboards and
 * timers. Streams and writes return RxJava Observables or a Completable, and child changes arrive
 * as LiveChildEvent values. The last-item lookups are suspend functions that return this package's
 * sealed response types. Two checks report an out-of-date state and its LiveVersion details.
 */
package com.cyratia.cyratia.core.managers.live

import com.cyratia.cyratia.core.events.LiveChildEvent
import com.cyratia.cyratia.core.models.LiveVersion
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.live.LiveScoreboard
import com.cyratia.cyratia.core.models.live.LiveTimer
import rx.Completable
import rx.Observable

interface LiveManager {
    val offset: Double
    fun updateTimer(eventId: String, timer: LiveTimer): Observable<Boolean>
    fun timer(eventId: String): Observable<LiveTimer>

    fun eventMessages(eventId: String): Observable<LiveChildEvent>
    fun eventMessages(eventId: String, startingFrom: String): Observable<LiveChildEvent>
    fun lockerRoomMessages(): Observable<LiveChildEvent>
    fun lockerRoomMessages(startingFrom: String): Observable<LiveChildEvent>

    fun scoreboards(eventId: String): Observable<LiveChildEvent>
    fun scoreboardCount(eventId: String): Observable<Int>

    fun post(eventId: String, liveMessage: LiveMessage): Observable<Boolean>
    fun post(eventId: String, scoreboard: LiveScoreboard, shouldSendPush: Boolean): Observable<Boolean>

    fun delete(liveMessage: LiveMessage, eventId: String?): Observable<Boolean>

    /**
     * These lookups return a single sealed result rather than a stream, so a caller branches on
     * the returned subclass.
     */
    suspend fun getLastEventTextMessage(eventId: String): LastMessageResponse
    suspend fun getLastEventImages(eventId: String, limit: Int): ImageMessagesResponse
    suspend fun getLastLegacyTeamChatMessage(): LastLegacyTeamChatResponse
    fun updateLastVisitedEvent(eventId: String, userId: String): Completable

    fun eventImageMessages(eventId: String): Observable<LiveChildEvent>

    fun lastLockerRoomMessage(): Observable<LiveMessage>

    fun sameTeam(teamId: String): Boolean
    fun isOutOfDate(): Boolean
    fun outdateVersionDetails(): LiveVersion?
}
