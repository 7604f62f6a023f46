/*
 * Unwraps a Resource of CollectionData into its first item or its whole list, keeping the state
 * and any exception.
 */
package com.cyratia.shared.core.model

import com.cyratia.shared.model.CollectionData

/**
 * first() throws NoSuchElementException on an empty list, both for Success and for Error or
 * Loading data that is present.
 */
fun <T> Resource<CollectionData<T>>.extractItem(): Resource<T> {
    return when (this) {
        is Resource.Success -> Resource.Success(this.data.data.first())
        is Resource.Error -> Resource.Error(
            exception = this.exception,
            data = this.data?.data?.first()
        )
        is Resource.Loading -> Resource.Loading(data = this.data?.data?.first())
    }
}

fun <T> Resource<CollectionData<T>>.extractList(): Resource<List<T>> {
    return when (this) {
        is Resource.Success -> Resource.Success(this.data.data)
        is Resource.Error -> Resource.Error(
            exception = this.exception,
            data = this.data?.data
        )
        is Resource.Loading -> Resource.Loading(data = this.data?.data)
    }
}
