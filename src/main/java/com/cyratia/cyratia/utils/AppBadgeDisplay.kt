package com.cyratia.cyratia.utils

import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.models.snapi.MessageData
import com.cyratia.cyratia.features.messaging.model.Conversation

/**
 * Decides the unread badges shown across the app from the chat badge cache (unread chat messages
 * per conversation) and the message data (unread emails and alerts per team contact).
 */
object AppBadgeDisplay {

    /**
     * Unread chat messages of the team plus the unread emails and alerts of the role's contact.
     */
    fun getUnreadCountForTeamToShowInTabIcon(
        badgingCache: BadgingCache,
        messageData: List<MessageData>,
        teamId: String,
        roleId: String
    ): Int {
        val unreadMessages = messageData
            .filter { it.teamId == teamId && it.contactId == roleId }
            .sumOf { it.unreadCount }
        return badgingCache.getUnreadCountForTeamIds(listOf(teamId)) + unreadMessages
    }

    /**
     * True when any other active team has unread chat messages, emails or alerts.
     */
    fun shouldShowBadgeDotNextToTeamName(
        badgingCache: BadgingCache,
        messageData: List<MessageData>,
        otherActiveTeamIds: List<String>,
        teamId: String,
        roleId: String
    ): Boolean {
        val otherTeamIds = otherActiveTeamIds.filter { it != teamId }
        val hasUnreadMessages = messageData.any {
            it.teamId in otherTeamIds && it.unreadCount > 0
        }
        return hasUnreadMessages || badgingCache.getUnreadCountForTeamIds(otherTeamIds) > 0
    }

    /**
     * Unread chat messages of the team, shown on its row in the team list.
     */
    fun getUnreadCountForTeamList(badgingCache: BadgingCache, teamId: String): Int =
        badgingCache.getUnreadCountForTeamIds(listOf(teamId))

    fun shouldShowBadgeDotOnConversationRow(
        badgingCache: BadgingCache,
        teamId: String,
        conversation: Conversation
    ): Boolean = badgingCache.getConversationUnreadCount(teamId, conversation.id) > 0
}
