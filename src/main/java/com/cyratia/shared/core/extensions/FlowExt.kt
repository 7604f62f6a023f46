/*
 * Suspending helpers that wait on a Resource flow and skip states other than success or error.
 */
package com.cyratia.shared.core.extensions

import com.cyratia.shared.core.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Throws NoSuchElementException if the flow completes without a Success.
 */
suspend fun <T : Any> Flow<Resource<T>>.firstSuccess() = first { it is Resource.Success } as Resource.Success<T>

/**
 * Returns null instead if the flow ends without a Success.
 */
suspend fun <T> Flow<Resource<T>>.firstSuccessOrNull() =
    firstOrNull { it is Resource.Success } as Resource.Success<T>?

suspend fun <T> Flow<Resource<T>>.firstSuccessOrError() =
    first { it is Resource.Success || it is Resource.Error }
