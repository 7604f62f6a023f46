/*
 * Holds the forum topic screen's state (loading flag, topic id, error, title, member and post
 * containers) and builds from it the rows to display, matching each post to its author by member
 * id.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.snapi.ForumPost
import com.cyratia.cyratia.core.models.snapi.Member
import org.joda.time.DateTime

data class ForumPostViewState(
    val isLoading: Boolean = false,
    val forumTopicId: String? = null,
    val error: Throwable? = null,
    val members: Container<List<Member>> = Container(),
    val forumPosts: Container<List<ForumPost>> = Container(),
    val title: String = ""
) : ViewState {
    // Maps the view state, members, and forum posts to the list of rows
    val rowList: List<Row> = mutableListOf<Row>().apply {
        val members = this@ForumPostViewState.members.item
        val posts = forumPosts.item
        // Rows appear only when both items are non-null, otherwise the list is empty; since the
        // property is set at construction, each copy() rebuilds it.
        if (members != null && posts != null) {
            posts.sortedBy { it.id }.forEach { post ->
                val member = members.firstOrNull { it.id == post.memberId }
                // Dates use Joda's default zone without zero padding, e.g. 3/7/2021.
                add(
                    ForumPostRow(
                        post.id,
                        member?.fullName ?: "CyraTia User",
                        DateTime(post.createdAt).toString("M/d/yyyy"),
                        post.message,
                        member?.memberPhotoLink
                    )
                )
            }
        }
    }

}
