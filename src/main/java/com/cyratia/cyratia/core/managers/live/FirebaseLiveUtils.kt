/*
 * Builds Realtime Database queries that pick an event's messages by their "type" field, and wraps
 * single reads of those queries into suspend functions. Each suspend reader first checks that
 * authResult is FirebaseAuthResult.Ready; for any other value, including null, it returns its
 * error result without touching the database. When auth is ready, it registers a value listener,
 * resumes the coroutine with the first snapshot delivered, and then removes the listener. Snapshot
 * children become LiveMessage objects through the supplied FirebaseModelParser, and a thrown
 * exception or a failed cast becomes null rather than propagating.
 */
package com.cyratia.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.models.live.LiveMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Selects the children of events/eventId whose "type" child equals "IMAGE"; children with another
 * value or no type field are left out.
 */
fun DatabaseReference.getQueryForImageMessages(eventId: String): Query {
    return child("events")
        .child(eventId)
        .orderByChild("type")
        .equalTo("IMAGE")
}

/**
 * Uses the same path and ordering as the image query but matches "TEXT", so the two queries never
 * return the same child.
 */
fun DatabaseReference.getQueryForTextMessages(eventId: String): Query {
    return child("events")
        .child(eventId)
        .orderByChild("type")
        .equalTo("TEXT")
}

/**
 * limitToLast keeps the final entries in query order: for example, 10 TEXT children with
 * numberOfMessages 3 gives the last 3 of them.
 */
fun DatabaseReference.getQueryForLastTextMessages(eventId: String, numberOfMessages: Int): Query {
    return getQueryForTextMessages(eventId)
        .limitToLast(numberOfMessages)
}

fun DatabaseReference.getQueryForLastImageMessages(eventId: String, numberOfImages: Int): Query {
    return getQueryForImageMessages(eventId)
        .limitToLast(numberOfImages)
}

/**
 * Reads the newest entry under locker_rooms/teamId and reports it as a message, as no chat, or as
 * an error string when parsing fails, the read is cancelled or auth is not ready.
 */
suspend fun DatabaseReference.getLastLegacyTeamChatMessage(
    authResult: FirebaseAuthResult?,
    teamId: String,
    parser: FirebaseModelParser
) : LastLegacyTeamChatResponse {
    return withContext<LastLegacyTeamChatResponse>(Dispatchers.IO) {
        when (authResult) {
            is FirebaseAuthResult.Ready -> {
                // There is no orderByChild here, so limitToLast(1) picks the child with the
                // greatest key.
                val lastMessageQuery = this@getLastLegacyTeamChatMessage.child("locker_rooms")
                    .child(teamId)
                    .limitToLast(1)
                suspendCancellableCoroutine<LastLegacyTeamChatResponse> { continuation ->
                    lastMessageQuery.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // If the coroutine was cancelled before data arrived, resume is
                            // skipped, but the listener below is still removed.
                            if (continuation.isActive) {
                                if (snapshot.hasChildren()) {
                                    // Because of limitToLast(1), the snapshot holds at most one
                                    // child, so firstOrNull returns that child.
                                    val message = snapshot.children.firstOrNull()?.let { messageSnapshot ->
                                        try {
                                            // The as? cast turns a non-LiveMessage result into
                                            // null, which is reported as "Couldn't parse" rather
                                            // than as no chat.
                                            parser.parseChild(messageSnapshot, LiveMessage::class.java) as? LiveMessage
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                                    if (message != null) {
                                        continuation.resume(LastLegacyTeamChatResponse.LastLegacyTeamChatMessage(message))
                                    } else {
                                        continuation.resume(
                                            LastLegacyTeamChatResponse.LastLegacyTeamChatError("Couldn't parse")
                                        )
                                    }
                                } else continuation.resume(LastLegacyTeamChatResponse.NoLastLegacyTeamChat)
                            }
                            // Removing the listener after its first callback turns
                            // addValueEventListener into a single read; otherwise later database
                            // changes would keep firing this listener.
                            lastMessageQuery.removeEventListener(this)
                        }
                        override fun onCancelled(error: DatabaseError) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    LastLegacyTeamChatResponse.LastLegacyTeamChatError("cancelled")
                                )
                            }
                            lastMessageQuery.removeEventListener(this)
                        }
                    })
                }
            }
            else -> LastLegacyTeamChatResponse.LastLegacyTeamChatError("Auth not ready")
        }
    }
}

