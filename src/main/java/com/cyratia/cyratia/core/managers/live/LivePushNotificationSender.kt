/*
 * Builds push-notification requests for live team chat and scoreboard updates and sends them to
 * the backend without waiting for a reply. sendNotification picks the chat or scoreboard path by
 * the message's runtime type. Each path fills a TSLChat or TSLScore model and appends its query
 * string to the endpoint URL. It then posts an empty JSON body from a GlobalScope coroutine on the
 * IO dispatcher. sendMessageDeleteNotification builds its URL by hand and issues a DELETE the same
 * way, and every request carries the FCM token read from AppPrefs at call time.
 */
package com.cyratia.cyratia.core.managers.live

import com.cyratia.shared.network.factory.BaseUrlFactory
import com.google.firebase.database.DatabaseReference
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.snapi.items.TSLChat
import com.cyratia.cyratia.api.models.snapi.items.TSLScore
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.live.LiveScoreboard
import com.cyratia.cyratia.core.models.live.push.LiveBaseballGameStatePushPayload
import com.cyratia.cyratia.core.models.live.push.LiveSoccerGameStatePushPayload
import com.cyratia.cyratia.core.models.live.states.LiveBaseballGameState
import com.cyratia.cyratia.core.models.live.states.LiveSoccerGameState
import com.cyratia.cyratia.core.rules.LiveRulesEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class LivePushNotificationSender(val appPrefs: AppPrefs) {
    fun sendNotification(
        networkingManager: NetworkingManager,
        ref: DatabaseReference,
        liveMessage: LiveMessage,
        eventId: String? = null
    ) {
        // A LiveScoreboard must come with an eventId, because a null eventId throws
        // NullPointerException here before any request is built. Any other LiveMessage takes the
        // chat path, where eventId may be null.
        if (liveMessage is LiveScoreboard) {
            sendScoreboardNotification(networkingManager, ref, liveMessage, eventId!!)
        } else {
            sendTslChatNotification(networkingManager, ref, eventId, liveMessage)
        }
    }

    private fun sendTslChatNotification(
        networkingManager: NetworkingManager,
        ref: DatabaseReference,
        eventId: String? = null,
        liveMessage: LiveMessage
    ) {
        val tslPush = TSLChat().apply {
            memberId = liveMessage.memberId.toString()
            userId = liveMessage.userId.toString()
            timestamp = ISODateTimeFormat.dateTime().withZoneUTC().print(DateTime.now())
            setType(liveMessage.type.toInt())
            // TEXT sends the message text itself and VIDEO sends a fixed caption. Every other type
            // falls back to the photo caption, not only photos.
            message = when (liveMessage.type) {
                LiveMessage.Type.TEXT -> liveMessage.text
                LiveMessage.Type.VIDEO -> "Posted a video."
                else -> "Posted a photo."
            }

            // Without an eventId the field keeps whatever default TSLChat gives it.
            if (eventId != null) {
                this.eventId = eventId
            }
            firebaseId = ref.key
            deviceToken = appPrefs.fcmToken
            url = liveMessage.URL
            username = liveMessage.userName
            teamId = liveMessage.teamId.toString()
        }

        // All fields travel in the query string, and the POST body below is only an empty JSON
        // object.
        val requestUrl = BaseUrlFactory.local("https://api.rosterhub.example/v3/tsl_chats/send_push") + tslPush.generateQueryString()

        // Launched on GlobalScope, so the call returns at once. The caller never sees the response
        // or any failure, and nothing cancels the request when a screen or owner goes away.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                networkingManager.snapiClient.post(
                    requestUrl,
                    "{}".toRequestBody("application/json; charset=utf-8".toMediaType())
                )
            }
        }
    }

    private fun sendScoreboardNotification(
        networkingManager: NetworkingManager,
        ref: DatabaseReference,
        liveScoreboard: LiveScoreboard,
        eventId: String
    ) {
        val tslPush = TSLScore().apply {
            memberId = liveScoreboard.memberId.toString()
            this.eventId = eventId
            firebaseId = ref.key
            teamName = liveScoreboard.teamName
            opponentName = liveScoreboard.opponentName
            val sportId = liveScoreboard.sportId.toString()
            // Game state is attached only when the scoreboard has one and the sport matches a
            // known style. Soccer and countdown styles are checked first, so a sport passing both
            // checks is sent as soccer, and an unmatched sport sends no game state.
            if (liveScoreboard.gameState != null) {
                when {
                    LiveRulesEngine.isSoccerSportStyle(sportId) || LiveRulesEngine.isCountdownStyleSport(sportId) -> {
                        val gameState = LiveSoccerGameState.getSoccerGameState(liveScoreboard)
                        this.setGameState(LiveSoccerGameStatePushPayload(gameState))
                    }
                    LiveRulesEngine.isBaseballSportStyle(sportId) -> {
                        val gameState = LiveBaseballGameState.getBaseballGameState(liveScoreboard)
                        this.setGameState(LiveBaseballGameStatePushPayload(gameState))
                    }
                }
            }
            teamId = liveScoreboard.teamId.toString()
            sportScoreStyle = LiveRulesEngine.getSportStyle(sportId)
            userId = liveScoreboard.userId.toString()
            setScoreFor(liveScoreboard.scoreFor)
            setScoreAgainst(liveScoreboard.scoreAgainst)
            // Current instant in ISO-8601 UTC, the same format as the chat path.
            timestamp = ISODateTimeFormat.dateTime().withZoneUTC().print(DateTime.now())
            deviceToken = appPrefs.fcmToken
        }

        val requestUrl =
            BaseUrlFactory.local("https://api.rosterhub.example/v3/tsl_scores/send_push") + tslPush.generateQueryString()

        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                networkingManager.snapiClient.post(
                    requestUrl,
                    "{}".toRequestBody("application/json; charset=utf-8".toMediaType())
                )
            }
        }
    }

    fun sendMessageDeleteNotification(
        networkingManager: NetworkingManager,
        teamId: String,
        eventId: String? = null,
        firebaseKey: String
    ) {
        // For example, key abc, team 7 and no event give
        // tsl_chats/abc?team_id=7&device_token=<token>. The event_id pair is inserted only when an
        // eventId is given, and all values are appended as they are.
        val requestUrl = buildString {
            append(BaseUrlFactory.local("https://api.rosterhub.example/v3/tsl_chats/"))
            append(firebaseKey)
            append("?team_id=")
            append(teamId)
            if (eventId != null) {
                append("&event_id=")
                append(eventId)
            }
            append("&device_token=")
            append(appPrefs.fcmToken)
        }
        // DELETE runs on the IO dispatcher in the same fire-and-forget way, and its outcome is not
        // reported back.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                networkingManager.snapiClient.delete(requestUrl)
            }
        }
    }
}
