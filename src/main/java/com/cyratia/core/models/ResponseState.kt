package com.cyratia.core.models

/**
 * Class to represent various states of a response in a reactive stream.
 */
sealed class ResponseState<out T> {
    data class Success<T>(val data: T) : ResponseState<T>()
    /**
     * Typed as Nothing, so Error fits any ResponseState<T> through covariance.
     */
    data class Error(val message: String) : ResponseState<Nothing>()

}