/**
 * Fetches up to numberOfMessages TEXT messages of the event but returns only the newest one. A
 * non-Ready auth or a cancelled read gives LastMessageError(null).
 */
suspend fun DatabaseReference.getLastTextMessages(
    authResult: FirebaseAuthResult?,
    eventId: String,
    numberOfMessages: Int,
    parser: FirebaseModelParser
): LastMessageResponse {
    return withContext<LastMessageResponse>(Dispatchers.IO){
        when (authResult) {
            is FirebaseAuthResult.Ready -> {
                // For example, numberOfMessages 5 with only 3 TEXT children gives a snapshot of 3,
                // and the third is returned.
                val query = getQueryForLastTextMessages(eventId, numberOfMessages)
                suspendCancellableCoroutine<LastMessageResponse> { continuation ->
                    query.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if (continuation.isActive) {
                                if (snapshot.hasChildren()) {
                                    // Children come back in key order among equal types, so the
                                    // last one is the newest.
                                    val message = snapshot.children.lastOrNull()?.let { messageSnapshot ->
                                        try {
                                            parser.parseChild(messageSnapshot, LiveMessage::class.java) as? LiveMessage
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                                    if (message != null) {
                                        continuation.resume(LastMessageResponse.LastMessage(message))
                                    } else {
                                        // Unlike the legacy reader, an unparseable newest message
                                        // is reported the same way as an empty result.
                                        continuation.resume(LastMessageResponse.NoLastMessage)
                                    }
                                } else continuation.resume(LastMessageResponse.NoLastMessage)
                            }
                            // This makes the read one-shot in the same way as the legacy reader.
                            query.removeEventListener(this)
                        }
                        override fun onCancelled(error: DatabaseError) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    LastMessageResponse.LastMessageError(null)
                                )
                            }
                            query.removeEventListener(this)
                        }
                    })
                }
            }
            else -> LastMessageResponse.LastMessageError(null)
        }
    }
}

/**
 * Returns the last numberOfImages IMAGE messages of the event in query order. Entries that fail to
 * parse are dropped, so the list can be shorter than the limit.
 */
suspend fun DatabaseReference.getLastImageMessages(
    authResult: FirebaseAuthResult?,
    eventId: String,
    numberOfImages: Int,
    parser: FirebaseModelParser
): ImageMessagesResponse {
    return withContext<ImageMessagesResponse>(Dispatchers.IO){
        when (authResult) {
            is FirebaseAuthResult.Ready -> {
                val query = getQueryForLastImageMessages(eventId, numberOfImages)
                suspendCancellableCoroutine<ImageMessagesResponse> { continuation ->
                    query.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if (continuation.isActive) {
                                // No hasChildren check is needed, because an empty snapshot maps
                                // to an empty list. That empty list is still returned as
                                // ImageMessages, not as an error.
                                val messages = snapshot.children.mapNotNull { messageSnapshot ->
                                    try {
                                        parser.parseChild(messageSnapshot, LiveMessage::class.java) as? LiveMessage
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                continuation.resume(ImageMessagesResponse.ImageMessages(messages))
                            }
                            query.removeEventListener(this)
                        }
                        override fun onCancelled(error: DatabaseError) {
                            if (continuation.isActive) {
                                // A cancelled read carries no error detail, because the
                                // DatabaseError is not passed on.
                                continuation.resume(
                                    ImageMessagesResponse.Error(null)
                                )
                            }
                            query.removeEventListener(this)
                        }
                    })
                }
            }
            else -> ImageMessagesResponse.Error(null)
        }
    }
}
