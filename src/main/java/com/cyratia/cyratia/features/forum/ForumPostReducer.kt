/*
 * Folds each result into a copy of the previous ForumPostViewState. Post results replace the
 * posts, loading flag and error, and take the topic id from the first post. Member results replace
 * the members and end loading. SetTitle clears everything except the new title. Any other result
 * leaves the state as it was.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.Reducer
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.SetTitle
import com.cyratia.cyratia.core.models.results.GetForumPostsResult
import com.cyratia.cyratia.core.models.results.GetMembersResult
import javax.inject.Inject

class ForumPostReducer @Inject constructor() : Reducer<ForumPostViewState> {

    /**
     * An empty post list clears forumTopicId, because getOrNull(0) returns null instead of
     * throwing.
     */
    override fun reduce(previousState: ForumPostViewState, result: Result) = when (result) {
        is GetForumPostsResult -> previousState.copy(
            isLoading = result.inProgress,
            forumTopicId = result.posts.getOrNull(0)?.forumTopicId,
            error = result.error,
            forumPosts = Container(item = result.posts)
        )
        is GetMembersResult -> previousState.copy(
            isLoading = false,
            members = Container(item = result.members)
        )
        is SetTitle -> previousState.copy(
            isLoading = false,
            forumTopicId = null,
            error = null,
            members = Container(),
            forumPosts = Container(),
            title = result.title
        )
        else -> previousState
    }
}
