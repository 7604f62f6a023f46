/*
 * Row model for one forum message with sender, date, text and an optional photo link; it always
 * reports type forum_posts and no extras.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.row.Row

data class ForumPostRow(
        override val rowId: String,
        val senderName: String,
        val messageSentDate: String,
        val message: String,
        val photoLink: String? = null
) : Row {
    override val type: String = "forum_posts"
    override val extras: Map<String, String> = emptyMap()
}
