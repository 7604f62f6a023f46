/*
 * Holds a team placard's title and content; being a plain class rather than a data class,
 * instances compare by identity.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.models

import com.cyratia.cyratia.core.models.DisplayText

class ConversationTeamPlacardAdapterItem(
  val title: DisplayText,
  val content: DisplayText,
) : BaseConversationMessageAdapterItem()
