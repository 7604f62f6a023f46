package com.cyratia.cyratia.core.data

import com.cyratia.shared.model.error.ProblemDetails

/**
 * State of a piece of data loaded from the cache and/or the network. Only Success is guaranteed to
 * carry data; Loading may carry the cached data while a fetch runs; Error carries the failure.
 */
sealed class Resource<out DataType> {

    data class Success<DataType>(val data: DataType) : Resource<DataType>()

    data class Loading<DataType>(val data: DataType? = null) : Resource<DataType>()

    data class Error<DataType>(
        val throwable: Throwable,
        val problemDetails: ProblemDetails? = null
    ) : Resource<DataType>()

    /**
     * The data this state holds: the loaded data for Success, the cached data (if any) for
     * Loading, and null for Error.
     */
    fun data(): DataType? = when (this) {
        is Success -> data
        is Loading -> data
        is Error -> null
    }
}
