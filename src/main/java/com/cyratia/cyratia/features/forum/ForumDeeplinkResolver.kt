/*
 * Turns a deep link whose host is forum_topic_detail into the forum post destination, using its
 * topic_id and title query parameters; any other host returns null.
 */
package com.cyratia.cyratia.features.forum

import android.util.Log
import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination
import javax.inject.Inject

class ForumDeeplinkResolver @Inject constructor() : DeeplinkResolver {

    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {

        Log.d("DeeplinkResolver", "Resolved by ForumDeeplinkResolver")

        val uri = deeplinkDestination.link

        when (uri.host) {
            "forum_topic_detail" -> {

                val topicId = uri.getQueryParameter("topic_id")
                val title = uri.getQueryParameter("title")

                // Both parameters are required. For example, a link with topic_id=42 but no title
                // falls through to null.
                if (topicId != null && title != null) {
                    return forumPost(topicId, title)
                }
            }
        }
        return null
    }
}
