package com.cyratia.cyratia.core.data.cache.badging

import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.models.ConversationBadging
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * In-memory unread counts of chat conversations, per team. Filled from the server's badge counts
 * and kept current as messages arrive and conversations are read; every change is announced on
 * [cacheChangedFlow].
 */
@Singleton
class BadgingCache @Inject constructor(
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {
    private val unreadCounts = ConcurrentHashMap<TeamConversation, Int>()

    @Volatile
    private var hasCache = false

    private val _cacheChangedFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Emits after every change to the cached counts.
     */
    val cacheChangedFlow: Flow<Unit> = _cacheChangedFlow.asSharedFlow()

    /**
     * True once counts from the server have been stored.
     */
    fun hasConversationBadgeCache(): Boolean = hasCache

    /**
     * Replaces every cached count with the server's counts.
     */
    fun replaceConversationBadgeCache(conversationBadging: ConversationBadging) {
        unreadCounts.clear()
        conversationBadging.teams.forEach { (teamId, teamConversations) ->
            teamConversations.conversations.forEach { (conversationId, attributes) ->
                if (attributes.unreadCount > 0) {
                    unreadCounts[TeamConversation(teamId, conversationId)] = attributes.unreadCount
                }
            }
        }
        hasCache = true
        notifyChanged()
    }

    fun incrementConversationBadgeCount(teamId: String, conversationId: String) {
        unreadCounts.merge(TeamConversation(teamId, conversationId), 1, Int::plus)
        notifyChanged()
    }

    fun clearConversationCount(teamId: String, conversationId: String) {
        if (unreadCounts.remove(TeamConversation(teamId, conversationId)) != null) {
            notifyChanged()
        }
    }

    fun getConversationUnreadCount(teamId: String, conversationId: String): Int =
        unreadCounts[TeamConversation(teamId, conversationId)] ?: 0

    /**
     * Sum of the unread counts of every conversation of the given teams.
     */
    fun getUnreadCountForTeamIds(teamIds: List<String>): Int =
        unreadCounts.entries.filter { it.key.teamId in teamIds }.sumOf { it.value }

    private fun notifyChanged() {
        coroutineScope.launch { _cacheChangedFlow.emit(Unit) }
    }
}
