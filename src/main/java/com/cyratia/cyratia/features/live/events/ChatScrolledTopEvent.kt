/*
 * Immutable event holding one message id string. Events with equal ids compare equal.
 */
package com.cyratia.cyratia.features.live.events

data class ChatScrolledTopEvent(val lastMessageId: String)
