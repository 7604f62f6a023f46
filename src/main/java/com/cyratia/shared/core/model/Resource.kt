/*
 * Represents a loaded value as Success, Error or Loading, where Error and Loading can also carry
 * nullable data.
 */
package com.cyratia.shared.core.model

sealed class Resource<out DataType> {
    /**
     * Returns the data from any state, so callers need no when-branch; it is null for Success only
     * when DataType itself is nullable.
     */
    fun data(): DataType? {
        return when (this) {
            is Success -> this.data
            is Error -> this.data
            is Loading -> this.data
        }
    }

    fun exception(): Throwable? {
        return when (this) {
            is Success -> null
            is Error -> this.exception
            is Loading -> null
        }
    }

    val isSuccess: Boolean get() = this is Success
    val isError: Boolean get() = this is Error
    val isLoading: Boolean get() = this is Loading

    data class Success<DataType>(val data: DataType) : Resource<DataType>()
    data class Error<DataType>(val exception: Throwable, val data: DataType?) : Resource<DataType>()
    data class Loading<DataType>(val data: DataType? = null) : Resource<DataType>()
}
