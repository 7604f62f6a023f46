/*
 * Turns a loosely typed map into a reaction by reading the content, type, user-id and timestamp
 * entries under the shared key constants. Content and a type that ReactionType.findReaction
 * resolves are both required. User ids and timestamp are optional and stay null when they are
 * missing.
 */
package com.cyratia.cyratia.features.messaging.model

import com.google.firebase.Timestamp

data class ConversationMessageReaction(
    val baseReaction: BaseReaction,
    val userIds: List<String>?,
    val timestamp: Timestamp?
) {
    companion object {
        fun fromMapValues(mapValues: Map<*, *>): ConversationMessageReaction? {
            // Each key is found by equality over the entries. A value of the wrong type becomes
            // null through the safe cast instead of throwing.
            val content = mapValues.toList().filter { it.first == CONTENT }.map {
                it.second
            }.firstOrNull() as? String

            val type = mapValues.toList().filter { it.first == TYPE }.map {
                it.second
            }.firstOrNull() as? String

            val userIds = mapValues.toList().filter { it.first == USER_IDS }.map {
                it.second
            }.firstOrNull() as? List<String>

            val timestamp = mapValues.toList().filter { it.first == TIMESTAMP }.map {
                it.second
            }.firstOrNull() as? Timestamp

            val reactionType = type?.let {
                ReactionType.findReaction(it)
            }

            // If either required part is missing, the whole reaction is dropped. For example, a
            // map with a type but no content returns null.
            return if (content != null && reactionType != null) {
                ConversationMessageReaction(
                    BaseReaction(
                        reactionType,
                        content
                    ),
                    userIds,
                    timestamp
                )
            } else {
                null
            }
        }
    }
}
