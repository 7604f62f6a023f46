/*
 * Defines the entries a message list can show: alerts, chats, posts and emails. Each has an id,
 * display texts for title, subtitle and date, and an unread flag. Only chats carry the extra
 * fields from which mute state is derived.
 */
package com.cyratia.cyratia.features.team.model

import com.cyratia.cyratia.core.models.DisplayText

/**
 * Subclasses redeclare these open properties as data class fields, so they take part in equals,
 * hashCode and copy.
 */
sealed class MessageGroupItem(
    open val id: String,
    open val title: DisplayText,
    open val subtitle: DisplayText,
    open val date: DisplayText,
    open val isUnread: Boolean
)  {
    /**
     * Only chats can be muted: notifications are off, or they are on and muteEndDate is still in
     * the future; e.g. now + 60000 stays muted for one minute.
     */
    val isMuted: Boolean
        get() =
            this is Chat && notificationsEnabled && muteEndDate > System.currentTimeMillis()
                    || this is Chat && !notificationsEnabled

    data class Alert(
        override val id: String,
        override val title: DisplayText,
        override val subtitle: DisplayText,
        override val date: DisplayText,
        override val isUnread: Boolean
    ) : MessageGroupItem(
        id = id,
        title = title,
        subtitle = subtitle,
        date = date,
        isUnread = isUnread
    )

    /**
     * With the defaults, muteEndDate 0 is already past, so a chat is not muted.
     */
    data class Chat(
        override val id: String,
        override val title: DisplayText,
        override val subtitle: DisplayText,
        override val date: DisplayText,
        override val isUnread: Boolean,
        val isTeamConversation: Boolean = false,
        val iconUrl: String? = null,
        val notificationsEnabled: Boolean = true,
        val muteEndDate: Long = 0L
    ) : MessageGroupItem(
        id = id,
        title = title,
        subtitle = subtitle,
        date = date,
        isUnread = isUnread
    )

    data class Post(
        override val id: String,
        override val title: DisplayText,
        override val subtitle: DisplayText,
        override val date: DisplayText,
        override val isUnread: Boolean
    ): MessageGroupItem(
        id = id,
        title = title,
        subtitle = subtitle,
        date = date,
        isUnread = isUnread
    )

    data class Email(
        override val id: String,
        override val title: DisplayText,
        override val subtitle: DisplayText,
        override val date: DisplayText,
        override val isUnread: Boolean
    ): MessageGroupItem(
        id = id,
        title = title,
        subtitle = subtitle,
        date = date,
        isUnread = isUnread
    )
}
