/*
 * Turns a team's emails, alerts, forum topics and posts, and chat conversations into one immutable
 * list state for a tabbed message screen. The create factory picks the visible tab filters and the
 * current tab, then calls generateRows and getErrorViewState with that tab. In the Chats tab,
 * generateRows turns conversations into rows. In the other tabs it merges messages and forum
 * topics, filters them by tab, orders them newest first, and maps each one to a MessageRow. The
 * date helpers turn each item's timestamp into a short label, using the team's international date
 * and time preferences.
 */
package com.cyratia.cyratia.features.team.tabs.states

import android.text.TextUtils
import android.text.format.DateUtils

import androidx.core.text.HtmlCompat

import com.cyratia.core.CoreApplication
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.MessageRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.ForumPost
import com.cyratia.core.models.snapi.ForumTopic
import com.cyratia.core.models.snapi.Member
import com.cyratia.core.models.snapi.Message
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.User
import com.cyratia.core.utils.isToday
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.conversation
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.alertDetail
import com.cyratia.cyratia.base.navigation.emailDetail
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationLastMessage
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.areNotificationsEnabled
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.utils.AppBadgeDisplay

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Immutable screen state whose defaults describe an empty, non-loading list on the Chats tab with
 * all four filters; normally built through create rather than by hand.
 */
