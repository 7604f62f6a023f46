package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.navigation.fragment

fun forumPost(topicId: String, title: String) = fragment {
    setFragmentClass(ForumPostFragment::class.java)
    setKey("forum_post")
    arguments {
        argument {
            // ARG_TOPIC is "topic_id", the same name the deeplink query parameter uses.
            ARG_TOPIC to topicId
        }
        argument {
            "title" to title
        }
    }
}
