/*
 * Sealed result where Error holds a message and Success holds typed data; Error fits any T.
 */
package com.cyratia.cyratia.core.models

sealed class ResponseState<out T> {

    data class Error(val message: String) : ResponseState<Nothing>()

    data class Success<T>(val data: T) : ResponseState<T>()
}
