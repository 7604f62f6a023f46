/*
 * Republishes the topic list from a forum-topics result stream, ignoring any result whose error is
 * non-null so observers keep the last good list.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetForumTopicsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.ForumTopic

class ForumTopicsMediatorLiveData : ClearableMediatorLiveData<List<ForumTopic>>() {
    fun setResultSource(resultLiveData: LiveData<GetForumTopicsResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }

            // postValue delivers on the main thread later, and only the latest pending list
            // reaches observers.
            postValue(it.topics)
        }
    }
}
