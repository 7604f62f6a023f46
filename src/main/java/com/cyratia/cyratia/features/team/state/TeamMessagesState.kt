/*
 * Builds the team messages screen state from emails, alerts, forum topics and posts, and chat
 * conversations. The selected filter decides between a chat list and a dated message list. create
 * separates the team conversation from the non-archived direct conversations. It then hands
 * everything to generateRows, which builds the MessageGroupItem rows, and to getErrorViewState,
 * which turns an auth failure into display text only under the "Chats" filter. For the other
 * filters, posts are reduced to the earliest one per topic, and that single map drives both the
 * topic sort date and the topic row's author and date. Rows come out newest first, with labels
 * that depend on whether the item is from today, this year or an earlier year.
 */
package com.cyratia.cyratia.features.team.state

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.event.StateEventWithContent
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.ForumPost
import com.cyratia.cyratia.core.models.snapi.ForumTopic
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Message
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.utils.isToday
import com.cyratia.cyratia.features.messaging.extensions.nonArchivedConversations
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.team.model.MessageGroupItem

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * An immutable snapshot for the screen, and create is the builder shown here for it; create never
 * sets the snackbar event, so a state it builds carries the consumed default.
 */
data class TeamMessagesState(
    val items: List<MessageGroupItem> = listOf(),
    val messageListErrorViewState: MessageListErrorViewState = MessageListErrorViewState.NoError,
    val showConversationActionSnackbarEvent: StateEventWithContent<ConversationActionSnackbarData> = consumed()
) : ViewState {
    /**
     * Under any filter other than "Chats" the value is NoError, whatever the auth result.
     */
    sealed class MessageListErrorViewState {
        data object NoError : MessageListErrorViewState()
        data class ShowError(
            val errorMessage: DisplayText
        ) : MessageListErrorViewState()
    }

    companion object {
        /**
         * Nullable team, role, user and prefs are allowed; generateRows decides which rows each
         * missing value suppresses.
         */
        @Suppress("LongParameterList")
        fun create(
            emails: List<Message>,
            alerts: List<Message>,
            forumTopics: List<ForumTopic>,
            forumPosts: List<ForumPost>,
            members: List<Member>,
            team: Team?,
            role: TeamRole?,
            user: User?,
            allUserNames: List<UserName>,
            prefs: TeamsPreference?,
            teamConversation: ConversationsRepository.TeamConversationState?,
            directConversations: ConversationsRepository.DirectConversationsState?,
            userId: String,
            badgingCache: BadgingCache,
            selectedFilter: String,
            firebaseAuthResult: FirebaseAuthResult
        ): TeamMessagesState {
            // Only a Success state yields a team conversation; loading, failure or null adds
            // nothing for the team chat.
            val teamChatConversation =
                (teamConversation as? ConversationsRepository.TeamConversationState.Success)?.teamConversation
            // Unlike the team conversation, a Failure state still contributes its carried
            // conversations, filtered to those not archived for userId.
            val directChatItems =
                when (directConversations) {
                    is ConversationsRepository.DirectConversationsState.Success -> {
                        directConversations.conversations.nonArchivedConversations(userId)
                    }
                    is ConversationsRepository.DirectConversationsState.Failure -> {
                        directConversations.conversations.nonArchivedConversations(userId)
                    }
                    else -> {
                        emptyList()
                    }
                }
            // listOfNotNull drops an absent team conversation, so this list may hold only direct
            // chats, or be empty.
            val conversations = listOfNotNull(teamChatConversation) + directChatItems

            return TeamMessagesState(
                items = generateRows(
                    emails = emails,
                    alerts = alerts,
                    forumTopics = forumTopics,
                    forumPosts = forumPosts,
                    members = members,
                    team = team,
                    role = role,
                    user = user,
                    allUserNames = allUserNames,
                    prefs = prefs,
                    filterSelected = selectedFilter,
                    conversations = conversations,
                    badgingCache = badgingCache
                ),
                messageListErrorViewState = getErrorViewState(
                    firebaseAuthResult = firebaseAuthResult,
                    filterSelected = selectedFilter
                )
            )
        }

        private fun getErrorViewState(
            firebaseAuthResult: FirebaseAuthResult,
            filterSelected: String
        ): MessageListErrorViewState {
            // The string must match exactly; any other filter value gets NoError even when
            // firebaseAuthResult is an Error.
            return if (filterSelected == "Chats") {
                if (firebaseAuthResult is FirebaseAuthResult.Error) {
                    MessageListErrorViewState.ShowError(errorMessage = getErrorDisplayText(firebaseAuthResult))
                } else {
                    MessageListErrorViewState.NoError
                }
            } else {
                MessageListErrorViewState.NoError
            }
        }

        /**
         * The when has no else branch and is used as a value, so each Error subtype needs its own
         * branch; a new subtype will not compile until it is mapped to a string resource here.
         */
        fun getErrorDisplayText(
            errorFirebaseLiveAuthResult: FirebaseAuthResult.Error
        ): DisplayText {
            return when (errorFirebaseLiveAuthResult) {
                is FirebaseAuthResult.Error.SnapiForbidden -> {
                    DisplayResIdText(R.string.message_list_error_snapi_forbidden)
                }

                is FirebaseAuthResult.Error.SnapiBadRequest -> {
                    DisplayResIdText(R.string.message_list_error_snapi_bad_request)
                }

                is FirebaseAuthResult.Error.SnapiTimeout -> {
                    DisplayResIdText(R.string.message_list_error_snapi_timeout)
                }

                is FirebaseAuthResult.Error.SnapiOther -> {
                    DisplayResIdText(R.string.message_list_error_snapi_other)
                }

                is FirebaseAuthResult.Error.FirebaseAuthInvalidCredentials -> {
                    DisplayResIdText(R.string.message_list_error_firebase_auth_invalid_credentials)
                }

                is FirebaseAuthResult.Error.FirebaseAuthNoUser -> {
                    DisplayResIdText(R.string.message_list_error_firebase_auth_no_user)
                }

                is FirebaseAuthResult.Error.FirebaseAuthOther -> {
                    DisplayResIdText(R.string.message_list_error_firebase_auth_other)
                }

                is FirebaseAuthResult.Error.SnapiUnknownHostException -> {
                    DisplayResIdText(R.string.message_list_error_snapi_unknown_host)
                }

                is FirebaseAuthResult.Error.FirebaseException -> {
                    DisplayResIdText(R.string.message_list_error_firebase_exception)
                }
            }
        }

        /**
         * Returns as soon as the chat branch has finished its rows or an early-exit condition is
         * met; the message branch falls through to the final return.
         */
        @Suppress("ReturnCount")
        private fun generateRows(
            emails: List<Message>,
            alerts: List<Message>,
            forumTopics: List<ForumTopic>,
            forumPosts: List<ForumPost>,
            members: List<Member>,
            team: Team?,
            role: TeamRole?,
            user: User?,
            allUserNames: List<UserName>,
            prefs: TeamsPreference?,
            filterSelected: String,
            conversations: List<Conversation>,
            badgingCache: BadgingCache
        ): List<MessageGroupItem> {
            // With null prefs every flag is false: both chat kinds are hidden and the
            // non-international formats are used.
            val useInternationalDateFormat = prefs?.isInternationalDate ?: false
            val useInternationalTimeFormat = prefs?.isInternationalTime ?: false
            val isUserEnabledDirectChat = prefs?.isDirectMessageEnabled ?: false
            val isUserEnabledTeamChat = prefs?.isTeamChatEnabled ?: false

            val items: MutableList<MessageGroupItem> = mutableListOf()

            if (filterSelected == "Chats") {
                // A team chat row needs the team chat preference and both a user and a team;
                // without them only direct chats can appear.
                if (isUserEnabledTeamChat &&
                    user != null &&
                    team != null
                ) {
                    val teamConversationItem = conversations.firstOrNull { it.isTeamConversation }
                    teamConversationItem?.let {
                        // items is still empty here, so inserting at index 0 just makes the team
                        // row the first entry.
                        items.add(0, it.toChatItem(badgingCache, user, team, allUserNames))
                    }
                }

                // An empty conversation list ends the chat branch; items may already hold nothing.
                if (conversations.isEmpty()) {
                    return items
                }

                when {
                    // Direct chats are only listed for a known, non-commissioner role
                    role == null || role.isCommissioner -> {
                        return items
                    }
                    // Direct chats need the user, the team and the direct-message preference;
                    // otherwise only the team row, if any, is shown.
                    user == null || team == null || !isUserEnabledDirectChat -> {
                        return items
                    }
                    else -> {
                        // Sorting by lastActive descending happens before filtering, so the direct
                        // chats keep most-recent-first order after the team row.
                        conversations
                            .sortedByDescending { it.lastActive }
                            .filter {
                                // The team conversation was already placed first and is skipped
                                // here; a null deletedByUsers compares as not-true, so it counts
                                // as not deleted.
                                !it.isTeamConversation &&
                                    it.deletedByUsers?.contains(user.id) != true
                            }
                            .let {
                                items.addAll(
                                    it.map { conversation ->
                                        conversation.toChatItem(
                                            badgingCache,
                                            user,
                                            team,
                                            allUserNames
                                        )
                                    }
                                )
                            }
                        return items
                    }
                }
            } else {
                // With no posts the topic map stays empty and every topic would map to null, so
                // returning here loses no rows.
                if (emails.isEmpty() && alerts.isEmpty() && forumPosts.isEmpty()) {
                    return items
                }
                // Earliest post per topic
                var mappedForumPosts = HashMap<String, ForumPost>()
                // Sorting ascending by creation time and keeping the first post seen per topic
                // leaves the earliest post; for one topic's posts at 10:00 and 09:00, the 09:00
                // post is kept.
                forumPosts
                    .sortedBy { DateTime(it.createdAt) }
                    .forEach {
                        if (!mappedForumPosts.containsKey(it.forumTopicId)) {
                            mappedForumPosts[it.forumTopicId] = it
                        }
                    }

                // Messages and topics share one list of Any, so the filter and the comparator
                // below dispatch on each element's runtime type.
                val rowData = ArrayList<Any>()
                rowData.addAll(emails)
                rowData.addAll(alerts)
                rowData.addAll(forumTopics)
                // "Posts" keeps only topics, "Emails" and "Alerts" keep messages whose flag is
                // true, and any other value keeps everything; the combined result is then sorted
                // newest first.
                rowData
                    .filter { data ->
                        when (filterSelected) {
                            "Posts" -> data !is Message
                            "Emails" -> ((data as? Message)?.isEmail != null && (data as Message).isEmail)
                            "Alerts" -> ((data as? Message)?.isAlert != null && (data as Message).isAlert)
                            else -> true
                        }
                    }
                    .sortedWith { item1, item2 ->
                        determineDateComparator(item1, item2, mappedForumPosts)
                    }
                    .forEach { data ->
                        if (data is Message) {
                            // Every surviving message becomes one row, an Alert or an Email
                            // depending on isAlert.
                            items += data.toMessageRow(
                                useInternationalDateFormat = useInternationalDateFormat,
                                useInternationalTimeFormat = useInternationalTimeFormat
                            )
                        }
                        if (data is ForumTopic) {
                            // A topic with no mapped post returns null and is left out of the
                            // list.
                            val d = data.toMessageRow(
                                forumPostMap = mappedForumPosts,
                                members = members,
                                useInternationalDateFormat = useInternationalDateFormat,
                                useInternationalTimeFormat = useInternationalTimeFormat
                            )
                            if (d != null) {
                                items += d
                            }
                        }
                    }
            }

            // Only the non-chat branch reaches here, with rows in the comparator's order.
            return items
        }

        private fun createDisplayDate(
            createdAt: DateTime,
            useInternationalDate: Boolean,
            useInternationalTime: Boolean
        ): String {
            // Only the year of the current time is used, and only when createdAt is not today.
            val currentDate = DateTime.now()

            // The today check must come first, because a today timestamp would otherwise fall into
            // the same-year branch and show a date instead of a time.
            return when {
                // isToday = display time
                createdAt.isToday() -> {
                    // For an item created at 13:05 today, the international format gives "13:05"
                    // and the other gives "1:05 PM".
                    val timeFormat =
                        if (useInternationalTime) {
                            "H:mm"
                        } else {
                            "h:mm a"
                        }
                    createdAt.toString(timeFormat)
                }
                // not today or this year = display date & year
                currentDate.year != createdAt.year -> {
                    // Items from another year include the year, with day-first order when
                    // international dates are preferred.
                    val dateFormat =
                        if (useInternationalDate) {
                            "d/M/yyyy"
                        } else {
                            "M/d/yyyy"
                        }
                    createdAt.toString(dateFormat)
                }
                // not today, but this year = display date
                else -> {
                    // Items from earlier in the current year omit the year and show the day and
                    // abbreviated month, ordered by the date preference.
                    val dateFormat =
                        if (useInternationalDate) {
                            "d MMM"
                        } else {
                            "MMM d"
                        }
                    createdAt.toString(dateFormat)
                }
            }.toString()
        }

        /**
         * The line names the sender, filled into the prefix string resource as its single
         * argument.
         */
        private fun buildRecipientLine(message: Message): DisplayText {
            return DisplayResIdWithOneArg(
                R.string.messages_recipients_from_prefix,
                message.senderName
            )
        }

        // Newest first
        private fun determineDateComparator(
            item1: Any,
            item2: Any,
            forumPostMap: HashMap<String, ForumPost>
        ): Int {
            // A message is dated by its own createdAt, and a topic by its earliest post from the
            // map.
            val dateTime1 =
                when (item1) {
                    is Message -> {
                        DateTime(item1.createdAt)
                    }

                    is ForumTopic -> {
                        // A topic without a mapped post passes null, which Joda's DateTime treats
                        // as the current time, so it sorts first; such topics are dropped later
                        // when rows are built.
                        DateTime(forumPostMap[item1.id]?.createdAt)
                    }

                    else -> {
                        // Any other element type is placed at the epoch and therefore sorts after
                        // every dated item.
                        DateTime(0L)
                    }
                }
            val dateTime2 =
                when (item2) {
                    is Message -> {
                        DateTime(item2.createdAt)
                    }

                    is ForumTopic -> {
                        DateTime(forumPostMap[item2.id]?.createdAt)
                    }

                    else -> {
                        DateTime(0L)
                    }
                }
            // Comparing the second date to the first gives descending order; swapping the operands
            // would list the oldest first.
            return dateTime2.compareTo(dateTime1)
        }

        /**
         * Any message whose isAlert is false becomes an Email row, whether or not isEmail is set.
         */
        private fun Message.toMessageRow(
            useInternationalDateFormat: Boolean,
            useInternationalTimeFormat: Boolean,
        ): MessageGroupItem {
            val zoneIdString = TimeZone.getDefault().id
            // The timestamp is shifted into the device's default zone, so the today and year
            // checks and the printed time follow local time.
            val createdAt = DateTime.parse(this.createdAt).withZone(DateTimeZone.forID(zoneIdString))
            val fallbackDate =
                createDisplayDate(
                    createdAt,
                    useInternationalDate = useInternationalDateFormat,
                    useInternationalTime = useInternationalTimeFormat
                )

            return if (this.isAlert) {
                // Alert rows get a fixed title resource instead of the message subject.
                MessageGroupItem.Alert(
                    id = this.id,
                    title = DisplayResIdText(R.string.messages_alert),
                    subtitle = buildRecipientLine(this),
                    date = DisplayStringText(fallbackDate),
                    isUnread = this.isUnread,
                )
            } else {
                // The subject is trimmed so that surrounding whitespace does not show in the
                // title.
                MessageGroupItem.Email(
                    id = this.id,
                    title = DisplayStringText(this.subject.trim()),
                    subtitle = buildRecipientLine(this),
                    date = DisplayStringText(fallbackDate),
                    isUnread = this.isUnread,
                )
            }
        }

        @Suppress("ReturnCount", "UseCheckOrError")
        private fun ForumTopic.toMessageRow(
            forumPostMap: HashMap<String, ForumPost>,
            members: List<Member>,
            useInternationalDateFormat: Boolean,
            useInternationalTimeFormat: Boolean
        ): MessageGroupItem? {
            // The same earliest-post map that set the topic's sort position supplies its date and
            // author here.
            val forumPost = forumPostMap[this.id]
            if (forumPost == null) {
                return null
            } else {
                val zoneIdString = TimeZone.getDefault().id
                val createdAt = DateTime.parse(forumPost.createdAt).withZone(DateTimeZone.forID(zoneIdString))
                val fallbackDate =
                    createDisplayDate(
                        createdAt,
                        useInternationalDate = useInternationalDateFormat,
                        useInternationalTime = useInternationalTimeFormat
                    )

                // The first member whose id matches the post's memberId is taken as the author; if
                // none matches, or the match has no fullName, the unknown-author resource is shown
                // instead.
                val authorMember = members.firstOrNull { member -> member.id == forumPost.memberId }

                // Post rows are always built with isUnread set to false, unlike message rows,
                // which copy the flag from the message.
                return MessageGroupItem.Post(
                    id = this.id,
                    title = DisplayStringText(this.title),
                    subtitle = authorMember?.fullName?.let {
                        DisplayStringText(it)
                    } ?: DisplayResIdText(R.string.messages_post_author_unknown),
                    date = DisplayStringText(fallbackDate),
                    isUnread = false,
                )
            }
        }
    }
}
