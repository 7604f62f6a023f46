/*
 * Turns a four-way network response (success, API error, network error, unknown error) into one
 * result type chosen by each subclass. convert dispatches on the response variant. Success goes to
 * an abstract hook. Each failure variant is wrapped by default in a GenericResponseError and
 * passed to the abstract getConvertedApiResultFromGenericCollectionError. Subclasses must
 * implement the success and generic-error hooks and may override the per-failure hooks.
 */
package com.cyratia.cyratia.core.modeladapter.genericresponse

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.NetworkResponse.ApiError
import com.cyratia.cyratia.api.models.NetworkResponse.NetworkError
import com.cyratia.cyratia.api.models.NetworkResponse.Success
import com.cyratia.cyratia.api.models.NetworkResponse.UnknownError
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody

abstract class SnapiResponseModelAdapter<in ResponseClassType : Any, out ReturnClassType : Any> {

    // region Public Functions

    suspend fun convert(sourceModel:NetworkResponse<ResponseClassType, ErrorResponseBody>)
        : ReturnClassType
    {
        // Exceptions thrown by any hook, including the success conversion, are caught here and
        // reported through the same generic error path.
        try {
            return when (sourceModel) {
                is Success -> getConvertedApiResultFromApiSuccess(sourceModel)
                is ApiError -> getConvertedApiResultFromApiError(sourceModel)
                is NetworkError -> getConvertedApiResultFromNetworkError(sourceModel)
                is UnknownError -> getConvertedApiResultFromUnknownError(sourceModel)
            }
        } catch (exception: Exception) {
            // This runs outside the try, so if the error conversion itself throws, that exception
            // propagates to the caller.
            return getConvertedApiResultFromGeneralError(exception)
        }
    }

    // endregion

    // region Data Models

    data class GenericResponseError(val message: String?, val t: Throwable? = null)

    // endregion

    // region Conversion Functions

    protected abstract fun getConvertedApiResultFromGenericCollectionError(
        genericResponseError: GenericResponseError
    ): ReturnClassType

    protected open suspend fun getConvertedApiResultFromGeneralError(t:Throwable)
        : ReturnClassType
    {
        return getConvertedApiResultFromGenericCollectionError(
            GenericResponseError(
                "General error", t
            )
        )
    }

    protected open suspend fun getConvertedApiResultFromApiError(
        response: ApiError<ErrorResponseBody>
    ): ReturnClassType {
        // Any null link in this chain leaves the message as null, which the template renders as
        // text: code 404 with no body gives "Code: 404 : null".
        val errorMessage = response.body?.collection?.error?.message
        return getConvertedApiResultFromGenericCollectionError(
            GenericResponseError(
                "Code: ${response.code} : ${errorMessage}"
            )
        )
    }

    /**
     * Unlike API errors, network and unknown errors keep the original throwable alongside its
     * message.
     */
    protected open suspend fun getConvertedApiResultFromNetworkError(
        response: NetworkError
    ): ReturnClassType {
        return getConvertedApiResultFromGenericCollectionError(
            GenericResponseError(
                response.error.message, response.error
            )
        )
    }

    protected open suspend fun getConvertedApiResultFromUnknownError(
        response: UnknownError
    ): ReturnClassType {
        return getConvertedApiResultFromGenericCollectionError(
            GenericResponseError(
                response.error.message, response.error
            )
        )
    }

    /**
     * Success conversion is entirely up to subclasses; anything it throws ends up in the general
     * error path.
     */
    protected abstract suspend fun getConvertedApiResultFromApiSuccess(
        response: Success<ResponseClassType>
    ): ReturnClassType

    // endregion
}
