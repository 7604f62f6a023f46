/*
 * Holds one conversation record read from a Firestore document, and turns it into display text for
 * conversation rows and blank-slate screens. The `groupType` string and the number of members
 * decide whether it is a team chat, a group message or a direct message. Title, body, date, badge
 * and mute values are each chosen from this type or from per-user entries keyed by user id.
 * `toChatItem` is the main path: it combines those pieces with the badging cache into a
 * `MessageGroupItem.Chat`.
 */
package com.cyratia.cyratia.features.messaging.model

import android.text.TextUtils
import android.text.format.DateUtils
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.UserName
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.features.messaging.ui.conversation.mute.areNotificationsEnabled
import com.cyratia.cyratia.features.messaging.util.millis
import com.cyratia.cyratia.features.messaging.util.FirestoreModelMapper
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.cyratia.utils.AppBadgeDisplay
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils

/**
 * `notificationMutes` maps a user id to the end time of that user's mute. `archivedByUsers` lists
 * the ids of users who archived the conversation. `users` holds every member's id, including the
 * current user.
 */
data class Conversation(
    val id: String,
    val creatorId: String? = null,
    val groupType: String? = null,
    val groupUid: String,
    val isActive: Boolean?,
    val lastActive: Timestamp?,
    val lastMessage: ConversationLastMessage?,
    private val title: String?,
    val userHash: String,
    val users: List<String>,
    val notificationMutes: Map<String, Timestamp>,
    val deletedByUsers: List<String>?,


    val deletedAtTimestamps: Map<String, Timestamp?>,
    val archivedByUsers: List<String>
) {

    /**
     * The team check runs first, so a team conversation is a team chat whatever its member count.
     * Any `groupType` other than the two constants, including null, gives `Unknown`.
     */
    val conversationType: ConversationType get() {
        return when {
            this.isTeamConversation -> ConversationType.TeamChatConversationType
            this.isUserConversation() -> if (this.isGroup) ConversationType.GmConversationType else ConversationType.DmConversationType
            else -> ConversationType.Unknown
        }
    }

    /**
     * Branch order sets priority: team chat first, then an explicit title, then recipient names,
     * then a member count. Without a user id, a roster or members, the generic user label is used.
     */
    fun getTitleLine(
        userId: String?,
        allUsers: List<UserName>,
        withRecipientNames: Boolean = false
    ): DisplayText {
        return when {
            this.isTeamConversation -> DisplayResIdText(R.string.message_row_team_chat_title)
            userId != null && allUsers.isNotEmpty() && users.isNotEmpty() -> {
                // Recipients are the members other than `userId`. If `userId` is not a member,
                // every member counts as a recipient.
                val recipients = users.filter { it != userId }
                when {
                    title != null -> DisplayStringText(title)
                    // This branch uses first names for any member count. Members missing from
                    // `allUsers` are dropped, and if none remain the generic label is used.
                    withRecipientNames -> {
                        val userNames = recipients
                            .mapNotNull { uid -> allUsers.firstOrNull { uid == it.userId }?.firstName }
                            .sortedBy { it }
                            .joinToString()

                        if (userNames.isBlank()) {
                            DisplayResIdText(R.string.message_row_user_name_cyratia_user)
                        } else {
                            DisplayStringText(userNames)
                        }
                    }
                    // Members are already known to be non-empty here, so this means one or two
                    // members, shown by user name.
                    users.size in 0..2 -> {
                        val userNames = recipients
                            .mapNotNull { uid -> allUsers.firstOrNull { uid == it.userId }?.userName }
                            .sortedBy { it }
                            .joinToString()

                        if (userNames.isBlank()) {
                            DisplayResIdText(R.string.message_row_user_name_cyratia_user)
                        } else {
                            DisplayStringText(userNames)
                        }
                    }
                    else -> DisplayResIdWithOneArg(R.string.message_row_title_many_people, recipients.size.toString())
                }
            }
            else -> DisplayResIdText(R.string.message_row_user_name_cyratia_user)
        }
    }

    val isTeamConversation: Boolean get() {
        return groupType == CONVERSATION_TYPE_TEAM
    }

    private fun isUserConversation(): Boolean {
        return groupType == CONVERSATION_TYPE_USER
    }

    /**
     * Groups of more than two members show their title, or a generic group name if they have none.
     * Smaller conversations show the other members' user names.
     */
    fun getBlankSlateTitle(userId: String?, allUsers: List<UserName>): DisplayText {
        return when {
            userId != null && allUsers.isNotEmpty() && users.isNotEmpty() -> {
                when {
                    users.size > 2 && title == null -> DisplayResIdText(R.string.message_row_group_name)
                    // The branch above has already handled a null title, so `title` is non-null
                    // here.
                    users.size > 2 -> DisplayStringText(title!!)
                    else -> DisplayStringText(getBlankSlateUserNames(userId, allUsers))
                }
            }
            else -> DisplayResIdText(R.string.message_row_user_name_cyratia_user)
        }
    }

    fun getBlankSlateContent(userId: String?, allUsers: List<UserName>): DisplayText {
        return when {
            userId != null && allUsers.isNotEmpty() && users.isNotEmpty() -> {
                DisplayStringText(getBlankSlateUserNames(userId, allUsers))
            }
            else -> DisplayResIdText(R.string.message_row_user_name_cyratia_user)
        }
    }

    /**
     * Keeps only members other than `userId` who appear in `allUsers`, sorts their user names and
     * joins them with ", ". Unlike `getTitleLine`, this can return an empty string with no
     * fallback label.
     */
    private fun getBlankSlateUserNames(userId: String, allUsers: List<UserName>): String {
        return users.asSequence()
            .filterNot { it == userId }
            .filter { uid -> allUsers.any { uid == it.userId } }
            .map { uid -> allUsers.first { uid == it.userId }.userName }
            .sortedBy { it }
            .joinToString()
    }

    /**
     * Renames the JVM method because the `groupMembersCount` property below would also compile to
     * `getGroupMembersCount()`.
     */
    @JvmName("groupMembersCountOf")
    fun getGroupMembersCount(): Int {
        return users.size
    }

    /**
     * Number of users in the conversation; more than two makes it a group message.
     */
    val groupMembersCount: Int
        get() = users.size

    val isGroup: Boolean get() {
        return when {
            users.isEmpty() -> false
            // More than two users make a group conversation,
            // otherwise it's a direct message.
            else -> users.size > 2
        }
    }

    fun hasGroupTitle(): Boolean {
        return isGroup && this.title != null
    }

    /**
     * Only a mute end time later than now counts as muted. For example, if the stored time is one
     * hour ago, or there is no entry for the user, the result is `UnMuted`.
     */
    fun getMuteState(userId: String): ConversationMuteState {
        val muteTime = notificationMutes[userId]?.millis
        return when {
            muteTime != null && muteTime > DateTimeUtils.currentTimeMillis() -> {
                ConversationMuteState.MutedUntilDate(muteTime)
            }
            else -> ConversationMuteState.UnMuted
        }
    }

    fun isArchivedForUser(userId: String): Boolean {
        return archivedByUsers.contains(userId)
    }

    fun toChatItem(
        badgingCache: BadgingCache,
        user: User,
        team: Team,
        rosterUserNames: List<UserName>
    ): MessageGroupItem.Chat {
        // With no `lastActive`, the row shows an empty date string.
        val lastActiveTime = lastActive?.let {
            formatConversationDate(DateTime(lastActive.toDate()))
        } ?: DisplayStringText("")

        // Passing true makes rows show recipients' first names rather than user names or a count.
        val title = getTitleLine(user.id, rosterUserNames, true)

        val body = getBodyLine(user, lastMessage, rosterUserNames)

        val teamImageUrl = when {
            isTeamConversation -> team.teamLogoThumbLink
            else -> null
        }

        // An archived conversation never shows the dot, and `&&` skips the badging-cache check in
        // that case.
        val showBadgeDot = !isArchivedForUser(user.id) &&
                AppBadgeDisplay.shouldShowBadgeDotOnConversationRow(
                    badgingCache = badgingCache,
                    teamId = team.id,
                    conversation = this
                )

        // Zero stands for "not muted" in the row item.
        val pauseEndTime = when (val muteState = getMuteState(user.id)) {
            is ConversationMuteState.MutedUntilDate -> muteState.endDateInMillis
            else -> 0L
        }

        val areNotificationsEnabled = areNotificationsEnabled()

        return MessageGroupItem.Chat(
            id = this.id,
            title = title,
            subtitle = body,
            date = lastActiveTime,
            isUnread = showBadgeDot,
            isTeamConversation = isTeamConversation,
            iconUrl = teamImageUrl,
            notificationsEnabled = areNotificationsEnabled,
            muteEndDate = pauseEndTime
        )
    }

    /**
     * Empty or missing text gives the no-messages body. A message the current user sent uses the
     * "from you" string. Otherwise the text is prefixed with the sender's first word, so "Pat Doe"
     * and "hi" give "Pat: hi". If the sender name is unknown, the bare text is shown.
     */
    private fun getBodyLine(
        currentUser: User,
        lastMessage: ConversationLastMessage?,
        rosterUserNames: List<UserName>
    ): DisplayText {
        val rawMessageText = lastMessage?.text
        val lastMessageSender = lastMessage?.getUserName(rosterUserNames)

        return when {
            !rawMessageText.isNullOrEmpty() -> {
                when {
                    currentUser.id == lastMessage?.senderUid ->
                        DisplayResIdWithOneArg(R.string.message_row_from_you_body, rawMessageText)
                    !lastMessageSender.isNullOrEmpty() ->
                        DisplayStringText("${lastMessageSender.split(" ").first()}: $rawMessageText")
                    else ->
                        DisplayStringText(rawMessageText)
                }
            }
            else -> DisplayResIdText(R.string.message_row_no_messages_body)
        }
    }

    /**
     * Builds an abbreviated relative time with one-minute resolution, measured against the device
     * clock.
     */
    private fun formatConversationDate(
        displayDate: DateTime
    ): DisplayText {
        return formatDisplayDate(
            relativeFormat = DateUtils.getRelativeTimeSpanString(
                displayDate.millis,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            )
        )
    }

    /**
     * The two zero-minute outputs map to the "just now" string. They must match exactly, so any
     * other wording or locale falls through to the else branch.
     */
    private fun formatDisplayDate(relativeFormat: CharSequence?): DisplayText {
        return when {
            relativeFormat != null && (TextUtils.equals("In 0 min.", relativeFormat) ||
                    TextUtils.equals("0 min. ago", relativeFormat)) -> DisplayResIdText(
                R.string.live_just_now
            )
            else -> DisplayStringText(
                relativeFormat?.toString()
                    ?.replace(". ago", "")
                    ?.replace(" ago", "") ?: ""
            )
        }
    }


    companion object {

        /**
         * Compared with `groupType` to classify the conversation; see `conversationType`.
         */
        const val CONVERSATION_TYPE_TEAM = "team"
        const val CONVERSATION_TYPE_USER = "user"

        /**
         * Field mapping is done entirely by `FirestoreModelMapper`.
         */
        fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot): Conversation {
            return FirestoreModelMapper.toConversation(documentSnapshot)
        }
    }

}
