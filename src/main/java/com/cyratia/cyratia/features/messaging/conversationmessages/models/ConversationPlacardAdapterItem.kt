/*
 * Holds a placard row's title and content text as a data class, with both group flags false unless
 * set.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.models

import com.cyratia.cyratia.core.models.DisplayText

data class ConversationPlacardAdapterItem(
  val title: DisplayText,
  val content: DisplayText,
  val isGroup: Boolean = false,
  val hasGroupTitle: Boolean = false,
) : BaseConversationMessageAdapterItem()
