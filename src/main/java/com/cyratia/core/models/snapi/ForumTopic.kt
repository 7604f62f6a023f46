/*
 * Maps a snapi Item onto a forum topic that holds its id, owning team id and title as strings.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class ForumTopic(val id: String, val teamId: String, val title: String) {
  companion object {
    fun fromItem(item: Item): ForumTopic = ForumTopic(item.get("id"),
        item.get("team_id"),
        item.get("title"))
  }
}
