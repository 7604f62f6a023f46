/*
 * Repository for a team's forum posts and topics and for a contact's alert and email messages.
 * Each read path is a NetworkBoundEntities built from four lambdas: query reads Room, fetch calls
 * messagesClient and maps items, persist writes rows and stamps a last-fetched key, and
 * shouldFetch decides whether to hit the network. Write methods run on Dispatchers.IO, call the
 * server first and then mirror the returned entity into the database. The constructor's teamId and
 * memberId scope every team query and post author.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.templatefactory.ForumPostTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.ForumTopicTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.ForumPost
import com.cyratia.cyratia.core.models.snapi.ForumTopic
import com.cyratia.cyratia.core.models.snapi.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * teamId scopes the two property resources and createForumTopic; memberId is used only as the post
 * author in createForumPost.
 */
class MessageRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val memberId: String,
    private val appDatabase: AppDatabase,
) {

    /**
     * Persist clears the team's stored posts before inserting, so posts missing from the response
     * are dropped locally; the fetch stamp is written only after that succeeds.
     */
    val forumPostsResource = NetworkBoundEntities(
        query = { appDatabase.forumPostDao().getByTeamId(teamId) },
        fetch = {
            val response =
                networkingManager.messagesClient.getForumPosts(teamId)
            return@NetworkBoundEntities response.getItems { item ->
                ForumPost.fromItem(item)
            }
        },
        persist = {
            appDatabase.forumPostDao().clearByTeamIdAndInsertAll(teamId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.forumPostsForTeam(teamId))
        },
        shouldFetch = { storedData ->
            if (appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.forumPostsForTeam(teamId))
            ) {
                // With no fetch recorded in the last 12 hours, a fetch happens regardless of what
                // is stored.
                true
            } else {
                // Otherwise one stale row is enough to refetch; an empty list gives any() ==
                // false, so a recent stamp with zero rows causes no fetch.
                storedData.any { it.isStale() }
            }
        }
    )

    /**
     * Unlike the posts query, topics are filtered by teamId in memory after loading every topic,
     * and they use their own forumTopics stamp key.
     */
    val forumTopicsResource = NetworkBoundEntities(
        query = { appDatabase.forumTopicDao().getAll().map { topics -> topics.filter { it.teamId == teamId } } },
        fetch = {
            val response =
                networkingManager.messagesClient.getForumTopics(teamId)
            return@NetworkBoundEntities response.getItems { item ->
                ForumTopic.fromItem(item)
            }
        },
        persist = {
            appDatabase.forumTopicDao().clearByTeamIdAndInsertAll(teamId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.forumTopics(teamId))
        },
        shouldFetch = { storedData ->
            if (appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.forumTopics(teamId))
            ) {
                true
            } else {
                storedData.any { it.isStale() }
            }
        }
    )

    /**
     * broadcast defaults to false and is passed into the template together with memberId.
     */
    suspend fun createForumPost(message: String, forumTopicId: String, broadcast: Boolean = false) =
        withContext(Dispatchers.IO) {
            val response = networkingManager.messagesClient
                .createForumPost(
                    ForumPostTemplateFactory.createForumPostTemplate(
                        forumTopicId,
                        memberId,
                        message,
                        broadcast
                    ).toRequestBody()
                )
            // apply returns the parsed ForumPost itself after inserting it, so callers get the
            // same object that was stored.
            return@withContext response.getFirstItem { item ->
                ForumPost.fromItem(item)
            }.apply { appDatabase.forumPostDao().insert(this) }
        }

    /**
     * Only the error check is done; nothing is written to Room, so a new email reaches
     * emailsResource only through a later fetch.
     */
    suspend fun createEmail(template: Template): Unit = withContext(Dispatchers.IO) {
        val response =
            networkingManager.messagesClient.createEmail(template.toRequestBody())
        response.throwOnError()
    }

    /**
     * Same shape as createEmail: an alert shows up in alertsResource only after a later fetch.
     */
    suspend fun createAlert(template: Template): Unit = withContext(Dispatchers.IO) {
        val response =
            networkingManager.messagesClient.createAlert(template.toRequestBody())
        response.throwOnError()
    }

    suspend fun deleteMessage(messageId: String): Unit = withContext(Dispatchers.IO) {
        val response =
            networkingManager.messagesClient.deleteMessage(messageId)
        // throwOnError runs before the local delete, so if it throws, the stored row is left in
        // place.
        response.throwOnError()
        appDatabase.messageDao().deleteMessage(messageId)
    }

    suspend fun markMessageAsRead(messageId: String): Message = withContext(Dispatchers.IO) {
        val response =
            networkingManager.messagesClient.markMessageAsRead(messageId)
        return@withContext response.getFirstItem { item ->
            Message.fromItem(item)
        }.also {
            // also passes the server's copy through unchanged after replacing the stored message
            // with it.
            appDatabase.messageDao().updateMessage(it)
        }
    }

    /**
     * Each call builds a new resource keyed by contactId; persist uses addMessages with the
     * contactId rather than a clear-and-insert DAO method.
     */
    fun alertsResource(contactId: String) = NetworkBoundEntities(
        query = {
            return@NetworkBoundEntities appDatabase.messageDao()
                .alertsByContactId(contactId)
        },
        fetch = {
            val response =
                networkingManager.messagesClient.getAlertMessages(contactId)
            return@NetworkBoundEntities response.getItems { item ->
                Message.fromItem(item)
            }
        },
        persist = {
            appDatabase.messageDao().addMessages(it, contactId)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.alerts(contactId))
        },
        shouldFetch = { storedData ->
            if (appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.alerts(contactId))
            ) {
                true
            } else {
                storedData.any { it.isStale() }
            }
        }
    )

    /**
     * Mirrors alertsResource but uses a separate emails stamp, so alerts and emails keep
     * independent 12-hour timers even though both live in messageDao.
     */
    fun emailsResource(contactId: String) = NetworkBoundEntities(
        query = {
            return@NetworkBoundEntities appDatabase.messageDao()
                .emailsByContactId(contactId)
        },
        fetch = {
            val response =
                networkingManager.messagesClient.getEmailMessages(contactId)
            return@NetworkBoundEntities response.getItems { item ->
                Message.fromItem(item)
            }
        },
        persist = {
            appDatabase.messageDao().addMessages(it, contactId)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.emails(contactId))
        },
        shouldFetch = { storedData ->
            if (appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.emails(contactId))
            ) {
                true
            } else {
                storedData.any { it.isStale() }
            }
        }
    )

    /**
     * The per-topic overload uses the forumPosts(topicId) stamp, distinct from forumPostsForTeam,
     * so refreshing team posts does not reset a topic's timer, and clearing is limited to that
     * topic's rows.
     */
    fun forumPostsResource(topicId: String) = NetworkBoundEntities(
        query = { appDatabase.forumPostDao().getByTopicId(topicId) },
        fetch = {
            val response =
                networkingManager.messagesClient.getForumPostsByTopicId(topicId)
            return@NetworkBoundEntities response.getItems { item ->
                ForumPost.fromItem(item)
            }
        },
        persist = {
            appDatabase.forumPostDao().clearByTopicIdAndInsertAll(topicId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.forumPosts(topicId))
        },
        shouldFetch = { storedData ->
            if (appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(LastFetchedTypes.forumPosts(topicId))
            ) {
                true
            } else {
                storedData.any { it.isStale() }
            }
        }
    )

    /**
     * The topic is created for the constructor's teamId, and the parsed result is inserted and
     * returned through apply, as in createForumPost.
     */
    suspend fun createForumTopic(title: String) = withContext(Dispatchers.IO) {
        val response = networkingManager.messagesClient
            .createForumTopic(
                ForumTopicTemplateFactory.createForumTopicTemplate(
                    title,
                    teamId
                ).toRequestBody()
            )
        return@withContext response.getFirstItem { item ->
            ForumTopic.fromItem(item)
        }.apply { appDatabase.forumTopicDao().insert(this) }
    }
}
