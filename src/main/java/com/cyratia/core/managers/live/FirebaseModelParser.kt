/*
 * Turns Firebase DataSnapshots into live child models, choosing a parser by the requested class.
 * LiveMessage and LiveTimer are built field by field from the snapshot's raw map, because stored
 * values can vary in type. Every other class uses Firebase's own getValue mapping. The parser
 * holds no state.
 */
package com.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.cyratia.core.models.live.BaseLiveChild
import com.cyratia.core.models.live.LiveMessage
import com.cyratia.core.models.live.LiveTimer
import java.util.Locale

class FirebaseModelParser {

    /**
     * The result is typed as BaseLiveChild?, so callers cast it to the class they asked for; the
     * when matches exact classes only, so subclasses go to getValue.
     */
    fun <T : BaseLiveChild> parseChild(dataSnapshot: DataSnapshot?, type: Class<T>): BaseLiveChild? {
        val child: BaseLiveChild? = when (type) {
            LiveMessage::class.java -> parseLiveMessage(dataSnapshot)
            LiveTimer::class.java -> parseLiveTimer(dataSnapshot)
            else -> {
                val value = dataSnapshot?.getValue(type)
                // The snapshot key becomes the model's id; if getValue returns null, nothing is
                // set and null is returned.
                value?.firebaseId = dataSnapshot?.key
                value
            }
        }
        return child
    }

    @Throws(TSLException::class)
    private fun parseLiveTimer(dataSnapshot: DataSnapshot?): LiveTimer? {
        // Returns null when a snapshot is present but holds no data at its location.
        if (dataSnapshot != null && !dataSnapshot.exists()) {
            return null
        }

        val liveTimer = LiveTimer()

        // If the stored value is not a map, for example a bare number, the cast fails and
        // TSLException is thrown instead.
        val map = try {
            @Suppress("UNCHECKED_CAST")
            dataSnapshot?.value as Map<String, Any>
        } catch (e: ClassCastException) { throw TSLException() }

        // The countdown flag may be stored either as 0/1 or as a boolean
        liveTimer.setIsCountDown(when (val countDown = map[COUNTDOWN]) {
            is Long -> countDown == 1L
            else -> countDown as Boolean
        })
        // Whole-number fields are read as Long, since the Firebase client returns integer values
        // in that type.
        liveTimer.elapsedSeconds = map[ELAPSED_SECONDS] as Long
        // A fractional offset is truncated, so 1500.7 becomes 1500; a missing value or one of
        // another type becomes 0.
        liveTimer.offsetTimeFromServer = when(val offset = map[OFFSET_TIME_FROM_SERVER]) {
            is Double -> offset.toLong()
            else -> offset as? Long ?: 0L
        }
        liveTimer.referenceTime = map[REFERENCE_TIME] as Long
        // The Long state is narrowed to Int.
        liveTimer.state = (map[STATE] as Long).toInt()

        return liveTimer
    }

    @Throws(TSLException::class)
    private fun parseLiveMessage(dataSnapshot: DataSnapshot?): LiveMessage? {
        if (dataSnapshot != null && !dataSnapshot.exists()) {
            return null
        }

        val liveMessage = LiveMessage()
        val map = try {
            @Suppress("UNCHECKED_CAST")
            dataSnapshot?.value as Map<String, Any>
        } catch (e: ClassCastException) { throw TSLException() }
        // The snapshot key becomes the message's id.
        liveMessage.firebaseId = dataSnapshot?.key
        liveMessage.text = map[TEXT] as String
        liveMessage.userName = map[USERNAME] as String
        // userId may be stored as text or as a number: "42" becomes 42L; a non-numeric string
        // throws NumberFormatException.
        liveMessage.userId = (map[USER_ID] as? String)?.toLong() ?: (map[USER_ID] as Long)
        liveMessage.setPostTimestamp(map[TIMESTAMP] as Long)
        // teamId takes a Long or a numeric string and otherwise falls back to 0, so "abc" and a
        // missing value both give 0.
        liveMessage.teamId = try {
            (map[TEAM_ID] as? Long)
            ?: (map[TEAM_ID] as? String)?.toLongOrNull()
            ?: 0
        } catch (e: Exception) {
            0
        }

        // The type is matched without regard to case, so "IMAGE" gives IMAGE; any unknown type
        // falls back to TEXT.
        liveMessage.type = when ((map[TYPE] as String).lowercase(Locale.ROOT)) {
            IMAGE -> LiveMessage.Type.IMAGE
            VIDEO -> LiveMessage.Type.VIDEO
            else -> LiveMessage.Type.TEXT
        }
        // If the lower-case "url" key is absent, the key is upper-cased with the default locale
        // and tried again.
        liveMessage.URL = map[URL] as? String ?: map[URL.uppercase(Locale.getDefault())] as? String
        liveMessage.bucketURL = map[GCS_BUCKET_URL] as? String
        liveMessage.videoURL = map[VIDEO_URL] as? String

        val height = map[IMAGE_HEIGHT] as? Long
        val width = map[IMAGE_WIDTH] as? Long
        // Dimensions are set only when both are present, so a message never gets a height without
        // a width.
        if (height != null && width != null) {
            liveMessage.imageHeight = height.toInt()
            liveMessage.imageWidth = width.toInt()
        }

        return liveMessage
    }

    /**
     * Key names of fields inside a live timer or live message node.
     */
    companion object {
        private const val COUNTDOWN = "countDown"
        private const val ELAPSED_SECONDS = "elapsedSeconds"
        private const val OFFSET_TIME_FROM_SERVER = "offsetTimeFromServer"
        private const val REFERENCE_TIME = "referenceTime"
        private const val STATE = "state"

        private const val TYPE = "type"
        private const val IMAGE = "image"
        private const val VIDEO = "video"

        private const val TEXT = "text"
        private const val USERNAME = "userName"
        private const val USER_ID = "userId"
        private const val TIMESTAMP = "postTimestamp"
        private const val TEAM_ID = "teamId"
        private const val URL = "url"
        private const val IMAGE_HEIGHT = "imageHeight"
        private const val IMAGE_WIDTH = "imageWidth"

        private const val GCS_BUCKET_URL = "bucketURL"
        private const val VIDEO_URL = "videoURL"
    }
}
