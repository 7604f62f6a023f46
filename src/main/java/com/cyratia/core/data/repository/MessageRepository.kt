/*
 * Wraps the messages and teams API clients for one contact, team and role member. Alert and email
 * lists use two tasks built once at construction, and forum posts use one task per topic held in a
 * map. Create, delete and mark-as-read operations build a new task on every call. Creating forum
 * topics and posts builds a Template of key/value Data entries from the arguments plus the team or
 * member ID given to the constructor. Every task shares the same item cache.
 */
package com.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.cyratia.api.SnAPI
import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.delete.task.DeleteMessageTask
import com.cyratia.core.data.task.get.result.GetAlertMessagesResult
import com.cyratia.core.data.task.get.result.GetEmailMessagesResult
import com.cyratia.core.data.task.get.result.GetForumPostsResult
import com.cyratia.core.data.task.get.task.GetAlertMessagesTask
import com.cyratia.core.data.task.get.task.GetEmailMessagesTask
import com.cyratia.core.data.task.get.task.GetForumPostsByTopicTask
import com.cyratia.core.data.task.post.result.CreateForumPostResult
import com.cyratia.core.data.task.post.result.CreateForumTopicResult
import com.cyratia.core.data.task.post.task.CreateAlertTask
import com.cyratia.core.data.task.post.task.CreateEmailTask
import com.cyratia.core.data.task.post.task.CreateForumPostTask
import com.cyratia.core.data.task.post.task.CreateForumTopicTask
import com.cyratia.core.data.task.post.task.MarkMessageAsReadTask
import com.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable

class MessageRepository(
    private val snAPI: SnAPI,
    private val contactId: String,
    private val itemCache: ItemCache,
    private val teamId: String,
    private val roleMemberId: String
) {

    /**
     * Created eagerly, so the alert LiveData exists before any fetch, and one task instance serves
     * both getAlertsLiveData and alerts().
     */
    private val alertsTask: GetAlertMessagesTask = GetAlertMessagesTask(snAPI.messagesClient, contactId, itemCache)
    private val alertsLiveData: MutableLiveData<GetAlertMessagesResult> = alertsTask.resultLiveData

    private val emailsTask: GetEmailMessagesTask = GetEmailMessagesTask(snAPI.messagesClient, contactId, itemCache)
    private val emailsLiveData: MutableLiveData<GetEmailMessagesResult> = emailsTask.resultLiveData

    private val forumPostsTaskMap: MutableMap<String, GetForumPostsByTopicTask> = mutableMapOf()

    /**
     * The team ID comes from the constructor, so topics are always created in this repository's
     * team.
     */
    suspend fun createForumTopic(title: String): CreateForumTopicResult {
        val dataList: MutableList<Data> = ArrayList()
        dataList.add(Data("title", title))
        dataList.add(Data("team_id", teamId))

        val template = Template(dataList)
        val task = CreateForumTopicTask(snAPI.messagesClient, template, itemCache)
        return task.execute()
    }

    /**
     * broadcast defaults to false, and the post is attributed to the role member ID, not the
     * contact ID.
     */
    suspend fun createForumPost(message: String, forumTopicId: String, broadcast: Boolean = false): CreateForumPostResult {
        val dataList: MutableList<Data> = ArrayList()
        dataList.add(Data("forum_topic_id", forumTopicId))
        dataList.add(Data("member_id", roleMemberId))
        dataList.add(Data("message", message))
        dataList.add(Data("broadcast_to_team", broadcast))

        val template = Template(dataList)
        val task = CreateForumPostTask(snAPI.messagesClient, template, itemCache)
        return task.execute()
    }

    suspend fun createEmail(template: Template) = CreateEmailTask(snAPI.messagesClient, template, itemCache).execute()

    suspend fun createAlert(template: Template) = CreateAlertTask(snAPI.messagesClient, template, itemCache).execute()

    /**
     * Unlike mark-as-read, delete also passes the contact ID to its task.
     */
    suspend fun deleteMessage(messageId: String) = DeleteMessageTask(snAPI.messagesClient, messageId, contactId, itemCache).execute()

    suspend fun markMessageAsRead(messageId: String) = MarkMessageAsReadTask(snAPI.messagesClient, messageId, itemCache).execute()

    fun getAlertsLiveData() = alertsLiveData

    suspend fun alerts(forceRefresh: Boolean) = alertsTask.execute(forceRefresh)

    fun getEmailsLiveData() = emailsLiveData

    suspend fun emails(forceRefresh: Boolean) = emailsTask.execute(forceRefresh)

    /**
     * Forum posts are fetched through the teams client, unlike the other reads here, and one task
     * is kept per topic ID.
     */
    private fun forumPostsTask(topicId: String): GetForumPostsByTopicTask = forumPostsTaskMap.getOrPut(topicId) {
        GetForumPostsByTopicTask(snAPI.teamsClient, topicId, teamId, itemCache)
    }

    fun forumPostsLiveData(topicId: String): MutableLiveData<GetForumPostsResult> = forumPostsTask(topicId).resultLiveData

    suspend fun forumPosts(topicId: String, forceRefresh: Boolean): GetForumPostsResult = forumPostsTask(topicId).execute(forceRefresh)

    /**
     * Wraps the suspend forumPosts call with rxObservableSend for callers that use an RxJava
     * Observable.
     */
    fun rxForumPosts(topicId: String, forceRefresh: Boolean): Observable<out GetForumPostsResult> = rxObservableSend {
        forumPosts(topicId, forceRefresh)
    }
}
