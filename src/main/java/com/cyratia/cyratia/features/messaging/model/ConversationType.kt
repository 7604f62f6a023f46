/*
 * A closed set of four conversation kinds, including Unknown, so a when over it needs no else
 * branch.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class ConversationType {
    object TeamChatConversationType : ConversationType()
    object GmConversationType : ConversationType()
    object DmConversationType : ConversationType()
    object Unknown : ConversationType()
}