data class MessageListViewState(
    val isLoading: Boolean = false,
    val rows: List<Row> = listOf(),
    val currentTabFilter: String = ALL_FILTERS[0],
    val hasTextMessaging: Boolean = true,
    val upsellDestination: Destination? = null,
    val adContext: AdContext? = null,
    val isDisplayed: Boolean = false,
    val messageListErrorViewState: MessageListErrorViewState = MessageListErrorViewState.NoError,
    val messageFilters: List<String> = ALL_FILTERS,
    val shouldRefreshAds: Boolean = false
) : ViewState {

    /**
     * Either an error text shown over the list or no error; create only ever produces ShowError
     * while the Chats tab is current.
     */
    sealed class MessageListErrorViewState {
        data class ShowError(val errorMessage: DisplayText) : MessageListErrorViewState()
        object NoError : MessageListErrorViewState()
    }

    /**
     * Holds the factory and all row-building helpers, so the state class itself carries no logic.
     */
    companion object {
        private const val CHATS = "Chats"
        private const val ALERTS = "Alerts"
        private const val EMAILS = "Emails"
        private const val POSTS = "Posts"

        /**
         * The literals repeat the CHATS, ALERTS, EMAILS and POSTS values, because the when
         * branches in generateRows and getErrorViewState match tab names by string equality
         * against those constants.
         */
        private val ALL_FILTERS = listOf("Chats", "Alerts", "Emails", "Posts")
        /**
         * Used when team chat is switched off, which makes Alerts the first and default tab.
         */
        private val NO_CHAT_FILTER = listOf("Alerts", "Emails", "Posts")

        /**
         * Builds the whole state in one pass; the chosen tab filter drives both the rows and the
         * error state, so both get the same currentTabFilter value.
         */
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
            teamConversation: Conversation?,
            conversations: List<Conversation>,
            badgingCache: BadgingCache,
            plan: Plan?,
            isDisplayed: Boolean,
            adContext: AdContext?,
            messageTabFilter: String?,
            firebaseAuthResult: FirebaseAuthResult,
            shouldRefreshAds: Boolean
        ): MessageListViewState {
            // The upsell target exists only when team, plan and role are all known; if any one is
            // null, upsellDestination stays null.
            val upsellDestination = if (
                team != null && plan != null && role != null
            ) {
                upsell(
                    UpsellCarouselParameters(
                        plan,
                        role,
                        team,
                        UpsellCarouselParameters.STATS_AND_MORE,
                        UpsellCarouselParameters.ALERTS
                    )
                )
            } else {
                null
            }

            // A missing plan counts as no text messaging.
            val hasTextMessaging = plan?.hasTextMessaging ?: false
            // Null prefs or an enabled team chat both keep the Chats tab; only an explicit false
            // removes it.
            val messageFilters = when (prefs?.isTeamChatEnabled) {
                null, true -> ALL_FILTERS
                else -> NO_CHAT_FILTER
            }
            // A caller-supplied filter is used as is, without checking it against messageFilters.
            // With no filter, the first entry applies: Chats normally, Alerts when chat is off.
            val currentTabFilter = messageTabFilter ?: messageFilters.first()
            return MessageListViewState(
                rows = generateRows(
                    emails,
                    alerts,
                    forumTopics,
                    forumPosts,
                    members,
                    team,
                    role,
                    user,
                    allUserNames,
                    prefs,
                    currentTabFilter,
                    teamConversation,
                    conversations,
                    badgingCache
                ),
                currentTabFilter = currentTabFilter,
                hasTextMessaging = hasTextMessaging,
                upsellDestination = upsellDestination,
                adContext = adContext,
                isDisplayed = isDisplayed,
                messageListErrorViewState = getErrorViewState(firebaseAuthResult, currentTabFilter),
                messageFilters = messageFilters,
                shouldRefreshAds = shouldRefreshAds
            )
        }

        /**
         * Firebase auth results matter only to the Chats tab. On Alerts, Emails or Posts even an
         * auth error gives NoError, because those rows don't depend on chat.
         */
        private fun getErrorViewState(
            firebaseLiveAuthResult: FirebaseAuthResult,
            currentTabFilter: String
        ): MessageListErrorViewState {
            return if (currentTabFilter == CHATS) {
                if (firebaseLiveAuthResult is FirebaseAuthResult.Error) {
                    MessageListErrorViewState.ShowError(
                        getErrorDisplayText(firebaseLiveAuthResult)
                    )
                } else {
                    MessageListErrorViewState.NoError
                }
            } else {
                MessageListErrorViewState.NoError
            }
        }

        /**
         * The when has no else branch, so every FirebaseAuthResult.Error subtype must be listed
         * here. Adding a new subtype means adding a branch before this compiles.
         */
        private fun getErrorDisplayText(errorFirebaseLiveAuthResult: FirebaseAuthResult.Error): DisplayText {
            // The Snapi errors are failures to generate the token; the Firebase ones come after it.
            return when (errorFirebaseLiveAuthResult) {
                is FirebaseAuthResult.Error.FirebaseAuthInvalidCredentials,
                is FirebaseAuthResult.Error.FirebaseAuthOther,
                is FirebaseAuthResult.Error.FirebaseException -> {
                    DisplayResIdText(R.string.message_list_firebase_auth_error_after_generating_token)
                }
                is FirebaseAuthResult.Error.SnapiBadRequest,
                is FirebaseAuthResult.Error.SnapiForbidden,
                is FirebaseAuthResult.Error.SnapiOther,
                is FirebaseAuthResult.Error.SnapiTimeout,
                is FirebaseAuthResult.Error.SnapiUnknownHostException -> {
                    DisplayResIdText(R.string.message_list_firebase_auth_error_generating_auth_token)
                }
                is FirebaseAuthResult.Error.FirebaseAuthNoUser -> {
                    DisplayResIdText(R.string.message_list_firebase_auth_error_firebase_no_user)
                }
            }
        }

        /**
         * Assemble the filter-sorted rows of the visible messages.
         */
        private fun generateRows(
            emails: List<Message>,
            alerts: List<Message>,
            forumTopics: List<ForumTopic>,
            forumPosts: List<ForumPost>,
            roster: List<Member>,
            team: Team?,
            currentRole: TeamRole?,
            currentUser: User?,
            allUserNames: List<UserName>,
            teamsPreference: TeamsPreference?,
            currentTabFilter: String?,
            teamConversation: Conversation?,
            conversations: List<Conversation>,
            badgingCache: BadgingCache
        ): List<Row> {
            // A null preference object turns off every flag here, including team chat and direct
            // messages. In the Chats tab, that means no team conversation and no direct chats
            // appear.
            val isInternationalDate: Boolean = teamsPreference?.isInternationalDate ?: false
            val isInternationalTime: Boolean = teamsPreference?.isInternationalTime ?: false
            val isDirectMessageEnabled: Boolean = teamsPreference?.isDirectMessageEnabled ?: false
            val isTeamChatEnabled: Boolean = teamsPreference?.isTeamChatEnabled ?: false

            // Rows are added in display order and returned as is; nothing re-sorts them
            // afterwards.
            val rows = mutableListOf<Row>()

            val isChatSelected = currentTabFilter == CHATS

            if (isChatSelected) {
                // The explicit teamConversation wins. Only when it is null is the conversations
                // list searched for the first team conversation.
                if (isTeamChatEnabled) { // Team conversation should only show if team chat is enabled
                    // Add team conversation row separately
                    (teamConversation ?: conversations.find { it.isTeamConversation })?.let { teamChat ->
                        // Put team conversation at the top of the list
                        rows.add(0, teamChat.toMessageRow(badgingCache, currentUser, team, allUserNames))
                    }
                }

                // If user has no other chats, they should not see empty chat rows
                if (
                    conversations.isNotEmpty() &&
                    currentRole?.isCommissioner == false &&
                    isDirectMessageEnabled // direct message chats should only show if enabled
                    ) {
                    // Direct chats need a non-empty list, a known role whose isCommissioner is
                    // false, and direct messages enabled; a null role skips them. The team
                    // conversation is filtered out here, so it can't appear twice under the row
                    // added above.
                    rows.addAll(
                        conversations
                            .sortedByDescending { it.lastActive }
                            .filterNot { it.isTeamConversation }
                            .map { it.toMessageRow(badgingCache, currentUser, team, allUserNames) }
                    )
                }

            } else { // Message rows Email Alerts and Posts
                // The check leaves out forumTopics on purpose. A topic only becomes a row through
                // its entry in forumPostMap, so with no posts every topic would be dropped anyway.
                if (emails.isNotEmpty() || alerts.isNotEmpty() || forumPosts.isNotEmpty()) {
                    // Maps each forum topic id to its earliest post. Both the topic's sort date
                    // and its row content come from that post.
                    val forumPostMap = HashMap<String, ForumPost>()
                    // Because posts are visited from oldest to newest and only the first key
                    // insert is kept, a topic with posts at 09:00 and 11:00 maps to the 09:00
                    // post.
                    forumPosts.sortedBy{ DateTime(it.createdAt) } // Sort by date earliest to latest
                        .forEach { currentPost ->
                            if (!forumPostMap.containsKey(currentPost.forumTopicId)) {
                                forumPostMap[currentPost.forumTopicId] = currentPost
                            }
                        }
                    // The list is typed Any so messages and topics can be filtered and sorted
                    // together; each item is cast back to its type further down.
                    val combinedList = mutableListOf<Any>()
                    combinedList.addAll(emails)
                    combinedList.addAll(alerts)
                    combinedList.addAll(forumTopics)
                    combinedList
                        .filter { item ->
                            when (currentTabFilter) {
                                CHATS -> false // handled previously
                                // Alerts and Emails keep only Message items with the matching
                                // flag. Posts keeps every non-Message, which means the forum
                                // topics.
                                ALERTS -> (item as? Message)?.isAlert ?: false
                                EMAILS -> (item as? Message)?.isEmail ?: false
                                POSTS -> item !is Message
                                else -> true  // unknown filter keeps every item
                            }
                        }
                        .sortedWith(Comparator { item1, item2 -> determineDateComparator(item1, item2, forumPostMap) })
                        .forEach {
                            (it as? Message)?.let { message ->
                                rows.add(
                                    message.toMessageRow(
                                        currentRole,
                                        team,
                                        isInternationalDate,
                                        isInternationalTime
                                    )
                                )
                            }

                            (it as? ForumTopic)?.let { forumTopic ->
                                forumTopic.toMessageRow(
                                    forumPostMap,
                                    roster,
                                    isInternationalDate,
                                    isInternationalTime
                                )?.let { row -> rows.add(row) }
                            }
                        }
                }
            }
            // In the Chats tab the team conversation comes first, followed by direct chats ordered
            // by lastActive, newest first. Other tabs give items newest first, with forum topics
            // that have no post left out.
            return rows
        }


        /**
         * If the date is today just display 6:00PM or 18:00
         * If not today and the date is this year display AUG 30 or 30 AUG
         * Otherwise display the date: 8/30/2017 or 30/8/2017
         */
        private fun createDisplayDate(
            createdAt: DateTime,
            isInternationalDate: Boolean,
            isInternationalTime: Boolean
        ): String {
            // Example for a post on Aug 30 at 18:00. Today it shows "6:00 PM", or "18:00" with
            // international time. Earlier the same year it shows "Aug 30" or "30 Aug". In another
            // year it shows "8/30/2017" or "30/8/2017". Month names come from Joda's formatting
            // with the default locale.
            val displayDate: String
            val now = DateTime.now()

            if (createdAt.isToday) {
                // international formatted time does not include am/pm and uses 24hr time
                val timeFormat: String = if (isInternationalTime) "H:mm" else "h:mm a"
                displayDate = createdAt.toString(timeFormat)
            } else {
                // createdAt's year is read in the zone it carries, which the callers set to the
                // device zone; now uses Joda's default zone.
                if (now.year != createdAt.year) {
                    // last year just show date format
                    displayDate = if (isInternationalDate) {
                        createdAt.toString("d/M/yyyy")
                    } else {
                        createdAt.toString("M/d/yyyy")
                    }
                } else {
                    // already a human friendly format
                    displayDate = if (isInternationalDate) {
                        createdAt.toString("d MMM")
                    } else {
                        createdAt.toString("MMM d")
                    }
                }
            }

            return displayDate
        }

        /**
         * Build the recipient line: the sender name when the message has no recipients,
         * otherwise the full names of all recipients
         */
        private fun buildRecipientLine(
            message: Message
        ): String {
            // A message without recipients shows "From: <sender>". Otherwise it shows "To: " plus
            // the recipients' full names separated by ", ", with no separator after the last.
            val stringBuilder = StringBuilder()
            if (!message.hasRecipients) {
                try {
                    stringBuilder.append("From: ").append(message.senderName)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    // A single space is returned instead of an empty string, the same placeholder
                    // conversation rows use for recipientLine.
                    return " "
                }

            } else {
                stringBuilder.append("To: ")
                for ((index, recipient) in message.recipients.withIndex()) {
                    stringBuilder.append(recipient.fullName)
                    if (index != message.recipients.size - 1) {
                        stringBuilder.append(", ")
                    }
                }
            }
            return stringBuilder.toString()
        }

        // Orders newest first
        internal fun determineDateComparator(item1: Any?, item2: Any?, forumPostMap: HashMap<String, ForumPost>) =
            when {
                // The comparison is item2 against item1, the reverse of natural order. Example:
                // item1 from Jan 1 and item2 from Jan 5 give a positive result, so item2 is placed
                // first.
                item2 is Message -> DateTime(item2.createdAt)
                // Topics are dated by their earliest post in forumPostMap. Items that are neither
                // messages nor topics count as the epoch, so they sort last.
                item2 is ForumTopic -> DateTime(forumPostMap[item2.id]?.createdAt)
                else -> DateTime(0L)
            }
                .compareTo(
                    when {
                        item1 is Message -> DateTime(item1.createdAt)
                        item1 is ForumTopic -> DateTime(forumPostMap[item1.id]?.createdAt)
                        else -> DateTime(0L)
                    }
                )

        /**
         * Builds a relative label such as "5 min. ago" against the current clock, in whole minutes
         * and abbreviated, then passes it to formatDisplayDate for clean-up.
         */
        private fun formatConversationDate(
            displayDate: DateTime
        ): String {
            return formatDisplayDate(
                DateUtils.getRelativeTimeSpanString(
                    displayDate.millis,
                    System.currentTimeMillis(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
            )
        }

        /**
         * "0 min. ago" and "In 0 min." become the just-now resource string. Other labels lose
         * their ago suffix: "5 min. ago" becomes "5 min" and "2 hours ago" becomes "2 hours". Null
         * gives "".
         */
        private fun formatDisplayDate(timestampCharSeq: CharSequence?) =
            when {
                // These are exact string matches against the abbreviated relative-time text; any
                // other wording of a zero-minute span falls through to the suffix stripping below.
                TextUtils.equals("In 0 min.", timestampCharSeq) ||
                    TextUtils.equals("0 min. ago", timestampCharSeq) -> {
                    CoreApplication.instance.getString(R.string.live_just_now)
                }
                timestampCharSeq != null -> {
                    timestampCharSeq.toString()
                        .replace(". ago", "")
                        .replace(" ago", "")
                }
                else -> ""
            }

        /**
         * Maps one conversation to a chat row. The row has no recipient line, and it is never
         * marked unread; unread state is shown only through showUnreadBadge.
         */
        private fun Conversation.toMessageRow(
            badgingCache: BadgingCache,
            currentUser: User?,
            team: Team?,
            allUserNames: List<UserName>
        ): MessageRow {
            // A conversation with no lastActive gets an empty date label and sortByDate 0.
            val displayDate = lastActive?.toDate()?.let {
                DateTime(it)
            }

            val displayDateLabel = when (displayDate) {
                null -> ""
                else -> formatConversationDate(displayDate)
            }

            val title = getTitleLine(
                userId = currentUser?.id,
                allUsers = allUserNames,
                withRecipientNames = true
            )
            val body = getBodyLine(currentUser, lastMessage, allUserNames, isGroup)

            // Team conversations get the chat icon, groups the group icon, and everything else the
            // single-user icon.
            val legacyIconRes = when {
                isTeamConversation -> R.drawable.chat
                isGroup -> R.drawable.groupdefault
                else -> R.drawable.user
            }
            // Only the team conversation uses the team logo URL; every other conversation uses the
            // drawable icon.
            val avatarImage = team?.takeIf { isTeamConversation }?.teamLogoThumbLink
            // Group icons get no circle background; team and direct conversations do.
            val backgroundFallbackResId = when {
                isTeamConversation -> R.drawable.circle
                isGroup -> null
                else -> R.drawable.circle
            }

            // Without a team id there is nothing to look up in the badging cache, so no red dot is
            // shown.
            val showNotificationRedDot = team?.id?.let { teamId ->
                AppBadgeDisplay.shouldShowBadgeDotOnConversationRow(badgingCache, teamId, this)
            } ?: false

            return MessageRow(
                rowId = id,
                titleLine = title,
                recipientLine = " ",
                bodyLine = body,
                messageDate = DisplayStringText(displayDateLabel),
                iconDrawable = legacyIconRes,
                iconBackground = backgroundFallbackResId,
                iconUrl = avatarImage,
                isUnread = false,
                destination = conversation(groupUid, id, 205),
                type = "conversation",
                sortByDate = displayDate?.millis ?: 0L,
                conversationMuteState = currentUser?.let { user ->
                    currentUser.id?.let { getMuteState(it) }
                },
                notificationsEnabled = areNotificationsEnabled(),
                showUnreadBadge = showNotificationRedDot
            )
        }

        /**
         * The checks run in order. Empty or missing text gives the no-messages string, even when a
         * sender is known. A message from the current user gives the from-you format. After that,
         * only group chats get a sender prefix.
         */
        private fun getBodyLine(
            currentUser: User?,
            lastMessage: ConversationLastMessage?,
            allUserNames: List<UserName>,
            isGroup: Boolean
        ): DisplayText {
            // The name is looked up in allUserNames from the last message's sender; it stays null
            // when there is no last message.
            val name = lastMessage?.getUserName(allUserNames)
            val text = lastMessage?.text

            return when {
                text.isNullOrEmpty() -> DisplayResIdText(R.string.message_row_no_messages_body)
                // Both ids must be present and equal, so a null user id never matches a null
                // sender uid.
                currentUser?.id != null && currentUser.id == lastMessage?.senderUid -> {
                    DisplayResIdWithOneArg(R.string.message_row_from_you_body, text)
                }
                else -> {
                    when {
                        isGroup -> {
                            // When no name is found, a generic from-user format wraps the text
                            // instead of leaving the prefix empty.
                            if (name.isNullOrEmpty()) {
                                DisplayResIdWithOneArg(R.string.message_row_from_cyratia_user_body, text)
                            } else {
                                // Only the first word of the sender's name is used, so "First
                                // Last" sending "hi" shows "First: hi".
                                DisplayStringText(name.split(" ").first() + ": " + text)
                            }
                        }
                        // direct message conversation
                        else -> {
                            DisplayStringText(text)
                        }
                    }
                }
            }
        }

        /**
         * Maps an email or alert to a row. The date is shown in device-local time, and the row
         * opens the matching detail screen when a role is known.
         */
        private fun Message.toMessageRow(
            currentRole: TeamRole?,
            team: Team?,
            isInternationalDate: Boolean,
            isInternationalTime: Boolean
        ): MessageRow {
            // Get the message send date
            // Get the users device timezone and set the date objects to that
            // so they show the correct local time that the user selected
            val userDeviceTimezone = TimeZone.getDefault()
            // createdAt is parsed as a Joda timestamp and moved to the device's zone before
            // formatting, so the "today" check and the clock time use local time.
            val timeZoneDateTime = DateTime.parse(createdAt).withZone(DateTimeZone.forID(userDeviceTimezone.id))
            val displayDate = createDisplayDate(timeZoneDateTime, isInternationalDate, isInternationalTime)

            // Without a current role there is no destination, so the row can't open a detail
            // screen.
            val displayDestination: Destination? =
                currentRole?.let {
                    if (isAlert) {
                        alertDetail(teamId, it.id, id)
                    } else {
                        // Messages with an empty teamId fall back to the current team's id, or to
                        // "" if there is no team.
                        val currentTeamId = if (teamId.isEmpty()) team?.id ?: "" else teamId
                        emailDetail(currentTeamId, it.id, id)
                    }
                }

            // Alerts always show the fixed title "Alert"; emails show their trimmed subject.
            val messageTitle = DisplayStringText(if (isAlert) "Alert" else subject.trim())
            val messageSubtitle = buildRecipientLine(this)
            val messageBody = DisplayStringText(
                if (isAlert) {
                    body.trim()
                } else {
                    // Email bodies are HTML and are turned into plain text in compact mode; alert
                    // bodies are only trimmed.
                    HtmlCompat.fromHtml(
                        body.trim(),
                        HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                                HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                }
            )

            return MessageRow(
                rowId = id,
                titleLine = messageTitle,
                recipientLine = messageSubtitle,
                bodyLine = messageBody,
                messageDate = DisplayStringText(displayDate),
                type = if (isAlert) "alert" else "email",
                iconDrawable = if (isAlert) R.drawable.alerts else R.drawable.email,
                iconBackground = R.drawable.circle,
                useInternationalDateFormat = isInternationalDate,
                useInternationalTimeFormat = isInternationalTime,
                isUnread = isUnread,
                destination = displayDestination
            )
        }

        /**
         * Returns null for a topic without an entry in forumPostMap, and generateRows then skips
         * it.
         */
        private fun ForumTopic.toMessageRow(
            forumPostMap: HashMap<String, ForumPost>,
            roster: List<Member>,
            isInternationalDate: Boolean,
            isInternationalTime: Boolean
        ): MessageRow? {
            // The row's date, author and body all come from the topic's earliest post, not its
            // latest.
            val forumPost = forumPostMap[id] ?: return null
            val userDeviceTimezone = TimeZone.getDefault()
            val timeZoneDateTime = DateTime.parse(forumPost.createdAt).withZone(DateTimeZone.forID(userDeviceTimezone.id))
            val displayDate = createDisplayDate(timeZoneDateTime, isInternationalDate, isInternationalTime)
            val rosterUser = roster.firstOrNull { it.id == forumPost.memberId }
            // If the post's memberId matches no roster member, the author shows as "Unknown".
            val postNameText = rosterUser?.fullName ?:  "Unknown"
            // The navigation function is fully qualified because its name is the same as the
            // forumPost value above.
            val displayDestination = com.cyratia.cyratia.navigation.forumPost(id, title)
            val messageTitle = DisplayStringText(title)
            val messageSubtitle = postNameText
            // The post's message is HTML converted to plain text in compact mode; unlike email
            // bodies it is not trimmed first.
            val messageBody = DisplayStringText(
                HtmlCompat.fromHtml(
                    forumPost.message,
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                            HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            )

            return MessageRow(
                rowId = id,
                titleLine = messageTitle,
                recipientLine = messageSubtitle,
                bodyLine = messageBody,
                messageDate = DisplayStringText(displayDate),
                type = "forum",
                iconDrawable = R.drawable.chat,
                iconBackground = R.drawable.circle,
                useInternationalDateFormat = isInternationalDate,
                useInternationalTimeFormat = isInternationalTime,
                destination = displayDestination
            )
        }
    }
}
