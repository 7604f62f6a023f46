/*
 * Asks the backend to send push notifications about live activity: new chat messages, scoreboard
 * updates and deleted messages. Each call builds a request URL from CoreApplication.rootLink plus
 * query parameters and fires it on the IO scheduler. Scoreboards go to the tsl_scores endpoint and
 * all other messages to tsl_chats. Every request carries this device's token from
 * DeviceTokenProvider.
 */
package com.cyratia.core.managers.live

import com.google.firebase.database.DatabaseReference
import com.cyratia.api.models.TSLChats
import com.cyratia.api.models.items.TSLChat
import com.cyratia.api.models.items.TSLScore
import com.cyratia.core.CoreApplication
import com.cyratia.core.models.live.LiveMessage
import com.cyratia.core.models.live.LiveScoreboard
import com.cyratia.core.models.live.push.LiveBaseballGameStatePushPayload
import com.cyratia.core.models.live.push.LiveSoccerGameStatePushPayload
import com.cyratia.core.models.live.states.LiveBaseballGameState
import com.cyratia.core.models.live.states.LiveSoccerGameState
import com.cyratia.core.rules.LiveRulesEngine
import com.cyratia.core.services.data.DataServiceFactory

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

import rx.schedulers.Schedulers

class LivePushNotificationSender(private val deviceTokenProvider: DeviceTokenProvider) {
  fun sendNotification(ref: DatabaseReference, liveMessage: LiveMessage, eventId: String? = null) {
    if (liveMessage is LiveScoreboard) {
      // The !! throws if a scoreboard arrives without an event id; only chat messages may omit it.
      sendScoreboardNotification(ref, liveMessage, eventId!!)
    } else {
      sendTslChatNotification(ref, eventId, liveMessage)
    }
  }

  private fun sendTslChatNotification(ref: DatabaseReference, eventId: String? = null, liveMessage: LiveMessage) {
    val message = TSLChat().apply {
      memberId = liveMessage.memberId.toString()
      userId = liveMessage.userId.toString()
      timestamp = ISODateTimeFormat.dateTime()
          .withZoneUTC()
          .print(DateTime.now())
      setType(liveMessage.type.toInt())
      // Only text messages forward their text; videos get a fixed caption and every other type is
      // reported as a photo.
      setMessage(when {
        liveMessage.type == LiveMessage.Type.TEXT -> liveMessage.text
        liveMessage.type == LiveMessage.Type.VIDEO -> "Posted a video."
        else -> "Posted a photo."
      })
      if (null != eventId) this.eventId = eventId
      // ref.key links the push to the database node the message was written under.
      firebaseId = ref.key
      deviceToken = deviceTokenProvider.provideDeviceToken()
      setURL(liveMessage.URL)
      username = liveMessage.userName
      teamId = liveMessage.teamId.toString()
    }

    // The chat model's generated query string is appended directly to the send_push path.
    val link = CoreApplication.rootLink + "tsl_chats/send_push" + message.generateQueryString()
    DataServiceFactory()
        .defaultDataService
        .create(TSLChats::class.java, link, null)
        .subscribeOn(Schedulers.io())
        .subscribe({}, {})
  }

  private fun sendScoreboardNotification(ref: DatabaseReference, liveScoreboard: LiveScoreboard, eventId: String) {
    TSLScore().apply {
      memberId = liveScoreboard.memberId.toString()
      this.eventId = eventId
      firebaseId = ref.key
      teamName = liveScoreboard.teamName
      opponentName = liveScoreboard.opponentName
      val sportId = liveScoreboard.sportId.toString()

      val liveScoreboardGameState = liveScoreboard.gameState
      // Game state is attached only when the scoreboard has one. A sport matching none of the
      // style checks sends the score without game state.
      if (liveScoreboardGameState != null) {
        when {
          // Soccer-style and countdown-style sports share the soccer payload.
          LiveRulesEngine.isSoccerSportStyle(sportId) || LiveRulesEngine.isCountdownStyleSport(sportId) -> {
            val soccerGameState = LiveSoccerGameState.getSoccerGameState(liveScoreboard)
            setGameState(LiveSoccerGameStatePushPayload(soccerGameState))
          }
          LiveRulesEngine.isBaseballSportStyle(sportId) -> {
            val baseballGameState = LiveBaseballGameState.getBaseballGameState(liveScoreboard)
            setGameState(LiveBaseballGameStatePushPayload(baseballGameState))
          }
        }
      }

      this.teamId = liveScoreboard.teamId.toString()
      sportScoreStyle = LiveRulesEngine.getSportStyle(sportId)
      this.userId = liveScoreboard.userId.toString()
      setScoreFor(liveScoreboard.scoreFor)
      setScoreAgainst(liveScoreboard.scoreAgainst)
      timestamp = ISODateTimeFormat.dateTime()
          .withZoneUTC()
          .print(DateTime.now())
      deviceToken = deviceTokenProvider.provideDeviceToken()
      // The URL is built inside apply, so generateQueryString sees every field set above.
      val link = CoreApplication.rootLink + "tsl_scores/send_push" + generateQueryString()
      DataServiceFactory()
          .defaultDataService
          .create(TSLChats::class.java, link, null)
          .subscribeOn(Schedulers.io())
          .subscribe({}, {})
    }
  }

  /**
   * Builds a DELETE URL from the message's key with team, optional event and device token
   * parameters. Example: key "k1", team "7" and no event give rootLink +
   * "tsl_chats/k1?team_id=7&device_token=" followed by the token.
   */
  fun sendMessageDeleteNotification(teamId: String, eventId: String? = null, firebaseKey: String) {
    val deleteMessageBase = StringBuilder().apply {
      append(CoreApplication.rootLink)
          .append("tsl_chats/")
          .append(firebaseKey)

      append("?team_id=").append(teamId)
      if (null != eventId) append("&event_id=").append(eventId)
      append("&device_token=").append(deviceTokenProvider.provideDeviceToken())
    }.toString()

    DataServiceFactory().defaultDataService
        .delete(deleteMessageBase)
        .subscribeOn(Schedulers.io())
        .subscribe({}, {})
  }
}
