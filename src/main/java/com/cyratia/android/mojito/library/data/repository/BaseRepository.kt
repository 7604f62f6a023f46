/*
 * Turns a suspend Retrofit call into a cold Flow of RepositoryResult. Each collection emits
 * InProgress with any cached value, then runs the call. It then emits Success after the optional
 * hooks, or an Error that RepositoryErrorUtils builds from a failed response or a thrown
 * exception. Subclasses also define clearUserData.
 */
package com.cyratia.android.mojito.library.data.repository

import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

abstract class BaseRepository(
    private val repositoryErrorUtils: RepositoryErrorUtils
) {
    /**
     * Shortcut with no hooks and no cache, so InProgress always carries null.
     */
    fun <T> serviceCallToFlow(
        callService: suspend () -> Response<T>
    ): Flow<RepositoryResult<T>> = serviceCallToFlow(callService, null, null, null, null)

    fun <T> serviceCallToFlow(
        callService: suspend () -> Response<T>,
        resultSideEffect: (suspend (T) -> Unit)? = null,
        errorSideEffect: (suspend (RepositoryResult.Error<T>) -> Unit)? = null,
        getCachedValue: (suspend () -> T?)? = null,
        cacheResult: (suspend (T) -> Unit)? = null
    ): Flow<RepositoryResult<T>> {
        // Made once per serviceCallToFlow call, outside the builder, so every collection of the
        // returned flow shares this instance.
        val information = RepositoryErrorUtils.RepositoryException.CallerInformation()

        return flow<RepositoryResult<T>> {
            // Optionally check if any cached value exists and emit the InProgress result.
            val cachedValue = getCachedValue?.invoke()

            emit(RepositoryResult.InProgress(cachedValue))

            // Network call and response processing.
            val response = callService()

            if (response.isSuccessful) {
                Timber.d("Successfully made network call.")

                // A null body throws here, and the catch below emits it as a client error.
                val body = response.body()!!

                // Both hooks finish before Success is emitted; if either throws, Success is
                // skipped and a client error is emitted instead.
                resultSideEffect?.invoke(body)
                cacheResult?.invoke(body)

                emit(RepositoryResult.Success(body))
            } else {
                val serverError = repositoryErrorUtils.processServerError(
                    response = response,
                    callerInformation = information
                )

                errorSideEffect?.invoke(serverError)

                emit(serverError)
            }
        }.catch { throwable ->
            val clientError = repositoryErrorUtils.processClientError<T>(
                cause = throwable,
                callerInformation = information
            )

            // An exception from this hook is not caught here and escapes the flow.
            errorSideEffect?.invoke(clientError)

            emit(clientError)
        }
    }

    abstract suspend fun clearUserData()
}
