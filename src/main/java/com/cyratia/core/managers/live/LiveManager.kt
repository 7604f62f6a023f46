/*
 * Declares the operations for a team's live area: streams of locker-room and event messages,
 * last-message lookups, visit tracking, event timers, scoreboards, and posting and deleting.
 * Streams and writes are RxJava Observable or Completable values, while single lookups are suspend
 * functions returning the sealed response types. LiveManagerProvider builds an implementation per
 * team and calls sameTeam to decide whether its cached instance can be reused.
 */
package com.cyratia.core.managers.live

import com.cyratia.core.events.LiveChildEvent
import com.cyratia.core.models.LiveVersion
import com.cyratia.core.models.live.LiveMessage
import com.cyratia.core.models.live.LiveScoreboard
import com.cyratia.core.models.live.LiveTimer

import rx.Completable
import rx.Observable

interface LiveManager {
  /**
   * outdateVersionDetails is nullable, so callers must handle a missing version even after
   * isOutOfDate.
   */
  fun isOutOfDate(): Boolean
  fun outdateVersionDetails(): LiveVersion?
  fun sameTeam(teamId: String): Boolean

  val offset: Double

  fun lockerRoomMessages(): Observable<LiveChildEvent>
  fun lockerRoomMessages(startingFrom: String): Observable<LiveChildEvent>
  fun lastLockerRoomMessage(): Observable<LiveMessage>
  fun updateLastVisitedChat(userId: String): Completable
  suspend fun updateLastVisitedLegacyChat(userId: String)

  fun eventMessages(eventId: String): Observable<LiveChildEvent>
  fun eventMessages(eventId: String, startingFrom: String): Observable<LiveChildEvent>
  /**
   * Failures come back as LastMessageError inside the result rather than as a thrown exception.
   */
  suspend fun getLastEventTextMessage(eventId: String): LastMessageResponse
  suspend fun getLastLegacyTeamChatMessage(): LastLegacyTeamChatResponse
  fun eventImageMessages(eventId: String): Observable<LiveChildEvent>
  suspend fun getLastEventImages(eventId: String,
                                 limit: Int): ImageMessagesResponse
  fun updateLastVisitedEvent(eventId: String, userId: String): Completable

  fun timer(eventId: String): Observable<LiveTimer>
  fun updateTimer(eventId: String, timer: LiveTimer): Observable<Boolean>

  fun scoreboards(eventId: String): Observable<LiveChildEvent>
  fun scoreboardCount(eventId: String): Observable<Int>
  fun post(eventId: String, liveMessage: LiveMessage): Observable<Boolean>
  /**
   * shouldSendPush lets a scoreboard be posted without triggering a notification.
   */
  fun post(eventId: String, scoreboard: LiveScoreboard, shouldSendPush: Boolean): Observable<Boolean>

  /**
   * eventId is nullable here, unlike the other event operations.
   */
  fun delete(liveMessage: LiveMessage, eventId: String?): Observable<Boolean>
}
