/*
 * Maps an Item's id, team_id and title values onto a ForumTopic, passing each one through as is.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class ForumTopic(
        val id: String,
        val teamId: String,
        val title: String
) {

    companion object {
        fun fromItem(item: Item): ForumTopic {
            return ForumTopic(
                    id = item["id"],
                    teamId = item["team_id"],
                    title = item["title"]
            )
        }
    }
}
