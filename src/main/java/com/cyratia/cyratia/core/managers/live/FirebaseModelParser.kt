/*
 * Turns Firebase Realtime Database snapshots into live models. parseChild picks a parser by the
 * requested class. Messages and timers are read by hand from the snapshot's raw map, and these
 * parsers accept fields stored as different JSON types. Any other BaseLiveChild class goes through
 * the database's own mapping. Each hand parser returns null for a snapshot that does not exist and
 * throws TSLException when the value is not a map.
 */
package com.cyratia.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.cyratia.cyratia.core.models.live.BaseLiveChild
import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.live.LiveTimer
import java.util.Locale

class FirebaseModelParser {

    companion object {
        private const val USERNAME = "userName"
        private const val USER_ID = "userId"
        private const val TIMESTAMP = "postTimestamp"
        private const val TEAM_ID = "teamId"
        private const val TYPE = "type"
        private const val IMAGE = "image"
        private const val VIDEO = "video"
        private const val URL = "url"
        private const val TEXT = "text"
        private const val GCS_BUCKET_URL = "bucketURL"
        private const val VIDEO_URL = "videoURL"
        private const val IMAGE_HEIGHT = "imageHeight"
        private const val IMAGE_WIDTH = "imageWidth"

        private const val COUNTDOWN = "countDown"
        private const val ELAPSED_SECONDS = "elapsedSeconds"
        private const val OFFSET_TIME_FROM_SERVER = "offsetTimeFromServer"
        private const val REFERENCE_TIME = "referenceTime"
        private const val STATE = "state"
    }

    /**
     * The Class object itself is compared, so only exactly LiveMessage or LiveTimer gets a hand
     * parser, and a subclass falls to getValue. The getValue path and the message parser set
     * firebaseId from the key; the timer parser does not assign it.
     */
    fun <T : BaseLiveChild> parseChild(dataSnapshot: DataSnapshot?, type: Class<T>): BaseLiveChild? {
        return when (type) {
            LiveMessage::class.java -> parseLiveMessage(dataSnapshot)
            LiveTimer::class.java -> parseLiveTimer(dataSnapshot)
            else -> dataSnapshot?.getValue(type)?.apply {
                firebaseId = dataSnapshot?.key
            }
        }
    }

    private fun parseLiveTimer(dataSnapshot: DataSnapshot?): LiveTimer? {
        // Only a non-null snapshot that is absent returns null here; a null snapshot goes on to
        // the cast.
        if (dataSnapshot != null && !dataSnapshot.exists()) return null
        return LiveTimer().apply {
            val obj = try {
                // The cast checks only that the value is a map, so each field is still cast on its
                // own below, and a missing required key or a value of another type throws there.
                dataSnapshot?.value as Map<String, Any>
            } catch (ex: ClassCastException) {
                throw TSLException()
            }
            obj.apply {
                        // The flag may be a number or a boolean: 1L gives true, and any other
                        // number gives false.
                        setIsCountDown(when (get(COUNTDOWN)) {
                            is Long -> get(COUNTDOWN) as Long == 1L
                            else -> get(COUNTDOWN) as Boolean
                        })
                        elapsedSeconds = get(ELAPSED_SECONDS) as Long
                        // A Double has its fraction dropped, so 2.7 becomes 2; a missing or
                        // non-numeric value becomes 0.
                        offsetTimeFromServer = when (get(OFFSET_TIME_FROM_SERVER)) {
                            is Double -> (get(OFFSET_TIME_FROM_SERVER) as Double).toLong()
                            is Long -> (get(OFFSET_TIME_FROM_SERVER) as Long?) ?: 0
                            else -> 0
                        }
                        referenceTime = get(REFERENCE_TIME) as Long
                        state = (get(STATE) as Long).toInt()
                    }
        }
    }

    private fun parseLiveMessage(dataSnapshot: DataSnapshot?): LiveMessage? {
        if (dataSnapshot != null && !dataSnapshot.exists()) return null
        return LiveMessage().apply {
            val obj = try {
                dataSnapshot?.value as Map<String, Any>
            } catch (ex: ClassCastException) {
                throw TSLException()
            }
            obj.apply {
                firebaseId = dataSnapshot?.key
                text = get(TEXT) as String
                userName = get(USERNAME) as String
                // The id may be a numeric string or a number. For example, "42" becomes 42L, and a
                // non-numeric string makes toLong throw.
                userId = if (get(USER_ID) is String) {
                    (get(USER_ID) as String).toLong()
                } else {
                    get(USER_ID) as Long
                }
                setPostTimestamp(get(TIMESTAMP) as Long)
                // Unlike userId, teamId never fails the parse. A Long is used as is, a numeric
                // string is parsed, and anything else, including a missing key, gives 0.
                teamId = try {
                    if (get(TEAM_ID) is Long) {
                        get(TEAM_ID) as Long
                    } else {
                        (get(TEAM_ID) as? String)?.toLongOrNull() ?: 0
                    }
                } catch (e: Exception) {
                    0L
                }
                // Lower-casing with the root locale lets "Image" and "IMAGE" both match. Any other
                // value maps to TEXT.
                type = when ((get(TYPE) as String).lowercase(Locale.ROOT)) {
                    IMAGE -> LiveMessage.Type.IMAGE
                    VIDEO -> LiveMessage.Type.VIDEO
                    else -> LiveMessage.Type.TEXT
                }
                // The constant is qualified because the bare URL here names the message's own
                // property.
                URL = (if (get(FirebaseModelParser.URL) is String) {
                    get(FirebaseModelParser.URL)
                } else {
                    // Falls back to the upper-case key
                    get(FirebaseModelParser.URL.uppercase(Locale.getDefault()))
                }) as? String

                // Image dimensions are only set when both are present
                if (get(IMAGE_HEIGHT) as? Long != null && get(IMAGE_WIDTH) as? Long != null) {
                    imageHeight = (get(IMAGE_HEIGHT) as Long).toInt()
                    imageWidth = (get(IMAGE_WIDTH) as Long).toInt()
                }
                // These are optional: a missing or non-string value leaves null.
                bucketURL = get(GCS_BUCKET_URL) as? String
                videoURL = get(VIDEO_URL) as? String
            }
        }
    }
}
