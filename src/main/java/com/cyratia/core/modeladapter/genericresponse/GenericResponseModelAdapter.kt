/*
 * Turns every kind of NetworkResponse into one target model by sending each subtype to its own
 * hook. By default all four error hooks build a GenericResponseError message and pass it to the
 * single abstract getConvertedApiResultFromGenericCollectionError. A subclass supplies only the
 * success mapping and that error mapping, and may override any open hook. CancellationException is
 * rethrown so coroutine cancellation still propagates.
 */
package com.cyratia.core.modeladapter.genericresponse

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException

abstract class GenericResponseModelAdapter<ResponseClassType : Any, TargetModelType : Any> {
    suspend fun convert(sourceModel: NetworkResponse<out ResponseClassType, ErrorResponseBody>): TargetModelType {
        return try {
            // An exception other than cancellation from any hook, success included, is rerouted to
            // getConvertedApiResultFromGeneralError.
            when (sourceModel) {
                is NetworkResponse.Success -> this.getConvertedApiResultFromApiSuccess(sourceModel as NetworkResponse.Success<ResponseClassType>)
                is NetworkResponse.ApiError -> this.getConvertedApiResultFromApiError(sourceModel)
                is NetworkResponse.NetworkError -> this.getConvertedApiResultFromNetworkError(sourceModel)
                is NetworkResponse.UnknownError -> this.getConvertedApiResultFromUnknownError(sourceModel)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it must be caught first or the
            // general handler would turn cancellation into a result.
            throw e
        } catch (e: Exception) {
            // An exception thrown here or in the error hook it calls is not caught again and
            // reaches the caller of convert.
            this.getConvertedApiResultFromGeneralError(e)
        }
    }

    protected abstract suspend fun getConvertedApiResultFromApiSuccess(response: NetworkResponse.Success<ResponseClassType>): TargetModelType

    /**
     * A 404 with no body or no nested message gives "Code: 404 : null".
     */
    protected open suspend fun getConvertedApiResultFromApiError(response: NetworkResponse.ApiError<ErrorResponseBody>): TargetModelType =
        this.getConvertedApiResultFromGenericCollectionError(GenericResponseError("Code: ${response.code} : ${response.body?.collection?.error?.message}"))

    protected open suspend fun getConvertedApiResultFromNetworkError(response: NetworkResponse.NetworkError): TargetModelType =
        this.getConvertedApiResultFromGenericCollectionError(GenericResponseError(message = response.error.message, t = response.error))

    protected open suspend fun getConvertedApiResultFromUnknownError(response: NetworkResponse.UnknownError): TargetModelType =
        this.getConvertedApiResultFromGenericCollectionError(GenericResponseError(message = response.error.message, t = response.error))

    protected open suspend fun getConvertedApiResultFromGeneralError(t: Throwable): TargetModelType =
        this.getConvertedApiResultFromGenericCollectionError(GenericResponseError(message = "General error", t = t))

    /**
     * This is not suspending and is the only place where the default error hooks build a result,
     * so it should not throw.
     */
    protected abstract fun getConvertedApiResultFromGenericCollectionError(genericResponseError: GenericResponseError): TargetModelType

    /**
     * For API errors t stays null, and only network, unknown and general errors carry the cause.
     */
    data class GenericResponseError(
        val message: String?,
        val t: Throwable? = null
    )
}
