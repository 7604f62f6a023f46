/*
 * Republishes forum posts from a GetForumPostsResult source, calling clearSources before attaching
 * each new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetForumPostsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.ForumPost

internal class ForumPostsMediatorLiveData : ClearableMediatorLiveData<List<ForumPost>?>() {

    fun setResultSource(resultLiveData: LiveData<GetForumPostsResult>) {
        clearSources()
        addSource(resultLiveData) {
            // Errored results are skipped, so observers keep the last successful list of posts.
            if (it.error == null) {
                postValue(it.posts)
            }
        }
    }
}
