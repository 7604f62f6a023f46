package com.cyratia.cyratia.subscription

import com.cyratia.cyratia.core.data.Resource
import kotlinx.coroutines.flow.FlowCollector

// Exceptions become an error resource; other throwables are rethrown.
internal suspend fun FlowCollector<Resource<Boolean>>.handleRestoreError(error: Throwable) {
    // Non-Exception throwables such as Errors propagate and end the flow.
    when (error) {
        is Exception -> emit(Resource.Error(error))
        else -> throw error
    }
}
