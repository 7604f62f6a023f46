/*
 * Builds the forum post fragment destination, passing the topic id under ARG_TOPIC and the title
 * under "title" as arguments.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.navigation.fragment

fun forumPost(topicId: String, title: String) = fragment {
    fragmentClass = ForumPostFragment::class.java
    key = "forum_post"
    arguments {
        argument {
            ARG_TOPIC to topicId
        }
        argument {
            "title" to title
        }
    }
}
