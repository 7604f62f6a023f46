/*
 * Common abstract supertype, so message and placard items can share one list type.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.models

abstract class BaseConversationMessageAdapterItem
