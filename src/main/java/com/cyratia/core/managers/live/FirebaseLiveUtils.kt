/*
 * Builds Firebase Realtime Database queries that select messages of one "type" under
 * events/{eventId}, and runs suspending one-shot reads that turn the first value event into a
 * sealed response. Each suspending reader first requires a Ready auth result and then builds its
 * query. It attaches a ValueEventListener inside suspendCancellableCoroutine, resumes the
 * coroutine at most once while it is still active, and detaches the listener from the same query
 * object in both callbacks. The "last N" query builders wrap the type filter with limitToLast.
 */
package com.cyratia.core.managers.live

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.core.models.live.LiveMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Equality filter on the "type" child: only children whose type is exactly "IMAGE" match, and
 * because all matches share that value the database orders them by key.
 */
fun DatabaseReference.getQueryForImageMessages(eventId: String): Query {
    return child("events").child(eventId)
        .orderByChild("type").equalTo("IMAGE")
}

fun DatabaseReference.getQueryForTextMessages(eventId: String): Query {
    return child("events").child(eventId)
        .orderByChild("type").equalTo("TEXT")
}

/**
 * limitToLast keeps the final numberOfMessages entries of the filtered, key-ordered list; for
 * example, with 7 matching children and numberOfMessages = 3, the last 3 by key are returned.
 */
fun DatabaseReference.getQueryForLastTextMessages(eventId: String, numberOfMessages: Int): Query {
    return getQueryForTextMessages(eventId).limitToLast(numberOfMessages)
}

fun DatabaseReference.getQueryForLastImageMessages(eventId: String, numberOfImages: Int): Query {
    return getQueryForImageMessages(eventId).limitToLast(numberOfImages)
}

// /locker_rooms/{teamId}

suspend fun DatabaseReference.getLastLegacyTeamChatMessage(
    authResult: FirebaseAuthResult?,
    teamId: String,
    parser: FirebaseModelParser
): LastLegacyTeamChatResponse {
    // The explicit type argument lets both the early return@withContext and the suspended result
    // be typed as the sealed base.
    return withContext<LastLegacyTeamChatResponse>(Dispatchers.IO) {
        // A null authResult also fails this check, so the database is not queried unless auth is
        // Ready.
        if (authResult !is FirebaseAuthResult.Ready) {
            return@withContext LastLegacyTeamChatResponse.LastLegacyTeamChatError("Auth not ready")
        }

        // Reads the team's locker_rooms node directly, without the type filter used for events, so
        // any child counts as the latest message.
        val teamChatQuery =
            child("locker_rooms").child(teamId).limitToLast(1)

        suspendCancellableCoroutine { cont ->
            teamChatQuery.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The isActive check skips resuming a continuation that is no longer waiting,
                    // such as one already cancelled.
                    if (cont.isActive) {
                        if (snapshot.hasChildren()) {
                            // limitToLast(1) leaves at most one child, so the first child is also
                            // the last one.
                            val lastChild = snapshot.children.firstOrNull()
                            // Any parse exception, or a parsed object that is not a LiveMessage,
                            // becomes null and is reported as a parse error below.
                            val liveMessage = try {
                                val message = parser.parseChild(lastChild, LiveMessage::class.java)
                                message as? LiveMessage
                            } catch (e: Exception) {
                                null
                            }
                            if (liveMessage != null) {
                                cont.resume(
                                    LastLegacyTeamChatResponse.LastLegacyTeamChatMessage(
                                        liveMessage
                                    )
                                )
                            } else {
                                cont.resume(LastLegacyTeamChatResponse.LastLegacyTeamChatError("Couldn't parse"))
                            }
                        } else {
                            cont.resume(LastLegacyTeamChatResponse.NoLastLegacyTeamChat)
                        }
                    }
                    // Removal runs even when the continuation was inactive, so the listener
                    // handles one event per call and stops receiving later updates.
                    teamChatQuery.removeEventListener(this)
                }

                override fun onCancelled(error: DatabaseError) {
                    if (cont.isActive) {
                        // The DatabaseError details are dropped; callers only see the fixed text.
                        cont.resume(LastLegacyTeamChatResponse.LastLegacyTeamChatError("cancelled"))
                    }
                    teamChatQuery.removeEventListener(this)
                }
            })
        }
    }
}

suspend fun DatabaseReference.getLastTextMessages(
    authResult: FirebaseAuthResult?,
    eventId: String,
    numberOfMessages: Int,
    parser: FirebaseModelParser
): LastMessageResponse {
    return withContext<LastMessageResponse>(Dispatchers.IO) {
        if (authResult !is FirebaseAuthResult.Ready) {
            // Unlike the team chat reader, auth and cancel failures here carry a null payload
            // rather than a message.
            return@withContext LastMessageResponse.LastMessageError(null)
        }

        val liveMessageQuery = getQueryForLastTextMessages(eventId, numberOfMessages)

        suspendCancellableCoroutine { cont ->
            liveMessageQuery.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (cont.isActive) {
                        if (snapshot.hasChildren()) {
                            // Only the newest of the up to numberOfMessages children is parsed;
                            // the others fetched by the query are ignored.
                            val lastChild = snapshot.children.lastOrNull()

                            val liveMessage = try {
                                val message = parser.parseChild(lastChild, LiveMessage::class.java)
                                message as? LiveMessage
                            } catch (e: Exception) {
                                null
                            }

                            if (liveMessage != null) {
                                cont.resume(LastMessageResponse.LastMessage(liveMessage))
                            } else {
                                // A child that fails to parse is reported as no message, not as an
                                // error.
                                cont.resume(LastMessageResponse.NoLastMessage)
                            }
                        } else {
                            cont.resume(LastMessageResponse.NoLastMessage)
                        }
                    }
                    liveMessageQuery.removeEventListener(this)
                }

                override fun onCancelled(error: DatabaseError) {
                    if (cont.isActive) {
                        cont.resume(LastMessageResponse.LastMessageError(null))
                    }
                    liveMessageQuery.removeEventListener(this)
                }
            })
        }
    }
}

suspend fun DatabaseReference.getLastImageMessages(
    authResult: FirebaseAuthResult?,
    eventId: String,
    numberOfImages: Int,
    parser: FirebaseModelParser
): ImageMessagesResponse {
    return withContext<ImageMessagesResponse>(Dispatchers.IO) {
        if (authResult !is FirebaseAuthResult.Ready) {
            return@withContext ImageMessagesResponse.Error(null)
        }

        val liveMessageQuery = getQueryForLastImageMessages(eventId, numberOfImages)

        suspendCancellableCoroutine { cont ->
            liveMessageQuery.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // An empty snapshot yields an empty list, so ImageMessages is returned even
                    // when there are no images.
                    if (cont.isActive) {
                        // Children that fail to parse are skipped
                        val images = snapshot.children.mapNotNull { imageDataSnapshot ->
                            try {
                                val message =
                                    parser.parseChild(imageDataSnapshot, LiveMessage::class.java)
                                message as? LiveMessage
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // The list follows the snapshot's key order; for example, if 2 of 5
                        // fetched children fail to parse, 3 messages are returned in that order.
                        cont.resume(ImageMessagesResponse.ImageMessages(images))
                    }
                    liveMessageQuery.removeEventListener(this)
                }

                override fun onCancelled(error: DatabaseError) {
                    if (cont.isActive) {
                        cont.resume(ImageMessagesResponse.Error(null))
                    }
                    // Same cleanup as the other readers, and the error result carries no detail
                    // from the DatabaseError.
                    liveMessageQuery.removeEventListener(this)
                }
            })
        }
    }
}
