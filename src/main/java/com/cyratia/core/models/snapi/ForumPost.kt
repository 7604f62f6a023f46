/*
 * Maps a snapi Item onto a forum post record, copying each keyed value straight into a String
 * field.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * createdAt stays raw text, and no date parsing happens here.
 */
data class ForumPost(val id: String, val message: String, val forumTopicId: String, val memberId: String, val createdAt: String) {
  companion object {
    fun fromItem(item: Item): ForumPost = ForumPost(item.get("id"),
        item.get("message"),
        item.get("forum_topic_id"),
        item.get("member_id"),
        item.get("created_at"))
  }
}
