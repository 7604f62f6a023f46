/*
 * Turns messaging deeplinks into fragment destinations. The link's host chooses the screen, and
 * query parameters are copied into fragment arguments. Every branch forwards the incoming
 * requestCode, and the mute and detail screens open as dialogs. An unhandled host, or a
 * conversation link without conversation_id, resolves to null.
 */
package com.cyratia.cyratia.features.messaging

import android.util.Log

import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationFragment
import com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailDialogFragment
import com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsFragment
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.fragment

import javax.inject.Inject

class MessagingDeeplinkResolver @Inject constructor(): DeeplinkResolver {
    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {
        Log.d("DeeplinkResolver", "Resolved by MessagingDeeplinkResolver")
        val link = deeplinkDestination.link
        // Matching uses only the host; the path is never read, so any path under a known host
        // resolves the same way.
        return when(link.host) {
            "conversation_select_recipients" ->
                fragment {
                    fragmentClass = RecipientsFragment::class.java
                    key = "conversation_select_recipients"
                    requestCode = deeplinkDestination.requestCode
                }
            "conversation" -> {
                // This return exits resolve itself, so a conversation link missing conversation_id
                // yields null, while a missing team_id becomes an empty string instead.
                val conversationId = link.getQueryParameter("conversation_id") ?: return null
                val teamId = link.getQueryParameter("team_id") ?: ""
                // Only the exact lowercase "true" sets the flag; "TRUE" or "1" give false.
                val isFromPush = link.getQueryParameter("from_push") == "true"
                fragment {
                    fragmentClass = ConversationFragment::class.java
                    key = "conversation"
                    arguments {
                        argument { "conversation_id" to conversationId }
                        argument { "team_id" to teamId }
                        argument { "from_push" to isFromPush }
                    }
                    requestCode = deeplinkDestination.requestCode
                }
            }
            "conversation_mute" ->
                fragment {
                    fragmentClass = MuteConversationFragment::class.java
                    key = "conversation_mute"
                    requestCode = deeplinkDestination.requestCode
                    asDialog = true
                    // toBoolean ignores case, so "TRUE" gives true here, unlike from_push above.
                    // Any other text gives false, and a missing parameter falls back to false
                    // below.
                    val isTeam = link.getQueryParameter("is_team_chat")?.toBoolean()
                    val conversationId = link.getQueryParameter("conversation_id")
                    arguments {
                        argument { "is_team_chat" to (isTeam ?: false) }
                        // When conversation_id is absent, the argument is left out entirely rather
                        // than passed as an empty string.
                        if (conversationId != null) {
                            argument { "conversation_id" to conversationId }
                        }
                    }
                }
            "conversation_detail" -> {
                // Both parameters default to empty strings, so this host always resolves, even
                // with no query at all.
                val teamId = link.getQueryParameter("team_id") ?: ""
                val conversationId = link.getQueryParameter("conversation_id") ?: ""
                fragment {
                    fragmentClass = ConversationDetailDialogFragment::class.java
                    key = "conversation_detail"
                    arguments {
                        argument { "team_id" to teamId }
                        argument { "conversation_id" to conversationId }
                    }
                    asDialog = true
                    requestCode = deeplinkDestination.requestCode
                }
            }
            else -> null
        }
    }
}
